/*
 * Maps Android layout resource ids to the data binding classes for 24 layouts, and builds the
 * matching binding object when the data binding library inflates or binds one of them. A layout id
 * is first turned into a small local id (1 to 24) through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before constructing the binding. Two lazily built nested tables support the reverse lookups: tag
 * string to layout id, and binding variable id to variable name. Adding a layout means updating
 * the constant, both lookup tables and the switch case together.
 */
package com.telnodex.colorelax;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telnodex.colorelax.databinding.ActivityAlbumTypeBindingImpl;
import com.telnodex.colorelax.databinding.ActivityInspirationBindingImpl;
import com.telnodex.colorelax.databinding.ActivityInspirationDetailBindingImpl;
import com.telnodex.colorelax.databinding.ActivityReportBindingImpl;
import com.telnodex.colorelax.databinding.DialogGalleryMoreBindingImpl;
import com.telnodex.colorelax.databinding.DialogPaintingOperateNewBindingImpl;
import com.telnodex.colorelax.databinding.FragmentAlbumNewBindingImpl;
import com.telnodex.colorelax.databinding.FragmentLikeBindingImpl;
import com.telnodex.colorelax.databinding.FragmentPersonalInfoBindingImpl;
import com.telnodex.colorelax.databinding.ItemAlbumHeaderBindingImpl;
import com.telnodex.colorelax.databinding.ItemAlbumOtherBindingImpl;
import com.telnodex.colorelax.databinding.ItemAlbumTypeBindingImpl;
import com.telnodex.colorelax.databinding.ItemBannerBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorListBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorSchemeBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorTypeBindingImpl;
import com.telnodex.colorelax.databinding.ItemCommonAlbumBindingImpl;
import com.telnodex.colorelax.databinding.ItemFeedbackImageBindingImpl;
import com.telnodex.colorelax.databinding.ItemFilterListBindingImpl;
import com.telnodex.colorelax.databinding.ItemInspirationBindingImpl;
import com.telnodex.colorelax.databinding.ItemPaintingListBindingImpl;
import com.telnodex.colorelax.databinding.ItemPlaceLoginBindingImpl;
import com.telnodex.colorelax.databinding.ItemSharePlatformBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper that holds no instance state; all its tables are static and filled once when
 * the class or its nested class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 24 with no gaps, and 0 is never used, because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYALBUMTYPE = 1;

  private static final int LAYOUT_ACTIVITYINSPIRATION = 2;

  private static final int LAYOUT_ACTIVITYINSPIRATIONDETAIL = 3;

  private static final int LAYOUT_ACTIVITYREPORT = 4;

  private static final int LAYOUT_DIALOGGALLERYMORE = 5;

  private static final int LAYOUT_DIALOGPAINTINGOPERATENEW = 6;

  private static final int LAYOUT_FRAGMENTALBUMNEW = 7;

  private static final int LAYOUT_FRAGMENTLIKE = 8;

  private static final int LAYOUT_FRAGMENTPERSONALINFO = 9;

  private static final int LAYOUT_ITEMALBUMHEADER = 10;

  private static final int LAYOUT_ITEMALBUMOTHER = 11;

  private static final int LAYOUT_ITEMALBUMTYPE = 12;

  private static final int LAYOUT_ITEMBANNER = 13;

  private static final int LAYOUT_ITEMCOLOR = 14;

  private static final int LAYOUT_ITEMCOLORLIST = 15;

  private static final int LAYOUT_ITEMCOLORSCHEME = 16;

  private static final int LAYOUT_ITEMCOLORTYPE = 17;

  private static final int LAYOUT_ITEMCOMMONALBUM = 18;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 19;

  private static final int LAYOUT_ITEMFILTERLIST = 20;

  private static final int LAYOUT_ITEMINSPIRATION = 21;

  private static final int LAYOUT_ITEMPAINTINGLIST = 22;

  private static final int LAYOUT_ITEMPLACELOGIN = 23;

  private static final int LAYOUT_ITEMSHAREPLATFORM = 24;

  /**
   * Initial capacity 24 matches the number of entries put in the static block below, so the array
   * does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are the app's R.layout resource ids, and values are the local ids above. A duplicate
    // key would overwrite the earlier entry, leaving one layout unreachable in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_type, LAYOUT_ACTIVITYALBUMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspiration, LAYOUT_ACTIVITYINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspiration_detail, LAYOUT_ACTIVITYINSPIRATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gallery_more, LAYOUT_DIALOGGALLERYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_painting_operate_new, LAYOUT_DIALOGPAINTINGOPERATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_new, LAYOUT_FRAGMENTALBUMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like, LAYOUT_FRAGMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_info, LAYOUT_FRAGMENTPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_header, LAYOUT_ITEMALBUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_other, LAYOUT_ITEMALBUMOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_type, LAYOUT_ITEMALBUMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_list, LAYOUT_ITEMCOLORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_scheme, LAYOUT_ITEMCOLORSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_type, LAYOUT_ITEMCOLORTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_album, LAYOUT_ITEMCOMMONALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inspiration, LAYOUT_ITEMINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_painting_list, LAYOUT_ITEMPAINTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_login, LAYOUT_ITEMPLACELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_platform, LAYOUT_ITEMSHAREPLATFORM);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null if layoutId is not in
   * the table. It throws a RuntimeException if the root has no tag, and an
   * IllegalArgumentException if the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id that was never registered, get returns the default 0. The check below then
    // fails, and the method ends by returning null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are not required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: compare the tag to the literal "layout/<layout
      // name>_0" and construct that layout's BindingImpl, or throw with the received tag in the
      // message. These strings must stay identical to the keys in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMTYPE: {
          // The call is made on the literal rather than on the tag. A tag that is not a String
          // therefore just compares unequal and reaches the throw, instead of failing with a
          // different exception. For example, tag "layout/activity_album_type_0" with layoutId
          // R.layout.activity_album_type yields an ActivityAlbumTypeBindingImpl.
          if ("layout/activity_album_type_0".equals(tag)) {
            return new ActivityAlbumTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPIRATION: {
          if ("layout/activity_inspiration_0".equals(tag)) {
            return new ActivityInspirationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSPIRATIONDETAIL: {
          if ("layout/activity_inspiration_detail_0".equals(tag)) {
            return new ActivityInspirationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspiration_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGALLERYMORE: {
          if ("layout/dialog_gallery_more_0".equals(tag)) {
            return new DialogGalleryMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gallery_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAINTINGOPERATENEW: {
          if ("layout/dialog_painting_operate_new_0".equals(tag)) {
            return new DialogPaintingOperateNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_painting_operate_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMNEW: {
          if ("layout/fragment_album_new_0".equals(tag)) {
            return new FragmentAlbumNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKE: {
          if ("layout/fragment_like_0".equals(tag)) {
            return new FragmentLikeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALINFO: {
          if ("layout/fragment_personal_info_0".equals(tag)) {
            return new FragmentPersonalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMHEADER: {
          if ("layout/item_album_header_0".equals(tag)) {
            return new ItemAlbumHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMOTHER: {
          if ("layout/item_album_other_0".equals(tag)) {
            return new ItemAlbumOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMTYPE: {
          if ("layout/item_album_type_0".equals(tag)) {
            return new ItemAlbumTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORLIST: {
          if ("layout/item_color_list_0".equals(tag)) {
            return new ItemColorListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSCHEME: {
          if ("layout/item_color_scheme_0".equals(tag)) {
            return new ItemColorSchemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORTYPE: {
          if ("layout/item_color_type_0".equals(tag)) {
            return new ItemColorTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONALBUM: {
          if ("layout/item_common_album_0".equals(tag)) {
            return new ItemCommonAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLIST: {
          if ("layout/item_filter_list_0".equals(tag)) {
            return new ItemFilterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPIRATION: {
          if ("layout/item_inspiration_0".equals(tag)) {
            return new ItemInspirationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAINTINGLIST: {
          if ("layout/item_painting_list_0".equals(tag)) {
            return new ItemPaintingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_painting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACELOGIN: {
          if ("layout/item_place_login_0".equals(tag)) {
            return new ItemPlaceLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_place_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREPLATFORM: {
          if ("layout/item_share_platform_0".equals(tag)) {
            return new ItemSharePlatformBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_platform is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every case inside the switch either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose content is several root views. For an empty or null array, or an
   * unregistered layout, it returns null. For a registered layout it checks that the first view
   * has a tag, then still returns null, because no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard keeps the later views[0] access from throwing ArrayIndexOutOfBoundsException on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a "layout/<name>_0" tag string back into its R.layout id. It
   * returns 0 for a null tag or an unknown string, matching the "not found" convention used by the
   * local ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here is what triggers its static initialiser, on the first
    // call to this method. The null check below avoids unboxing a missing entry, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric variable id. For example, 3 gives "listener"
   * and 0 gives "_all". Any id outside 0 to 13 gives null, because SparseArray.get returns null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library. The
   * framework consults that mapper as well for layouts and variable ids this class does not
   * register.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Placed in a nested class so that, under Java's class initialisation rules, the table is built
   * only on the first call to convertBrIdToString and not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 is one more than the 14 entries put below, so filling the array needs no
     * resize.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Ids are dense from 0 to 13. Index 0 is "_all", the entry for the catch-all variable id,
      // and each other index maps one variable id to its name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "scheme");
      sKeys.put(3, "listener");
      sKeys.put(4, "banner");
      sKeys.put(5, "video");
      sKeys.put(6, "platform");
      sKeys.put(7, "selectedIndex");
      sKeys.put(8, "filter");
      sKeys.put(9, "painting");
      sKeys.put(10, "callback");
      sKeys.put(11, "lock");
      sKeys.put(12, "position");
      sKeys.put(13, "element");
    }
  }

  /**
   * Nested for the same lazy initialisation as InnerBrLookup, first touched by getLayoutId. Its 24
   * keys must match, one for one, the tag strings tested in getDataBinder, or getLayoutId and
   * getDataBinder will disagree about which layouts exist.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each tag is the layout file name prefixed with "layout/" and suffixed with "_0". For
      // example, "layout/item_banner_0" maps back to R.layout.item_banner.
      sKeys.put("layout/activity_album_type_0", R.layout.activity_album_type);
      sKeys.put("layout/activity_inspiration_0", R.layout.activity_inspiration);
      sKeys.put("layout/activity_inspiration_detail_0", R.layout.activity_inspiration_detail);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/dialog_gallery_more_0", R.layout.dialog_gallery_more);
      sKeys.put("layout/dialog_painting_operate_new_0", R.layout.dialog_painting_operate_new);
      sKeys.put("layout/fragment_album_new_0", R.layout.fragment_album_new);
      sKeys.put("layout/fragment_like_0", R.layout.fragment_like);
      sKeys.put("layout/fragment_personal_info_0", R.layout.fragment_personal_info);
      sKeys.put("layout/item_album_header_0", R.layout.item_album_header);
      sKeys.put("layout/item_album_other_0", R.layout.item_album_other);
      sKeys.put("layout/item_album_type_0", R.layout.item_album_type);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_color_list_0", R.layout.item_color_list);
      sKeys.put("layout/item_color_scheme_0", R.layout.item_color_scheme);
      sKeys.put("layout/item_color_type_0", R.layout.item_color_type);
      sKeys.put("layout/item_common_album_0", R.layout.item_common_album);
      sKeys.put("layout/item_feedback_image_0", R.layout.item_feedback_image);
      sKeys.put("layout/item_filter_list_0", R.layout.item_filter_list);
      sKeys.put("layout/item_inspiration_0", R.layout.item_inspiration);
      sKeys.put("layout/item_painting_list_0", R.layout.item_painting_list);
      sKeys.put("layout/item_place_login_0", R.layout.item_place_login);
      sKeys.put("layout/item_share_platform_0", R.layout.item_share_platform);
    }
  }
}

/*
 * Maps Android data-binding layout resource ids and root-view tags to binding classes for nine
 * item layouts. getDataBinder checks that the view's tag equals the "layout/<name>_0" string for
 * the requested layout id, then builds the matching binding; getLayoutId does the reverse lookup
 * from tag to resource id. convertBrIdToString turns a numeric binding property id into its name
 * through a static SparseArray. The only shared state is that lookup table, which is filled once
 * when InnerBrLookup is first touched.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemBannerBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorListBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorSchemeBindingImpl;
import com.telnodex.colorelax.databinding.ItemColorTypeBindingImpl;
import com.telnodex.colorelax.databinding.ItemFeedbackImageBindingImpl;
import com.telnodex.colorelax.databinding.ItemFilterListBindingImpl;
import com.telnodex.colorelax.databinding.ItemPaintingListBindingImpl;
import com.telnodex.colorelax.databinding.ItemSharePlatformBindingImpl;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Every case follows the same rule: a null tag throws RuntimeException, and a tag other than
    // the expected string throws IllegalArgumentException naming the received tag. For example,
    // R.layout.item_banner with tag "layout/item_banner_0" yields an ItemBannerBindingImpl, while
    // the same id with tag "layout/item_color_0" throws.
    switch(layoutId) {
      case  R.layout.item_color: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The string literal's equals is called rather than the tag's, so a tag that is not a
        // String never matches and reaches the IllegalArgumentException instead of failing here.
        if ("layout/item_color_0".equals(tag)) {
          return new ItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
      }
      case  R.layout.item_painting_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_painting_list_0".equals(tag)) {
          return new ItemPaintingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_painting_list is invalid. Received: " + tag);
      }
      case  R.layout.item_filter_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_filter_list_0".equals(tag)) {
          return new ItemFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
      }
      case  R.layout.item_share_platform: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_share_platform_0".equals(tag)) {
          return new ItemSharePlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_platform is invalid. Received: " + tag);
      }
      case  R.layout.item_feedback_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_feedback_image_0".equals(tag)) {
          return new ItemFeedbackImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
      }
      case  R.layout.item_color_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_color_list_0".equals(tag)) {
          return new ItemColorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_list is invalid. Received: " + tag);
      }
      case  R.layout.item_color_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_color_type_0".equals(tag)) {
          return new ItemColorTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_type is invalid. Received: " + tag);
      }
      case  R.layout.item_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  R.layout.item_color_scheme: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_color_scheme_0".equals(tag)) {
          return new ItemColorSchemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_scheme is invalid. Received: " + tag);
      }
    }
    // Reached only for layout ids with no case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The multi-root overload returns null for every input, so none of these layouts can be bound
    // from an array of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Case order does not matter here, but each string must match exactly the one checked in
    // getDataBinder for the same layout, or a view could resolve to a layout id whose binding then
    // rejects its tag.
    switch(tag) {
      case "layout/item_color_0": {
        return R.layout.item_color;
      }
      case "layout/item_painting_list_0": {
        return R.layout.item_painting_list;
      }
      case "layout/item_color_type_0": {
        return R.layout.item_color_type;
      }
      case "layout/item_share_platform_0": {
        return R.layout.item_share_platform;
      }
      case "layout/item_color_scheme_0": {
        return R.layout.item_color_scheme;
      }
      case "layout/item_feedback_image_0": {
        return R.layout.item_feedback_image;
      }
      case "layout/item_filter_list_0": {
        return R.layout.item_filter_list;
      }
      case "layout/item_banner_0": {
        return R.layout.item_banner;
      }
      case "layout/item_color_list_0": {
        return R.layout.item_color_list;
      }
    }
    return 0;
  }

    @Override
    public String convertBrIdToString(int id) {
      // SparseArray.get returns null for any id that was never put, such as 13 or a negative id.
      return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Holding the table in a nested class delays the static block until convertBrIdToString first
     * reads sKeys.
     */
    private static class InnerBrLookup {
    /**
     * The initial capacity of 13 matches the ids 0 through 12 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
        // Key 0 is put twice; SparseArray replaces the value for an existing key, so only one
        // entry for 0 remains.
        sKeys.put(0, "_all");
        sKeys.put(0, "_all");
        sKeys.put(1, "filter");
        sKeys.put(2, "item");
        sKeys.put(3, "scheme");
        sKeys.put(4, "painting");
        sKeys.put(5, "listener");
        sKeys.put(6, "callback");
        sKeys.put(7, "lock");
        sKeys.put(8, "banner");
        sKeys.put(9, "position");
        sKeys.put(10, "video");
        sKeys.put(11, "platform");
        sKeys.put(12, "element");
    }
  }
}

/*
 * Declares the binding type for the item_common_album layout. It exposes the header layout, the
 * RecyclerView and the two text views as public fields, set once by the constructor. The static
 * inflate and bind overloads all end in DataBindingUtil with that layout id. The overloads without
 * a DataBindingComponent fill in DataBindingUtil's default component, and the casts rely on the
 * layout producing this binding type.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnodex.colorelax.R;

public abstract class ItemCommonAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCommonAlbumHeader;
    @NonNull
    public final RecyclerView rvCommonAlbum;
    @NonNull
    public final TextView tvCommonAlbumShowMore;
    @NonNull
    public final TextView tvCommonAlbumTitle;
  /**
   * Subclasses pass the views already located and cast; localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemCommonAlbumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ConstraintLayout clCommonAlbumHeader
    , RecyclerView rvCommonAlbum
    , TextView tvCommonAlbumShowMore
    , TextView tvCommonAlbumTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.clCommonAlbumHeader = clCommonAlbumHeader;
    this.rvCommonAlbum = rvCommonAlbum;
    this.tvCommonAlbumShowMore = tvCommonAlbumShowMore;
    this.tvCommonAlbumTitle = tvCommonAlbumTitle;
  }

  @NonNull
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as the four-argument form, using the default binding component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCommonAlbumBinding)DataBindingUtil.inflate(inflater, R.layout.item_common_album, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ItemCommonAlbumBinding)DataBindingUtil.inflate(inflater, R.layout.item_common_album, null, false, bindingComponent);
  }

  public static ItemCommonAlbumBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommonAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view. The view must come from item_common_album for the cast to
    // hold.
    return (ItemCommonAlbumBinding)bind(bindingComponent, view, R.layout.item_common_album);
  }
}

package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;

/**
 * Binding for item_album_header, a layout no screen of this app shows: it has no views with
 * ids and no variables, so it only gives access to the root.
 */
public abstract class ItemAlbumHeaderBinding extends ViewDataBinding {
  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ItemAlbumHeaderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumHeaderBinding>inflate(inflater, R.layout.item_album_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumHeaderBinding>inflate(inflater, R.layout.item_album_header, null, false, bindingComponent);
  }

  public static ItemAlbumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_album_header.
    return (ItemAlbumHeaderBinding)bind(bindingComponent, view, R.layout.item_album_header);
  }
}

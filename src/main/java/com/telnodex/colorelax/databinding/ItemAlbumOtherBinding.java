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
 * Binding for item_album_other, a layout no screen of this app shows: it has no views with
 * ids and no variables, so it only gives access to the root.
 */
public abstract class ItemAlbumOtherBinding extends ViewDataBinding {
  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ItemAlbumOtherBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemAlbumOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumOtherBinding>inflate(inflater, R.layout.item_album_other, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumOtherBinding>inflate(inflater, R.layout.item_album_other, null, false, bindingComponent);
  }

  public static ItemAlbumOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumOtherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_album_other.
    return (ItemAlbumOtherBinding)bind(bindingComponent, view, R.layout.item_album_other);
  }
}

package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodex.colorelax.R;

/**
 * Binding for item_album_type, one album type tile (cover and name). The adapter fills the views
 * itself, so it declares no variables.
 */
public abstract class ItemAlbumTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumType;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ItemAlbumTypeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivAlbumType, TextView tvAlbumName) {
    super(bindingComponent, root, localFieldCount);
    this.ivAlbumType = ivAlbumType;
    this.tvAlbumName = tvAlbumName;
  }

  @NonNull
  public static ItemAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumTypeBinding>inflate(inflater, R.layout.item_album_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlbumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlbumTypeBinding>inflate(inflater, R.layout.item_album_type, null, false, bindingComponent);
  }

  public static ItemAlbumTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlbumTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_album_type.
    return (ItemAlbumTypeBinding)bind(bindingComponent, view, R.layout.item_album_type);
  }
}

package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
    // Both views are fixed at construction and never reassigned. No binding pass writes to them,
    // so the adapter sets the cover and name directly.
    super(bindingComponent, root, localFieldCount);
    this.ivAlbumType = ivAlbumType;
    this.tvAlbumName = tvAlbumName;
  }
}

package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for fragment_album_new, the home tab: banner image, album type tiles and the album
 * sections. It declares no variables.
 */
public abstract class FragmentAlbumNewBinding extends ViewDataBinding {
  /**
   * Marked NonNull because the subclass takes each view from the slot that mapBindings fills by
   * layout id.
   */
  @NonNull
  public final ImageView ivAlbumBanner;

  @NonNull
  public final RecyclerView rvAlbumCommon;

  @NonNull
  public final RecyclerView rvAlbumType;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected FragmentAlbumNewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivAlbumBanner, RecyclerView rvAlbumCommon,
      RecyclerView rvAlbumType) {
    // Every field is final and set only here, from views the subclass already found.
    super(bindingComponent, root, localFieldCount);
    this.ivAlbumBanner = ivAlbumBanner;
    this.rvAlbumCommon = rvAlbumCommon;
    this.rvAlbumType = rvAlbumType;
  }
}

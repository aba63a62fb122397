package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnodex.colorelax.R;

/**
 * Binding for fragment_album_new, the home tab: banner image, album type tiles and the album
 * sections. It declares no variables.
 */
public abstract class FragmentAlbumNewBinding extends ViewDataBinding {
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
    super(bindingComponent, root, localFieldCount);
    this.ivAlbumBanner = ivAlbumBanner;
    this.rvAlbumCommon = rvAlbumCommon;
    this.rvAlbumType = rvAlbumType;
  }

  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentAlbumNewBinding>inflate(inflater, R.layout.fragment_album_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentAlbumNewBinding>inflate(inflater, R.layout.fragment_album_new, null, false, bindingComponent);
  }

  public static FragmentAlbumNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlbumNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_album_new.
    return (FragmentAlbumNewBinding)bind(bindingComponent, view, R.layout.fragment_album_new);
  }
}

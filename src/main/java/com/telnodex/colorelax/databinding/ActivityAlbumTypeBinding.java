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
import android.widget.TextView;

import com.telnodex.colorelax.R;

/**
 * Binding for activity_album_type, the paintings of one album type: back button, title and list.
 * It declares no variables.
 */
public abstract class ActivityAlbumTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumTypeBack;

  @NonNull
  public final ImageView ivAlbumTypeHeader;

  @NonNull
  public final RecyclerView rvAlbumType;

  @NonNull
  public final TextView tvAlbumTypeTitle;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ActivityAlbumTypeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivAlbumTypeBack, ImageView ivAlbumTypeHeader, RecyclerView rvAlbumType,
      TextView tvAlbumTypeTitle) {
    super(bindingComponent, root, localFieldCount);
    this.ivAlbumTypeBack = ivAlbumTypeBack;
    this.ivAlbumTypeHeader = ivAlbumTypeHeader;
    this.rvAlbumType = rvAlbumType;
    this.tvAlbumTypeTitle = tvAlbumTypeTitle;
  }

  @NonNull
  public static ActivityAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAlbumTypeBinding>inflate(inflater, R.layout.activity_album_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAlbumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAlbumTypeBinding>inflate(inflater, R.layout.activity_album_type, null, false, bindingComponent);
  }

  public static ActivityAlbumTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAlbumTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_album_type.
    return (ActivityAlbumTypeBinding)bind(bindingComponent, view, R.layout.activity_album_type);
  }
}

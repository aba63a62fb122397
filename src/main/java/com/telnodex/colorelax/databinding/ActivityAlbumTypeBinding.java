/*
 * Holds the four views with ids of the album type screen as public final fields. The subclass
 * constructor fills them once, so screens reach them without looking views up.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
   * localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 0, since it
   * watches no observable fields. Each view argument is stored as given.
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
}

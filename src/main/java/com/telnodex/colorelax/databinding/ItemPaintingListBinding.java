package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.model.Painting;
import com.telnodex.colorelax.ui.album.OnAlbumItemClickListener;

/**
 * Binding for item_painting_list, one painting of an album list: its image, a lock icon
 * and a video icon, and a click on the item that goes to the listener.
 */
public abstract class ItemPaintingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaintingList;

  @NonNull
  public final ImageView ivPaintingLock;

  @NonNull
  public final ImageView ivPaintingVideo;

  @Bindable
  protected OnAlbumItemClickListener mListener;

  /**
   * True shows the lock icon; null counts as false.
   */
  @Bindable
  protected Boolean mLock;

  @Bindable
  protected Painting mPainting;

  /**
   * True shows the video icon; null counts as false.
   */
  @Bindable
  protected Boolean mVideo;

  protected ItemPaintingListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivPaintingList, ImageView ivPaintingLock,
      ImageView ivPaintingVideo) {
    super(bindingComponent, root, localFieldCount);
    this.ivPaintingList = ivPaintingList;
    this.ivPaintingLock = ivPaintingLock;
    this.ivPaintingVideo = ivPaintingVideo;
  }

  public abstract void setListener(@Nullable OnAlbumItemClickListener listener);

  @Nullable
  public OnAlbumItemClickListener getListener() {
    return mListener;
  }

  public abstract void setLock(@Nullable Boolean lock);

  @Nullable
  public Boolean getLock() {
    return mLock;
  }

  public abstract void setPainting(@Nullable Painting painting);

  @Nullable
  public Painting getPainting() {
    return mPainting;
  }

  public abstract void setVideo(@Nullable Boolean video);

  @Nullable
  public Boolean getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemPaintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPaintingListBinding>inflate(inflater, R.layout.item_painting_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPaintingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemPaintingListBinding>inflate(inflater, R.layout.item_painting_list, null, false, bindingComponent);
  }

  public static ItemPaintingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPaintingListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_painting_list.
    return (ItemPaintingListBinding)bind(bindingComponent, view, R.layout.item_painting_list);
  }
}

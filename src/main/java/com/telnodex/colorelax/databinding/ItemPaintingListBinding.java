package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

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

  /**
   * Read when a click happens, not during binding, so replacing it redraws nothing.
   */
  @Bindable
  protected OnAlbumItemClickListener mListener;

  /**
   * True shows the lock icon; null counts as false.
   */
  @Bindable
  protected Boolean mLock;

  /**
   * A null painting passes a null image path to the loader, and clicks are dropped while it is
   * null.
   */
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

  /**
   * Each setter stores its value and schedules a deferred pass, so several setters in a row lead
   * to one redraw.
   */
  public abstract void setListener(@Nullable OnAlbumItemClickListener listener);

  public abstract void setLock(@Nullable Boolean lock);

  public abstract void setPainting(@Nullable Painting painting);

  public abstract void setVideo(@Nullable Boolean video);
}

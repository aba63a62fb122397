/*
 * Holds the two image views of a feedback image row and the three values they bind to, and leaves
 * all setters to a subclass.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.telnodex.colorelax.ui.setting.FeedbackFragment;
import com.telnodex.colorelax.ui.setting.FeedbackImageAdapter;

/**
 * Binding for item_feedback_image, one picked feedback image: the item's URL loads into
 * imageView3, and a tap on imageView5 hands the row position to the listener.
 */
public abstract class ItemFeedbackImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @Bindable
  protected FeedbackFragment.FeedbackImageItem mItem;

  /**
   * The listener slot is typed as FeedbackImageAdapter itself rather than as an interface.
   */
  @Bindable
  protected FeedbackImageAdapter mListener;

  /**
   * A boxed Integer, so it can hold null until a position is set.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Takes the views already found in the inflated tree; localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected ItemFeedbackImageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView3, ImageView imageView5) {
    super(bindingComponent, root, localFieldCount);
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
  }

  public abstract void setItem(@Nullable FeedbackFragment.FeedbackImageItem item);

  public abstract void setListener(@Nullable FeedbackImageAdapter listener);

  public abstract void setPosition(@Nullable Integer position);
}

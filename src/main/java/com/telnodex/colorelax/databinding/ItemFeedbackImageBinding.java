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

  @Bindable
  protected FeedbackImageAdapter mListener;

  @Bindable
  protected Integer mPosition;

  protected ItemFeedbackImageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView3, ImageView imageView5) {
    super(bindingComponent, root, localFieldCount);
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
  }

  public abstract void setItem(@Nullable FeedbackFragment.FeedbackImageItem item);

  @Nullable
  public FeedbackFragment.FeedbackImageItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable FeedbackImageAdapter listener);

  @Nullable
  public FeedbackImageAdapter getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFeedbackImageBinding>inflate(inflater, R.layout.item_feedback_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFeedbackImageBinding>inflate(inflater, R.layout.item_feedback_image, null, false, bindingComponent);
  }

  public static ItemFeedbackImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_feedback_image.
    return (ItemFeedbackImageBinding)bind(bindingComponent, view, R.layout.item_feedback_image);
  }
}

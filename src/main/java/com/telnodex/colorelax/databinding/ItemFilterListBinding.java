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
import android.widget.TextView;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.model.FilterResource;
import com.telnodex.colorelax.ui.share.FilterAdapter;

/**
 * Binding for item_filter_list, one filter card of the share screen: image and title come
 * from the filter, and a click on the card's layout goes to the listener.
 */
public abstract class ItemFilterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected FilterResource mFilter;

  @Bindable
  protected FilterAdapter.FilterItemClickListener mListener;

  protected ItemFilterListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView2, TextView textView3) {
    super(bindingComponent, root, localFieldCount);
    this.imageView2 = imageView2;
    this.textView3 = textView3;
  }

  public abstract void setFilter(@Nullable FilterResource filter);

  @Nullable
  public FilterResource getFilter() {
    return mFilter;
  }

  public abstract void setListener(@Nullable FilterAdapter.FilterItemClickListener listener);

  @Nullable
  public FilterAdapter.FilterItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFilterListBinding>inflate(inflater, R.layout.item_filter_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFilterListBinding>inflate(inflater, R.layout.item_filter_list, null, false, bindingComponent);
  }

  public static ItemFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFilterListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_filter_list.
    return (ItemFilterListBinding)bind(bindingComponent, view, R.layout.item_filter_list);
  }
}

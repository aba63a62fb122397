package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

  /**
   * Both variables start null and have setters only, with no getters. Being protected, they are
   * readable only from this package and subclasses.
   */
  @Bindable
  protected FilterResource mFilter;

  @Bindable
  protected FilterAdapter.FilterItemClickListener mListener;

  protected ItemFilterListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView2, TextView textView3) {
    // localFieldCount is passed to the base class, which sizes its table of observed fields from
    // it.
    super(bindingComponent, root, localFieldCount);
    this.imageView2 = imageView2;
    this.textView3 = textView3;
  }

  public abstract void setFilter(@Nullable FilterResource filter);

  public abstract void setListener(@Nullable FilterAdapter.FilterItemClickListener listener);
}

/*
 * Declares the binding type for the item_inspiration layout, whose only exposed view is the
 * ImageView ivIi. The inflate and bind overloads all go through DataBindingUtil with that layout
 * id. The overloads without a component use DataBindingUtil's default, and the casts depend on the
 * layout yielding this binding type.
 */
package com.telnodex.colorelax.databinding;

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

public abstract class ItemInspirationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIi;
  /**
   * The subclass locates and casts ivIi before calling this constructor.
   */
  protected ItemInspirationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView ivIi
  ) {
    super(bindingComponent, root, localFieldCount);
    this.ivIi = ivIi;
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemInspirationBinding)DataBindingUtil.inflate(inflater, R.layout.item_inspiration, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is not attached anywhere.
    return (ItemInspirationBinding)DataBindingUtil.inflate(inflater, R.layout.item_inspiration, null, false, bindingComponent);
  }

  public static ItemInspirationBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInspirationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must have been inflated from item_inspiration.
    return (ItemInspirationBinding)bind(bindingComponent, view, R.layout.item_inspiration);
  }
}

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
import android.widget.LinearLayout;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.model.ColorScheme;
import com.telnodex.colorelax.ui.draw.ColorAdapter;

/**
 * Binding for item_color, one row of swatches on the drawing screen: the subclass fills
 * llItemColor with one swatch per colour of the scheme, and a swatch tap goes to the listener.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemColor;

  @Bindable
  protected ColorAdapter.OnColorItemClickListener mListener;

  @Bindable
  protected ColorScheme mScheme;

  protected ItemColorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout llItemColor) {
    super(bindingComponent, root, localFieldCount);
    this.llItemColor = llItemColor;
  }

  public abstract void setListener(@Nullable ColorAdapter.OnColorItemClickListener listener);

  @Nullable
  public ColorAdapter.OnColorItemClickListener getListener() {
    return mListener;
  }

  public abstract void setScheme(@Nullable ColorScheme scheme);

  @Nullable
  public ColorScheme getScheme() {
    return mScheme;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorBinding>inflate(inflater, R.layout.item_color, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorBinding>inflate(inflater, R.layout.item_color, null, false, bindingComponent);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemColorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_color.
    return (ItemColorBinding)bind(bindingComponent, view, R.layout.item_color);
  }
}

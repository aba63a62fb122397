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
import com.telnodex.colorelax.model.ColorScheme;
import com.telnodex.colorelax.ui.draw.ColorSchemeAdapter;

/**
 * Binding for item_color_scheme, one palette row of the scheme list: the scheme drives the
 * swatch image and the label, and a click on the row goes to the listener.
 */
public abstract class ItemColorSchemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected ColorSchemeAdapter.OnColorSchemeItemClickListener mListener;

  @Bindable
  protected ColorScheme mScheme;

  protected ItemColorSchemeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView, TextView textView2) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  public abstract void setListener(@Nullable ColorSchemeAdapter.OnColorSchemeItemClickListener listener);

  @Nullable
  public ColorSchemeAdapter.OnColorSchemeItemClickListener getListener() {
    return mListener;
  }

  public abstract void setScheme(@Nullable ColorScheme scheme);

  @Nullable
  public ColorScheme getScheme() {
    return mScheme;
  }

  @NonNull
  public static ItemColorSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorSchemeBinding>inflate(inflater, R.layout.item_color_scheme, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemColorSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorSchemeBinding>inflate(inflater, R.layout.item_color_scheme, null, false, bindingComponent);
  }

  public static ItemColorSchemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemColorSchemeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_color_scheme.
    return (ItemColorSchemeBinding)bind(bindingComponent, view, R.layout.item_color_scheme);
  }
}

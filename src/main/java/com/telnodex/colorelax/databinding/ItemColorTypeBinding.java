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
import com.telnodex.colorelax.model.ColorElement;

/**
 * Binding for item_color_type, one palette of the palette sheet: an asset image and the
 * palette name, both from the element.
 */
public abstract class ItemColorTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ColorElement mElement;

  protected ItemColorTypeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView iconType, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.iconType = iconType;
    this.textView = textView;
  }

  public abstract void setElement(@Nullable ColorElement element);

  @Nullable
  public ColorElement getElement() {
    return mElement;
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorTypeBinding>inflate(inflater, R.layout.item_color_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemColorTypeBinding>inflate(inflater, R.layout.item_color_type, null, false, bindingComponent);
  }

  public static ItemColorTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemColorTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from item_color_type.
    return (ItemColorTypeBinding)bind(bindingComponent, view, R.layout.item_color_type);
  }
}

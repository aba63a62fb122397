/*
 * Holds the two views of a palette entry and the element they show, and leaves to a subclass how
 * the element is written into them.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

  /**
   * getElement returns this as last stored, and it stays null until a subclass sets it.
   */
  @Bindable
  protected ColorElement mElement;

  /**
   * localFieldCount is passed on to ViewDataBinding, and the views arrive already found by the
   * caller.
   */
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
}

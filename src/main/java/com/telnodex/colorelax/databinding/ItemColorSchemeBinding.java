package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodex.colorelax.model.ColorScheme;
import com.telnodex.colorelax.ui.draw.ColorSchemeAdapter;

/**
 * Binding for item_color_scheme, one palette row of the scheme list: the scheme drives the
 * swatch image and the label, and a click on the row goes to the listener.
 */
public abstract class ItemColorSchemeBinding extends ViewDataBinding {
  /**
   * imageView and textView2 are fixed at construction and never reassigned; only the scheme
   * changes what they show.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  /**
   * Both variables change only through the abstract setters. The getters below just return the
   * stored field, which is null until a setter has run.
   */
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

  /**
   * The getter returns the listener as last set, and may return null.
   */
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
}

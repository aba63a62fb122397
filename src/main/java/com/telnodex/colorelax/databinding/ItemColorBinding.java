package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.telnodex.colorelax.model.ColorScheme;
import com.telnodex.colorelax.ui.draw.ColorAdapter;

/**
 * Binding for item_color, one row of swatches on the drawing screen: the subclass fills
 * llItemColor with one swatch per colour of the scheme, and a swatch tap goes to the listener.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemColor;

  /**
   * Read only when a swatch is tapped, so replacing it takes effect on the next tap without
   * rebuilding the row.
   */
  @Bindable
  protected ColorAdapter.OnColorItemClickListener mListener;

  /**
   * A null scheme, or a scheme with a null list, leaves the row with no swatches.
   */
  @Bindable
  protected ColorScheme mScheme;

  protected ItemColorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout llItemColor) {
    super(bindingComponent, root, localFieldCount);
    // The row is filled only by the subclass; its children are removed on every rebuild, so views
    // added here from outside are lost.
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
}

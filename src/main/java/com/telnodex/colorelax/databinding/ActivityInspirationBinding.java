package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for activity_inspiration: back button, the list of works coloured from one picture, and
 * the text shown when there are none. It declares no variables.
 */
public abstract class ActivityInspirationBinding extends ViewDataBinding {
  /**
   * Marked NonNull because the subclass takes each view from the slot that mapBindings fills by
   * layout id.
   */
  @NonNull
  public final ImageView ivInspirationBack;

  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final TextView tvInspirationEmpty;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ActivityInspirationBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView ivInspirationBack, RecyclerView rvInspiration,
      TextView tvInspirationEmpty) {
    // Every field is final and set only here, from views the subclass already found.
    super(bindingComponent, root, localFieldCount);
    this.ivInspirationBack = ivInspirationBack;
    this.rvInspiration = rvInspiration;
    this.tvInspirationEmpty = tvInspirationEmpty;
  }
}

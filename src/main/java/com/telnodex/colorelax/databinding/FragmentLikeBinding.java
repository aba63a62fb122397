package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for fragment_like, the gallery tab, holding its list of works. It declares no variables.
 */
public abstract class FragmentLikeBinding extends ViewDataBinding {
  /**
   * Marked NonNull because the subclass takes it from the slot that mapBindings fills by layout
   * id.
   */
  @NonNull
  public final RecyclerView rvLike;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected FragmentLikeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView rvLike) {
    // The field is final and set only here.
    super(bindingComponent, root, localFieldCount);
    this.rvLike = rvLike;
  }
}

package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for fragment_personal_info, the my-works tab: user name, login button and the list of
 * saved works. It declares no variables.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
  /**
   * Fields are final and set once from the views that mapBindings found by id, so a changed view
   * type in the layout breaks the subclass casts.
   */
  @NonNull
  public final RecyclerView rvPersonalWorks;

  @NonNull
  public final TextView tvPersonalLogin;

  @NonNull
  public final TextView tvPersonalName;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected FragmentPersonalInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView rvPersonalWorks, TextView tvPersonalLogin,
      TextView tvPersonalName) {
    // The base class sizes its table of observed fields from localFieldCount, so 0 means no
    // observable in this layout is ever watched.
    super(bindingComponent, root, localFieldCount);
    this.rvPersonalWorks = rvPersonalWorks;
    this.tvPersonalLogin = tvPersonalLogin;
    this.tvPersonalName = tvPersonalName;
  }
}

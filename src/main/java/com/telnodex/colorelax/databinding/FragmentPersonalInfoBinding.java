package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnodex.colorelax.R;

/**
 * Binding for fragment_personal_info, the my-works tab: user name, login button and the list of
 * saved works. It declares no variables.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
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
    super(bindingComponent, root, localFieldCount);
    this.rvPersonalWorks = rvPersonalWorks;
    this.tvPersonalLogin = tvPersonalLogin;
    this.tvPersonalName = tvPersonalName;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentPersonalInfoBinding>inflate(inflater, R.layout.fragment_personal_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentPersonalInfoBinding>inflate(inflater, R.layout.fragment_personal_info, null, false, bindingComponent);
  }

  public static FragmentPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_personal_info.
    return (FragmentPersonalInfoBinding)bind(bindingComponent, view, R.layout.fragment_personal_info);
  }
}

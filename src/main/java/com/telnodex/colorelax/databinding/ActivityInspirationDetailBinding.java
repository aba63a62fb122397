package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;

/**
 * Binding for activity_inspiration_detail, a layout no screen of this app shows: it has no views with
 * ids and no variables, so it only gives access to the root.
 */
public abstract class ActivityInspirationDetailBinding extends ViewDataBinding {
  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected ActivityInspirationDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInspirationDetailBinding>inflate(inflater, R.layout.activity_inspiration_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInspirationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInspirationDetailBinding>inflate(inflater, R.layout.activity_inspiration_detail, null, false, bindingComponent);
  }

  public static ActivityInspirationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInspirationDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_inspiration_detail.
    return (ActivityInspirationDetailBinding)bind(bindingComponent, view, R.layout.activity_inspiration_detail);
  }
}

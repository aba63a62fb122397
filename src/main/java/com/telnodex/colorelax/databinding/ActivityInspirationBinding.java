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
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodex.colorelax.R;

/**
 * Binding for activity_inspiration: back button, the list of works coloured from one picture, and
 * the text shown when there are none. It declares no variables.
 */
public abstract class ActivityInspirationBinding extends ViewDataBinding {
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
    super(bindingComponent, root, localFieldCount);
    this.ivInspirationBack = ivInspirationBack;
    this.rvInspiration = rvInspiration;
    this.tvInspirationEmpty = tvInspirationEmpty;
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInspirationBinding>inflate(inflater, R.layout.activity_inspiration, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInspirationBinding>inflate(inflater, R.layout.activity_inspiration, null, false, bindingComponent);
  }

  public static ActivityInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInspirationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_inspiration.
    return (ActivityInspirationBinding)bind(bindingComponent, view, R.layout.activity_inspiration);
  }
}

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

import com.telnodex.colorelax.R;

/**
 * Binding for fragment_like, the gallery tab, holding its list of works. It declares no variables.
 */
public abstract class FragmentLikeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLike;

  /**
   * The subclass passes localFieldCount 0, because this layout has no observables.
   */
  protected FragmentLikeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView rvLike) {
    super(bindingComponent, root, localFieldCount);
    this.rvLike = rvLike;
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentLikeBinding>inflate(inflater, R.layout.fragment_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentLikeBinding>inflate(inflater, R.layout.fragment_like, null, false, bindingComponent);
  }

  public static FragmentLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_like.
    return (FragmentLikeBinding)bind(bindingComponent, view, R.layout.fragment_like);
  }
}

/*
 * Exposes the guideline and three TextViews of the dialog_gallery_more layout as final fields and
 * offers static ways to obtain a binding for it. The inflate overloads create the layout through
 * DataBindingUtil, and bind wraps a view already inflated from the same layout. Overloads without
 * a DataBindingComponent use DataBindingUtil's default. The class declares no bindable variables,
 * so it only supplies view references.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnodex.colorelax.R;

public abstract class DialogGalleryMoreBinding extends ViewDataBinding {
  @NonNull
  public final Guideline hglDgmCommonTop;

  @NonNull
  public final TextView tvDgmCancel;

  @NonNull
  public final TextView tvDgmMore;

  @NonNull
  public final TextView tvDgmReport;

  /**
   * A subclass must pass the located views in this order; localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected DialogGalleryMoreBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Guideline hglDgmCommonTop, TextView tvDgmCancel, TextView tvDgmMore,
      TextView tvDgmReport) {
    super(bindingComponent, root, localFieldCount);
    this.hglDgmCommonTop = hglDgmCommonTop;
    this.tvDgmCancel = tvDgmCancel;
    this.tvDgmMore = tvDgmMore;
    this.tvDgmReport = tvDgmReport;
  }

  @NonNull
  public static DialogGalleryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGalleryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates dialog_gallery_more, adding it to root when attachToRoot is true.
    return DataBindingUtil.<DialogGalleryMoreBinding>inflate(inflater, R.layout.dialog_gallery_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogGalleryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGalleryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and does not attach, so the caller places the returned root view.
    return DataBindingUtil.<DialogGalleryMoreBinding>inflate(inflater, R.layout.dialog_gallery_more, null, false, bindingComponent);
  }

  public static DialogGalleryMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGalleryMoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from dialog_gallery_more.
    return (DialogGalleryMoreBinding)bind(bindingComponent, view, R.layout.dialog_gallery_more);
  }
}

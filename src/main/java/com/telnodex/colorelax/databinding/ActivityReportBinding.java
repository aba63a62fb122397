/*
 * Gives typed access to the views of the activity_report layout and to one bindable value, an
 * ObservableInt selected index. The constructor receives each view, already located by a subclass,
 * and stores it in a final field. The selected index lives in mSelectedIndex, which a subclass
 * writes through the abstract setSelectedIndex and callers read through getSelectedIndex. The
 * static inflate overloads create the layout through DataBindingUtil, and bind wraps a view tree
 * already inflated from the same layout. Any overload without a DataBindingComponent uses
 * DataBindingUtil's default component.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnodex.colorelax.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final Guideline hglReportContentBottom;

  @NonNull
  public final Guideline hglReportContentTop;

  @NonNull
  public final Guideline hglReportTitleBottom;

  @NonNull
  public final Guideline hglReportTypeBottom;

  @NonNull
  public final ImageView ivReportBack;

  @NonNull
  public final ImageView ivReportLogo;

  @NonNull
  public final RelativeLayout rlReportAbuse;

  @NonNull
  public final RelativeLayout rlReportBtr;

  @NonNull
  public final RelativeLayout rlReportFake;

  @NonNull
  public final RelativeLayout rlReportOther;

  @NonNull
  public final RelativeLayout rlReportPolitics;

  @NonNull
  public final RelativeLayout rlReportSalacity;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportLimit;

  /**
   * Holds the ObservableInt last passed to setSelectedIndex and starts as null. getSelectedIndex
   * returns it as is, so callers must handle null before calling get on it.
   */
  @Bindable
  protected ObservableInt mSelectedIndex;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The other arguments are the located views in this exact order, and several share a
   * type, so swapping two of them still compiles but wires the wrong view.
   */
  protected ActivityReportBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText etReportContent, Guideline hglReportContentBottom,
      Guideline hglReportContentTop, Guideline hglReportTitleBottom,
      Guideline hglReportTypeBottom, ImageView ivReportBack, ImageView ivReportLogo,
      RelativeLayout rlReportAbuse, RelativeLayout rlReportBtr, RelativeLayout rlReportFake,
      RelativeLayout rlReportOther, RelativeLayout rlReportPolitics,
      RelativeLayout rlReportSalacity, TextView tvReport, TextView tvReportLimit) {
    super(bindingComponent, root, localFieldCount);
    this.etReportContent = etReportContent;
    this.hglReportContentBottom = hglReportContentBottom;
    this.hglReportContentTop = hglReportContentTop;
    this.hglReportTitleBottom = hglReportTitleBottom;
    this.hglReportTypeBottom = hglReportTypeBottom;
    this.ivReportBack = ivReportBack;
    this.ivReportLogo = ivReportLogo;
    this.rlReportAbuse = rlReportAbuse;
    this.rlReportBtr = rlReportBtr;
    this.rlReportFake = rlReportFake;
    this.rlReportOther = rlReportOther;
    this.rlReportPolitics = rlReportPolitics;
    this.rlReportSalacity = rlReportSalacity;
    this.tvReport = tvReport;
    this.tvReportLimit = tvReportLimit;
  }

  /**
   * A subclass must provide this. The parameter is nullable, so implementations have to accept
   * null.
   */
  public abstract void setSelectedIndex(@Nullable ObservableInt selectedIndex);

  @Nullable
  public ObservableInt getSelectedIndex() {
    return mSelectedIndex;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.activity_report, adding it to root when attachToRoot is
    // true, and returns the binding created for it, cast to this type.
    return DataBindingUtil.<ActivityReportBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and does not attach, so the caller must place the returned root view in a
    // hierarchy itself.
    return DataBindingUtil.<ActivityReportBinding>inflate(inflater, R.layout.activity_report, null, false, bindingComponent);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_report.
    return (ActivityReportBinding)bind(bindingComponent, view, R.layout.activity_report);
  }
}

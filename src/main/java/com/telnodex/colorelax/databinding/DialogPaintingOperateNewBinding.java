/*
 * Holds typed references to the views of the dialog_painting_operate_new layout: five guidelines,
 * six ImageViews and seven RelativeLayouts, each in a final field set once by the constructor. No
 * bindable variable is declared, so the class provides view references only. The static inflate
 * overloads build the layout through DataBindingUtil, with or without a parent and an explicit
 * DataBindingComponent. The bind overloads wrap a view already inflated from that layout. Every
 * overload lacking a component falls back to DataBindingUtil's default.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnodex.colorelax.R;

public abstract class DialogPaintingOperateNewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline hglDponCommonBottom;

  @NonNull
  public final Guideline hglDponCommonTop;

  @NonNull
  public final Guideline hglDponImgTop;

  @NonNull
  public final ImageView ivDopnRedraw;

  @NonNull
  public final ImageView ivDponClose;

  @NonNull
  public final ImageView ivDponContent;

  @NonNull
  public final ImageView ivDponContinue;

  @NonNull
  public final ImageView ivDponGet;

  @NonNull
  public final ImageView ivDponPublish;

  @NonNull
  public final RelativeLayout rlDponContinue;

  @NonNull
  public final RelativeLayout rlDponCopy;

  @NonNull
  public final RelativeLayout rlDponDelete;

  @NonNull
  public final RelativeLayout rlDponGet;

  @NonNull
  public final RelativeLayout rlDponPublish;

  @NonNull
  public final RelativeLayout rlDponRedraw;

  @NonNull
  public final RelativeLayout rlDponShare;

  @NonNull
  public final Guideline vglDponCommonLeft;

  @NonNull
  public final Guideline vglDponCommonRight;

  /**
   * The subclass passes the located views by position. Many parameters share a type, so swapping
   * two Guideline, ImageView or RelativeLayout arguments still compiles but binds the wrong view.
   * localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogPaintingOperateNewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Guideline hglDponCommonBottom, Guideline hglDponCommonTop,
      Guideline hglDponImgTop, ImageView ivDopnRedraw, ImageView ivDponClose,
      ImageView ivDponContent, ImageView ivDponContinue, ImageView ivDponGet,
      ImageView ivDponPublish, RelativeLayout rlDponContinue, RelativeLayout rlDponCopy,
      RelativeLayout rlDponDelete, RelativeLayout rlDponGet, RelativeLayout rlDponPublish,
      RelativeLayout rlDponRedraw, RelativeLayout rlDponShare, Guideline vglDponCommonLeft,
      Guideline vglDponCommonRight) {
    super(bindingComponent, root, localFieldCount);
    this.hglDponCommonBottom = hglDponCommonBottom;
    this.hglDponCommonTop = hglDponCommonTop;
    this.hglDponImgTop = hglDponImgTop;
    this.ivDopnRedraw = ivDopnRedraw;
    this.ivDponClose = ivDponClose;
    this.ivDponContent = ivDponContent;
    this.ivDponContinue = ivDponContinue;
    this.ivDponGet = ivDponGet;
    this.ivDponPublish = ivDponPublish;
    this.rlDponContinue = rlDponContinue;
    this.rlDponCopy = rlDponCopy;
    this.rlDponDelete = rlDponDelete;
    this.rlDponGet = rlDponGet;
    this.rlDponPublish = rlDponPublish;
    this.rlDponRedraw = rlDponRedraw;
    this.rlDponShare = rlDponShare;
    this.vglDponCommonLeft = vglDponCommonLeft;
    this.vglDponCommonRight = vglDponCommonRight;
  }

  @NonNull
  public static DialogPaintingOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaintingOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding DataBindingUtil creates for this layout id, cast to this type. With
    // attachToRoot true, the inflated view is added to root.
    return DataBindingUtil.<DialogPaintingOperateNewBinding>inflate(inflater, R.layout.dialog_painting_operate_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPaintingOperateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPaintingOperateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so the view is not attached and the root element's layout
    // parameters are not resolved against any container.
    return DataBindingUtil.<DialogPaintingOperateNewBinding>inflate(inflater, R.layout.dialog_painting_operate_new, null, false, bindingComponent);
  }

  public static DialogPaintingOperateNewBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPaintingOperateNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from dialog_painting_operate_new.
    return (DialogPaintingOperateNewBinding)bind(bindingComponent, view, R.layout.dialog_painting_operate_new);
  }
}

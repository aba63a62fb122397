/*
 * Dialog fragment that shows one painting's bitmap with a row of action buttons. Callers set the
 * bitmap, image id and click listeners through the setters, and initView later wires them to the
 * data-bound views. Close and the inspiration entry use throttled RxView click streams bound to
 * the fragment's DESTROY event, while the other actions use the supplied listeners directly. Copy
 * and delete rows are hidden when no listener was set; the other actions just get no handler.
 */
package com.telnodex.colorelax.views.dialog;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.DialogPaintingOperateNewBinding;
import com.telnodex.colorelax.ui.BaseDialogFragment;
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity;
import com.telnodex.colorelax.utils.AppHook;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/********************************************************
 * @desc: 新的作品操作对话框
 *******************************************************/

public class PaintingOperateNewDialog extends BaseDialogFragment<DialogPaintingOperateNewBinding> {

    /**
     * Holds the binding inflated in onCreateDataBindingView; initView reads it, so initView must
     * run after that call.
     */
    private DialogPaintingOperateNewBinding mDataBinding;

    private View.OnClickListener onPaintingClickListener;//作品点击
    private View.OnClickListener onDeleteClickListener;//删除点击
    private View.OnClickListener onCopyClickListener;//复制点击
    private View.OnClickListener onShareClickListener;//分享点击
    private View.OnClickListener onRestartClickListener;//重绘点击
    private View.OnClickListener onPublishClickListener;//发布点击
    private View.OnClickListener onKeepOnClickListener;//继续绘画点击

    /**
     * Read once in initView; setting it after the view is built does not update the image.
     */
    private Bitmap mPaintingImage;//作品图片
    /**
     * imgId is passed as the "imgId" extra when the inspiration page opens.
     */
    private String imagePath, imgId;

    /**
     * Inflates dialog_painting_operate_new without attaching it to the container and keeps the
     * binding for initView.
     */
    @Override
    public DialogPaintingOperateNewBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, Window window) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_painting_operate_new, container, false);
        return mDataBinding;
    }

    /**
     * The bitmap and every listener must be set before this runs, since each is read once here;
     * the close and inspiration streams drop repeat taps within 1000 ms and ignore errors.
     */
    @Override
    public void initView() {
        AppHook.joinDialogFragment(this);
        //显示作品图片
        mDataBinding.ivDponContent.setImageBitmap(mPaintingImage);

        //关闭
        RxView.clicks(mDataBinding.ivDponClose)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                }, throwable -> {
                });
        //重绘
        if (onRestartClickListener != null) {
            // Redraw, share, painting, publish and continue keep their layout visibility; with no
            // listener set they do nothing when tapped.
            mDataBinding.rlDponRedraw.setOnClickListener(onRestartClickListener);
        }
        //分享
        if (onShareClickListener != null) {
            mDataBinding.rlDponShare.setOnClickListener(onShareClickListener);
        }
        //复制
        if (onCopyClickListener != null) {
            // Shown only when a listener exists and set GONE otherwise, so the row collapses
            // instead of leaving an empty slot.
            mDataBinding.rlDponCopy.setVisibility(View.VISIBLE);
            mDataBinding.rlDponCopy.setOnClickListener(onCopyClickListener);
        } else {
            mDataBinding.rlDponCopy.setVisibility(View.GONE);
        }
        //删除
        if (onDeleteClickListener != null) {
            mDataBinding.rlDponDelete.setVisibility(View.VISIBLE);
            mDataBinding.rlDponDelete.setOnClickListener(onDeleteClickListener);
        } else {
            mDataBinding.rlDponDelete.setVisibility(View.GONE);
        }
        //作品
        if (onPaintingClickListener != null) {
            mDataBinding.ivDponContent.setOnClickListener(onPaintingClickListener);
        }
        //发布
        if (onPublishClickListener != null) {
            mDataBinding.rlDponPublish.setOnClickListener(onPublishClickListener);
        }
        //继续绘画
        if (onKeepOnClickListener != null) {
            mDataBinding.rlDponContinue.setOnClickListener(onKeepOnClickListener);
        }
        //打开灵感页面
        RxView.clicks(mDataBinding.rlDponGet)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Starts InspirationActivity with imgId, which is null if setImgId was
                        // never called, and then closes this dialog.
                        Intent intent = new Intent(getContext(), InspirationActivity.class);
                        intent.putExtra("imgId", imgId);
                        getContext().startActivity(intent);
                        dismiss();
                    }
                }, throwable -> {
                });
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Stores the bitmap reference for initView; this class neither copies nor recycles it.
     */
    public void setmPaintingImage(Bitmap mPaintingImage) {
        this.mPaintingImage = mPaintingImage;
    }

    /**
     * Passing null here hides the delete row when the view is built.
     */
    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Passing null here hides the copy row when the view is built.
     */
    public void setOnCopyClickListener(View.OnClickListener onCopyClickListener) {
        this.onCopyClickListener = onCopyClickListener;
    }

    public void setOnShareClickListener(View.OnClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public void setOnPaintingClickListener(View.OnClickListener onPaintingClickListener) {
        this.onPaintingClickListener = onPaintingClickListener;
    }

    public void setOnPublishClickListener(View.OnClickListener onPublishClickListener) {
        this.onPublishClickListener = onPublishClickListener;
    }

    public void setOnKeepOnClickListener(View.OnClickListener onKeepOnClickListener) {
        this.onKeepOnClickListener = onKeepOnClickListener;
    }

    public void setOnRestartClickListener(View.OnClickListener onRestartClickListener) {
        this.onRestartClickListener = onRestartClickListener;
    }
}

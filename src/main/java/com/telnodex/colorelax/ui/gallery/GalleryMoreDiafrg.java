/*
 * Shows a bottom-style choice dialog for one image, whose id comes from the "imgId" argument. It
 * has three taps. "More" opens InspirationActivity and "report" opens ReportActivity, the second
 * only when Definition.USER_BEAN is set. Cancel just closes the dialog. initView wires each tap
 * through a throttled RxView stream tied to the fragment lifecycle, and every branch ends in
 * dismiss. The handlers read imgId when tapped, not when wired, so it only has to be filled in
 * before the first tap.
 */
package com.telnodex.colorelax.ui.gallery;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.DialogGalleryMoreBinding;
import com.telnodex.colorelax.ui.BaseDialogFragment;
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity;
import com.telnodex.colorelax.ui.gallery.report.ReportActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * function:更多点击弹框
 */

public class GalleryMoreDiafrg extends BaseDialogFragment<DialogGalleryMoreBinding> {
    private DialogGalleryMoreBinding mDataBinding;
    /**
     * Stays null when the dialog is shown without arguments, and is then passed on as a null
     * extra.
     */
    private String imgId;

    @Override
    public DialogGalleryMoreBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, Window window) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_gallery_more, container, false);
        return mDataBinding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the method returns early and imgId keeps its previous value.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        imgId = arguments.getString("imgId");
    }

    @Override
    public void initView() {
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed.
        // throttleFirst drops repeat taps within 1000 ms, and the empty error consumer swallows
        // errors.
        RxView.clicks(mDataBinding.tvDgmMore)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getContext(), InspirationActivity.class);
                        intent.putExtra("imgId", imgId);
                        getContext().startActivity(intent);
                        dismiss();
                    }
                }, e -> {
                });

        RxView.clicks(mDataBinding.tvDgmReport)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A report screen opens only for a set user bean; otherwise the tap just
                        // closes the dialog.
                        if (Definition.USER_BEAN != null) {
                            Intent intent = new Intent(getContext(), ReportActivity.class);
                            intent.putExtra("imgId", imgId);
                            getContext().startActivity(intent);
                        }
                        dismiss();
                    }
                }, e -> {
                });

        // The cancel tap uses the same throttle and lifecycle binding and only dismisses.
        RxView.clicks(mDataBinding.tvDgmCancel)
                .compose(this.<Object>bindUntilEvent(FragmentEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                }, e -> {
                });

    }
}

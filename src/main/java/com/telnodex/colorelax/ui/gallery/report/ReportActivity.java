/*
 * Keeps the chosen reason in an ObservableInt that the layout binds, so tapping one of the six
 * rows updates the selection with no more code here. The description is capped by an InputFilter,
 * and the counter under it is rewritten after each edit. report() builds the reason text and
 * disables the send button while the request runs on the io scheduler. It enables the button again
 * on the main thread whatever the answer is. onDestroy disposes the request so no callback touches
 * a closed screen.
 */
package com.telnodex.colorelax.ui.gallery.report;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ActivityReportBinding;
import com.telnodex.colorelax.model.BaseBean;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报: choose one of six reasons, describe it (at most 200 characters) and send the report on the
 * work of extra "imgId"; the server's answer is shown and the screen closes when it is accepted.
 */
public class ReportActivity extends BaseFullScreenActivity {
    /**
     * Both the input filter and the counter's maximum read this value, so changing it keeps them
     * in step.
     */
    private static final int MAX_LENGTH = 200;
    //与布局中六个原因的顺序一致
    private static final int[] REASONS = {R.string.net_report_politics, R.string.net_report_salacity,
            R.string.net_report_fake, R.string.net_report_abuse, R.string.net_report_btr, R.string.net_report_other};

    private ActivityReportBinding mDataBinding;
    //-1: 还没有选择原因
    private final ObservableInt selectedIndex = new ObservableInt(-1);
    private String imgId;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        mDataBinding.setSelectedIndex(selectedIndex);
        imgId = getIntent().getStringExtra("imgId");
        // This row order must match REASONS, because a row's position becomes both the index into
        // REASONS and the index sent to the server.
        View[] reasons = {mDataBinding.rlReportPolitics, mDataBinding.rlReportSalacity, mDataBinding.rlReportFake,
                mDataBinding.rlReportAbuse, mDataBinding.rlReportBtr, mDataBinding.rlReportOther};
        for (int i = 0; i < reasons.length; i++) {
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int index = i;
            reasons[i].setOnClickListener(v -> selectedIndex.set(index));
        }
        mDataBinding.etReportContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Shows 0 of 200 at the start, because the watcher only runs after the first edit.
        mDataBinding.tvReportLimit.setText(getString(R.string.net_report_limit, 0, MAX_LENGTH));
        mDataBinding.etReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.length() counts the untrimmed text, so spaces count toward the shown limit
                // even though report() trims them.
                mDataBinding.tvReportLimit.setText(getString(R.string.net_report_limit, s.length(), MAX_LENGTH));
            }
        });
        mDataBinding.ivReportBack.setOnClickListener(v -> finish());
        mDataBinding.tvReport.setOnClickListener(v -> report());
    }

    //原因为所选原因加上输入的说明;没有选择时原因为空,由服务器回答错误
    private void report() {
        UserBean user = Definition.USER_BEAN;
        int index = selectedIndex.get();
        String text = mDataBinding.etReportContent.getText().toString().trim();
        // With no row chosen, index stays -1 and reason is empty, yet -1 is still sent as the
        // index.
        String reason = index < 0 ? "" : getString(REASONS[index]);
        // The description is added only when a reason exists. For example, index 1 with text
        // "spam" sends the second reason's text, then ": ", then "spam". Text without a chosen
        // reason is dropped.
        if (reason.length() > 0 && text.length() > 0) {
            reason = reason + ": " + text;
        }
        // Disabled so the report cannot be sent twice while the request is pending; both callbacks
        // enable it again.
        mDataBinding.tvReport.setEnabled(false);
        mDisposable = NetWorkManager.getInstance().getColorRelaxPhpNetApi()
                .reportGallery("add", index, user == null ? "" : user.getUid(), imgId == null ? "" : imgId, reason,
                        user == null ? "" : user.getSessionId(), "1.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mDataBinding.tvReport.setEnabled(true);
                    Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Only an accepted report closes the screen. Any other code leaves the form
                    // filled, so the user can change it after reading the message.
                    if (bean.getCode() == BaseBean.CODE_OK) {
                        finish();
                    }
                }, e -> {
                    mDataBinding.tvReport.setEnabled(true);
                    Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Null when report() was never called.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}

package com.telnodex.colorelax.ui.gallery.inspiration;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ActivityInspirationBinding;
import com.telnodex.colorelax.model.BaseBean;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseAdapter;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.colorelax.ui.gallery.WorkListAdapter;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 灵感: the works others coloured from the picture of extra "imgId", or a text when there are none.
 */
public class InspirationActivity extends BaseFullScreenActivity {
    private ActivityInspirationBinding mDataBinding;
    private BaseAdapter<DiscoverBean.DataBean> mAdapter;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspiration);
        mDataBinding.ivInspirationBack.setOnClickListener(v -> finish());
        mAdapter = new WorkListAdapter();
        mDataBinding.rvInspiration.setLayoutManager(new GridLayoutManager(this, 2));
        mDataBinding.rvInspiration.setAdapter(mAdapter);
        mDataBinding.tvInspirationEmpty.setVisibility(View.GONE);
        load(getIntent().getStringExtra("imgId"));
    }

    private void load(String imgId) {
        UserBean user = Definition.USER_BEAN;
        mDisposable = NetWorkManager.getInstance().getColorRelaxPhpNetApi()
                .getInspiration("getWeiboList", "inspiration", user == null ? "" : user.getUid(), "1", "xiaomi",
                        user == null ? "" : user.getSessionId(), "1.0", "", imgId == null ? "" : imgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<DiscoverBean.DataBean> works = bean.getData();
                    if (bean.getCode() != BaseBean.CODE_OK) {
                        showEmpty(bean.getMessage());
                    } else if (works == null || works.isEmpty()) {
                        showEmpty(getString(R.string.net_inspiration_empty));
                    } else {
                        mAdapter.setData(works);
                    }
                }, e -> showEmpty(getString(R.string.net_error)));
    }

    private void showEmpty(String text) {
        mDataBinding.tvInspirationEmpty.setText(text);
        mDataBinding.tvInspirationEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}

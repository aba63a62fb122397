package com.telnodex.colorelax.ui.gallery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.FragmentLikeBinding;
import com.telnodex.colorelax.model.BaseBean;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseAdapter;
import com.telnodex.colorelax.ui.BaseBindingFragment;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 画廊: the published works from getGalleryInfo, page by page as the list reaches its end; a tap
 * opens GalleryMoreDiafrg for the picture the work was coloured from.
 */
public class LikeFragment extends BaseBindingFragment<FragmentLikeBinding> {
    private BaseAdapter<DiscoverBean.DataBean> mAdapter;
    //已加载的页数,最后一页为空时不再加载
    private int mPage;
    private boolean mLoading;
    private boolean mLastPage;

    @Override
    public FragmentLikeBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false);
    }

    @Override
    public void initView() {
        mAdapter = new WorkListAdapter();
        mAdapter.setOnItemClickListener((position, data) -> {
            GalleryMoreDiafrg dialog = new GalleryMoreDiafrg();
            Bundle arguments = new Bundle();
            arguments.putString("imgId", String.valueOf(data.getImgId()));
            dialog.setArguments(arguments);
            dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "GalleryMoreDiafrg");
        });
        mDataBinding.rvLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mDataBinding.rvLike.setAdapter(mAdapter);
        mDataBinding.rvLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(mPage + 1);
                }
            }
        });
        loadPage(1);
    }

    //切回画廊时重新加载,新发布的作品排在最前
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mAdapter != null) {
            loadPage(1);
        }
    }

    private void loadPage(int page) {
        if (mLoading || (page > 1 && mLastPage)) {
            return;
        }
        mLoading = true;
        UserBean user = Definition.USER_BEAN;
        NetWorkManager.getInstance().getColorRelaxPhpNewNetApi()
                .getGalleryInfo("weibo", String.valueOf(page), user == null ? "" : user.getSessionId(), user == null ? "" : user.getUid())
                .compose(this.<DiscoverBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mLoading = false;
                    if (bean.getCode() != BaseBean.CODE_OK) {
                        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<DiscoverBean.DataBean> works = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    mPage = page;
                    mLastPage = works.isEmpty();
                    if (page == 1) {
                        mAdapter.setData(new ArrayList<>(works));
                    } else {
                        mAdapter.addData(works);
                    }
                }, e -> {
                    mLoading = false;
                    Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
                });
    }
}

/*
 * Pages published works into a two-column grid. The constructor wires the layout, the adapter and
 * a scroll listener onto the given RecyclerView, then requests page 1. loadPage requests a page on
 * the io scheduler. Back on the main thread, it either replaces the items (page 1) or appends
 * them, and records the page number and whether the page was empty. mLoading lets only one request
 * run at a time, and mLastPage stops further pages but never a reload of page 1.
 */
package com.telnodex.colorelax.ui.gallery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemInspirationBinding;
import com.telnodex.colorelax.model.BaseBean;
import com.telnodex.colorelax.ui.BaseAdapter;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean;
import com.telnodex.colorelax.utils.GlideImgManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/**
 * Published works as item_inspiration tiles, for the gallery and the inspiration screen: the list
 * gets page 1 at once and the next page when it is scrolled to its end, until a page comes back empty.
 */
public class WorkListAdapter extends BaseAdapter<DiscoverBean.DataBean> {
    /**
     * Used to bind each request to the view's lifecycle and as the context for the network error
     * text.
     */
    private final RecyclerView mList;
    //按页请求作品;出错时显示文字;第一页为空时的文字(null为不显示)
    private final IntFunction<Observable<DiscoverBean>> mPages;
    private final Consumer<String> mShow;
    private final String mEmpty;
    //已加载的页数,最后一页为空时不再加载
    private int mPage;
    /**
     * True from a request until its result or error; requests made meanwhile are dropped, not
     * queued.
     */
    private boolean mLoading;
    private boolean mLastPage;

    public WorkListAdapter(RecyclerView list, IntFunction<Observable<DiscoverBean>> pages, Consumer<String> show, String empty) {
        mList = list;
        mPages = pages;
        mShow = show;
        mEmpty = empty;
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.setAdapter(this);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // This holds on every scroll callback at the bottom, and also when the items do
                // not fill the screen; mLoading and mLastPage keep it to one useful request.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(mPage + 1);
                }
            }
        });
        loadPage(1);
    }

    @Override
    public ViewDataBinding onCreateDataBindingView(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_inspiration, parent, false);
    }

    @Override
    public void initView(BaseAdapter.ViewHolder holder, int position, DiscoverBean.DataBean data) {
        ItemInspirationBinding binding = DataBindingUtil.getBinding(holder.itemView);
        GlideImgManager.INSTANCE.glideLoader(holder.itemView.getContext(), data.getImage(), binding.ivIi);
    }

    public void loadPage(int page) {
        // Page 1 passes even after an empty page, so a reload can start over; higher pages stop
        // once mLastPage is set.
        if (mLoading || (page > 1 && mLastPage)) {
            return;
        }
        mLoading = true;
        mPages.apply(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleAndroid.<DiscoverBean>bindView(mList))
                .subscribe(bean -> {
                    mLoading = false;
                    // A non-OK code shows the server's message and leaves mPage and mLastPage
                    // unchanged, so the next scroll to the end asks for the same page again.
                    if (bean.getCode() != BaseBean.CODE_OK) {
                        mShow.accept(bean.getMessage());
                        return;
                    }
                    List<DiscoverBean.DataBean> works = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    mPage = page;
                    // Example: pages 1 and 2 hold works and page 3 is empty. mPage becomes 3 and
                    // mLastPage becomes true, so nothing more is requested until loadPage(1).
                    mLastPage = works.isEmpty();
                    if (page == 1) {
                        // Page 1 replaces the items with a new list of its works; the empty text,
                        // when set, shows only if this first page has none.
                        setData(new ArrayList<>(works));
                        if (mLastPage && mEmpty != null) {
                            mShow.accept(mEmpty);
                        }
                    } else {
                        addData(works);
                    }
                }, e -> {
                    // A failed request also leaves the page count unchanged, so the next scroll to
                    // the end retries the same page.
                    mLoading = false;
                    mShow.accept(mList.getContext().getString(R.string.net_error));
                });
    }
}

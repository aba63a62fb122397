/*
 * Registers with EventBus for the whole fragment lifetime, from onCreate to onDestroy, while the
 * binding is filled only once initView runs. initView sets up both lists and starts two
 * independent requests whose answers pass through bindToLifecycle. The events never reload from
 * the server; they only ask the section adapter to redraw the data it already holds.
 */
package com.telnodex.colorelax.ui.album;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.FragmentAlbumNewBinding;
import com.telnodex.colorelax.model.AblumBean;
import com.telnodex.colorelax.model.AdvertisingRecord;
import com.telnodex.colorelax.model.BannerBean;
import com.telnodex.colorelax.model.PaintingLocal;
import com.telnodex.colorelax.model.TelnodexManager;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseBindingFragment;
import com.telnodex.colorelax.utils.GlideImageLoaderAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：首页。The banner from getBannerInfo, the album type tiles and one section per album of
 * getInfo; the sections refresh when the rate state, a saved work or an ad record changes.
 */
public class AlbumNewFragment extends BaseBindingFragment<FragmentAlbumNewBinding> {
    /**
     * Created only when an answer carries typeinfo, so it stays null until then.
     */
    private AlbumTypeAdapter albumTypeAdapter;
    /**
     * Null until initView runs; refreshAlbums checks that before redrawing.
     */
    private CommonAlbumAdapter commonAlbumAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so events can arrive before initView;
        // refreshAlbums guards that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no event is delivered once the fragment is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public FragmentAlbumNewBinding onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_album_new, container, false);
    }

    @Override
    public void initView() {
        // Type tiles scroll sideways; the sections stack vertically.
        mDataBinding.rvAlbumType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvAlbumCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The section adapter is attached at once and filled when getInfo answers, so the list is
        // empty until then.
        commonAlbumAdapter = new CommonAlbumAdapter();
        mDataBinding.rvAlbumCommon.setAdapter(commonAlbumAdapter);
        // Banner and albums load in parallel; either can fail alone, which only prints the stack
        // trace.
        loadBanner();
        loadAlbums();
    }

    private void loadBanner() {
        // The answer passes through bindToLifecycle, which ties the subscription to this
        // fragment's lifecycle.
        NetWorkManager.getInstance().getColorRelaxJavaNetApi().getBannerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BannerBean>bindToLifecycle())
                .subscribe(bannerBean -> {
                    // Only the first banner entry is shown; a null or empty list leaves the banner
                    // view as it is.
                    if (bannerBean.getBannerlist() != null && !bannerBean.getBannerlist().isEmpty()) {
                        // The URL is the base banner URL and the entry's image path joined as
                        // plain strings, with no separator added.
                        String url = bannerBean.getBasebannerurl() + bannerBean.getBannerlist().get(0).getBannerimg();
                        new GlideImageLoaderAd().displayImage(getActivity(), url, mDataBinding.ivAlbumBanner);
                    }
                }, Throwable::printStackTrace);
    }

    private void loadAlbums() {
        getInfo()
                .compose(this.<AblumBean>bindToLifecycle())
                .subscribe(ablumBean -> {
                    if (ablumBean.getTypeinfo() != null) {
                        // A new type adapter is made per answer because it takes its base URL from
                        // that answer.
                        albumTypeAdapter = new AlbumTypeAdapter(ablumBean.getTypeinfo().getBasetypeurl());
                        mDataBinding.rvAlbumType.setAdapter(albumTypeAdapter);
                        albumTypeAdapter.setData(ablumBean.getTypeinfo().getTypelist());
                    }
                    // getImageinfo is passed on even when typeinfo was missing.
                    commonAlbumAdapter.setData(ablumBean.getImageinfo());
                }, Throwable::printStackTrace);
    }

    /**
     * getInfo on the io thread, answered on the main thread.
     */
    static Observable<AblumBean> getInfo() {
        // A signed-out user is sent as uno "0".
        String uno = Definition.USER_BEAN == null ? "0" : Definition.USER_BEAN.getUid();
        // The other arguments carry the device model, the Android release, e.g. "android 9", and
        // the fixed value "1.0".
        return NetWorkManager.getInstance().getColorRelaxJavaNetApi()
                .getInfo(uno, Build.MODEL, "android " + Build.VERSION.RELEASE, "1.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //评分状态改变(解锁)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateStateChanged(TelnodexManager telnodexManager) {
        // ThreadMode.MAIN delivers on the main thread even when the poster is on another one, so
        // the adapter can be touched here.
        refreshAlbums();
    }

    //作品保存、复制或删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalPaintingChanged(PaintingLocal.LocalPaintingMessage message) {
        // PaintingLocal.delete posts DELETE; SAVE and COPY messages land here the same way, and
        // the operation is not inspected.
        refreshAlbums();
    }

    //看过广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingRecordSaved(AdvertisingRecord record) {
        // AdvertisingRecord.saveRecord posts the saved record, which lands here.
        refreshAlbums();
    }

    private void refreshAlbums() {
        // Before the view exists there is nothing shown to refresh.
        if (commonAlbumAdapter != null) {
            // Rebinds every section row from the data the adapter already holds.
            commonAlbumAdapter.notifyDataSetChanged();
        }
    }
}

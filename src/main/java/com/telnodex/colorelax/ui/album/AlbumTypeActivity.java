/*
 * Shows one album's paintings in a two-column grid. onCreate fills the title and header from the
 * intent, gives the typeid to a PaintingListAdapter and subscribes to getInfo, handing the adapter
 * the album whose typeid matches. Three EventBus handlers make the adapter rebuild its list. Both
 * the EventBus registration and the subscription start in onCreate and end in onDestroy.
 */
package com.telnodex.colorelax.ui.album;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ActivityAlbumTypeBinding;
import com.telnodex.colorelax.model.AblumBean;
import com.telnodex.colorelax.model.AdvertisingRecord;
import com.telnodex.colorelax.model.PaintingLocal;
import com.telnodex.colorelax.model.TelnodexManager;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.colorelax.utils.GlideImgManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/**
 * 功能：某一类型的全部画作。Opened with the extras typeName, type (the album's typeid) and url
 * (the type's detail image, shown above the list); the paintings come from getInfo's album with that typeid and refresh when the rate state, a saved
 * work or an ad record changes.
 */
public class AlbumTypeActivity extends BaseFullScreenActivity {
    private ActivityAlbumTypeBinding mBinding;
    private PaintingListAdapter mAdapter;
    /**
     * Held only so onDestroy can dispose it, which keeps a getInfo result from reaching a
     * destroyed screen.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_type);
        // A missing extra gives 0, which then matches only an album whose typeid is 0.
        int type = getIntent().getIntExtra("type", 0);
        mBinding.tvAlbumTypeTitle.setText(getIntent().getStringExtra("typeName"));
        mBinding.ivAlbumTypeBack.setOnClickListener(v -> finish());
        GlideImgManager.INSTANCE.loadImg(mBinding.ivAlbumTypeHeader, getIntent().getStringExtra("url"));
        mBinding.rvAlbumType.setLayoutManager(new GridLayoutManager(this, 2));
        // The typeid becomes the adapter's type; any value but -1 makes it compute lock and video
        // icons for each painting.
        mAdapter = new PaintingListAdapter(type);
        mBinding.rvAlbumType.setAdapter(mAdapter);
        EventBus.getDefault().register(this);
        // Takes the first album whose typeid equals type: for typeids 3, 5, 5 and type 5, the
        // first entry with 5 is used. With no imageinfo list or no match, the adapter keeps no
        // album and the grid stays empty.
        mDisposable = AlbumNewFragment.getInfo().subscribe(ablumBean -> {
            if (ablumBean.getImageinfo() == null) {
                return;
            }
            for (AblumBean.ImageinfoBean imageinfo : ablumBean.getImageinfo()) {
                if (imageinfo.getTypeid() == type) {
                    mAdapter.setImageinfo(imageinfo);
                    return;
                }
            }
        }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // mDisposable is set in onCreate, so this relies on onCreate having reached the subscribe
        // call.
        mDisposable.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //评分状态改变(解锁)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateStateChanged(TelnodexManager telnodexManager) {
        // Each refresh reads every painting's newest saved record again, so unlocks and new
        // progress appear without reloading the album.
        mAdapter.refresh();
    }

    //作品保存、复制或删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalPaintingChanged(PaintingLocal.LocalPaintingMessage message) {
        mAdapter.refresh();
    }

    //看过广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvertisingRecordSaved(AdvertisingRecord record) {
        mAdapter.refresh();
    }
}

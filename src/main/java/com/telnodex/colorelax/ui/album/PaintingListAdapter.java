package com.telnodex.colorelax.ui.album;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemPaintingListBinding;
import com.telnodex.colorelax.model.AblumBean;
import com.telnodex.colorelax.model.AdvertisingRecord;
import com.telnodex.colorelax.model.Painting;
import com.telnodex.colorelax.model.PaintingLocal;
import com.telnodex.colorelax.model.TelnodexManager;
import com.telnodex.colorelax.ui.BaseAdapter;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 功能：画作列表的adapter(item_painting_list)；type为-1时是用户自己的作品，不加锁也不需要广告。
 * An album's paintings come from its ImageinfoBean: a painting with local progress shows its saved
 * work; the lock and video icons follow the rate state and the ad records at each bind.
 */
public class PaintingListAdapter extends BaseAdapter<Painting> {
    private final int type;
    private AblumBean.ImageinfoBean imageinfo;
    //每个条目根视图对应的binding和点击监听
    private final Map<View, ItemPaintingListBinding> bindings = new HashMap<>();
    private final Map<View, OnAlbumItemClickListener> listeners = new HashMap<>();

    /**
     * type -1: the user's works (set with setData); any other value: an album (set with
     * setImageinfo).
     */
    public PaintingListAdapter(int type) {
        this.type = type;
    }

    /**
     * Shows the paintings of one album.
     */
    public void setImageinfo(AblumBean.ImageinfoBean imageinfo) {
        this.imageinfo = imageinfo;
        refresh();
    }

    /**
     * Builds the album's paintings again, so saved progress and unlocks show.
     */
    public void refresh() {
        // With no album set (the user's works, or before the album arrives), only the rows are
        // redrawn, so lock and video are worked out again.
        if (imageinfo == null) {
            notifyDataSetChanged();
            return;
        }
        // A null image list gives an empty album rather than an error.
        List<Painting> paintings = new ArrayList<>();
        if (imageinfo.getImagelist() != null) {
            for (AblumBean.ImageinfoBean.ImagelistBean bean : imageinfo.getImagelist()) {
                paintings.add(toPainting(imageinfo, bean));
            }
        }
        setData(paintings);
    }

    /**
     * Both URLs are the album's base plus the painting's file name. A saved work replaces the
     * thumbnail only while its file exists.
     */
    static Painting toPainting(AblumBean.ImageinfoBean info, AblumBean.ImageinfoBean.ImagelistBean bean) {
        Painting painting = new Painting(bean.getImgid(), bean.getTypeid(), bean.getIslock(),
                info.getBasefullimageurl() + bean.getFullimg(), info.getBasethumbimageurl() + bean.getThumbimg(), "");
        // 有本地进度时显示最新保存的作品(文件已被删除的记录不算)
        PaintingLocal local = DataSupport.where("imgid=?", String.valueOf(bean.getImgid()))
                .order("lastmodifytime desc").findFirst(PaintingLocal.class);
        if (local != null && new File(local.getLocalPath()).exists()) {
            painting.setImg(local.getLocalPath());
            painting.setFullimgLocal(local.getLocalPath());
        }
        return painting;
    }

    @Override
    public ViewDataBinding onCreateDataBindingView(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        ItemPaintingListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_painting_list, parent, false);
        // Kept so initView can find the binding from the holder's itemView.
        bindings.put(binding.getRoot(), binding);
        return binding;
    }

    @Override
    public void initView(BaseAdapter.ViewHolder viewHolder, int position, Painting data) {
        ItemPaintingListBinding binding = bindings.get(viewHolder.itemView);
        // islock 1 stays locked until the rate state is set. islock 2 needs an ad record for this
        // imgid. Type -1 is never locked.
        boolean lock = type != -1 && data.getIslock() == 1
                && !TelnodexManager.Companion.singleton(mContext).getRateState();
        boolean video = type != -1 && data.getIslock() == 2 && !AdvertisingRecord.Companion.hasRecord(data.getImgid());
        // The user's works pass -1 instead of their typeid.
        OnAlbumItemClickListener listener = new OnAlbumItemClickListener(type == -1 ? -1 : data.getTypeid(), lock, video);
        listeners.put(viewHolder.itemView, listener);
        binding.setPainting(data);
        binding.setListener(listener);
        binding.setLock(lock);
        binding.setVideo(video);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // BaseAdapter's item click replaces the binding's root click when a holder is bound again;
        // the click goes to the painting's listener either way, at most one a second.
        OnAlbumItemClickListener listener = listeners.get(holder.itemView);
        // The painting is read at bind position, so a rebind after refresh sends the new data.
        Painting painting = getData(position);
        // Errors from the click stream are dropped.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> listener.onAlbumItemClick(holder.itemView, painting), e -> {
                });
    }
}

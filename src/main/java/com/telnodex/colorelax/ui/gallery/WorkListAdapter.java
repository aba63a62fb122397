package com.telnodex.colorelax.ui.gallery;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemInspirationBinding;
import com.telnodex.colorelax.ui.BaseAdapter;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean;
import com.telnodex.colorelax.utils.GlideImgManager;

/**
 * Published works as item_inspiration tiles, for the gallery and the inspiration screen.
 */
public class WorkListAdapter extends BaseAdapter<DiscoverBean.DataBean> {
    @Override
    public ViewDataBinding onCreateDataBindingView(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_inspiration, parent, false);
    }

    @Override
    public void initView(BaseAdapter.ViewHolder holder, int position, DiscoverBean.DataBean data) {
        ItemInspirationBinding binding = DataBindingUtil.getBinding(holder.itemView);
        GlideImgManager.INSTANCE.glideLoader(holder.itemView.getContext(), data.getImage(), binding.ivIi);
    }
}

/*
 * Lists albums as sections. setData stores the list and redraws everything. Each bind sets a
 * section's title, hands its album to the holder's own horizontal PaintingListAdapter, and sets a
 * show-more click that starts AlbumTypeActivity with the album's name, typeid and header image
 * path. Holders are reused, so each keeps one inner adapter and only the album given to it
 * changes.
 */
package com.telnodex.colorelax.ui.album;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemCommonAlbumBinding;
import com.telnodex.colorelax.model.AblumBean;

import java.util.List;

/**
 * Adapter for the home page's album sections (item_common_album): one section per album with its
 * title, its paintings in a row and a show-more that opens AlbumTypeActivity for that album.
 */
public class CommonAlbumAdapter extends RecyclerView.Adapter<CommonAlbumAdapter.ViewHolder> {
    /**
     * Kept as given, not copied; it is null until setData runs, and getItemCount then reports zero
     * sections.
     */
    private List<AblumBean.ImageinfoBean> mList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommonAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_common_album, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AblumBean.ImageinfoBean bean = mList.get(position);
        holder.binding.tvCommonAlbumTitle.setText(bean.getTypename());
        // Each bind builds the paintings again, so a refresh of the sections shows new progress
        // and unlocks.
        holder.paintingListAdapter.setImageinfo(bean);
        // The listener captures this bind's bean, so a recycled holder opens the album it
        // currently shows.
        holder.binding.tvCommonAlbumShowMore.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, AlbumTypeActivity.class);
            intent.putExtra("typeName", bean.getTypename());
            intent.putExtra("type", bean.getTypeid());
            intent.putExtra("position", 1);
            // Plain string joining: a base of "img/" and a name of "a.png" give "img/a.png".
            intent.putExtra("url", bean.getBasetypeurl() + bean.getTypedimg());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<AblumBean.ImageinfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCommonAlbumBinding binding;
        /**
         * Type 0 is not -1, so the inner adapter treats these as album paintings with lock and
         * video icons. One adapter is made per holder and reused across binds.
         */
        final PaintingListAdapter paintingListAdapter = new PaintingListAdapter(0);

        public ViewHolder(ItemCommonAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Horizontal, so a section's paintings form one row that scrolls sideways.
            binding.rvCommonAlbum.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            binding.rvCommonAlbum.setAdapter(paintingListAdapter);
        }
    }
}

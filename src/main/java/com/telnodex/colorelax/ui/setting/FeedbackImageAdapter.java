package com.telnodex.colorelax.ui.setting;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemFeedbackImageBinding;

import java.util.List;

/**
 * Adapter over the images picked for a feedback message (item_feedback_image). Each row binds its
 * item, its position and this adapter as listener; a tap on a row's delete image drops that image
 * from the list.
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {
    private final List<FeedbackFragment.FeedbackImageItem> mImages;

    public FeedbackImageAdapter(List<FeedbackFragment.FeedbackImageItem> images) {
        mImages = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedbackImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_feedback_image, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setItem(mImages.get(position));
        holder.binding.setPosition(position);
        holder.binding.setListener(this);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    //删除指定位置的图片；之后的行重新绑定，使它们的位置保持正确
    public void onItemClick(Integer position) {
        if (position == null || mImages == null || position < 0 || position >= mImages.size()) {
            return;
        }
        mImages.remove(position.intValue());
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mImages.size() - position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedbackImageBinding binding;

        ViewHolder(ItemFeedbackImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

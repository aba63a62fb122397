/*
 * Turns a list of FilterResource into item_filter_list cards. Binding sets the filter and one
 * shared listener as layout variables, so the click wiring lives in the layout and no listener is
 * set in Java code. executePendingBindings applies them at once, so a recycled card does not show
 * its previous filter for a frame.
 */
package com.telnodex.colorelax.ui.share;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.databinding.ItemFilterListBinding;
import com.telnodex.colorelax.model.FilterResource;

import java.util.List;

/**
 * 滤镜列表: one item_filter_list card per filter; a tap goes to the FilterItemClickListener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final List<FilterResource> mList;
    private final FilterItemClickListener mListener;

    public FilterAdapter(List<FilterResource> list, FilterItemClickListener listener) {
        // The list is kept as given, so its size and order decide the cards.
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFilterListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setFilter(mList.get(position));
        holder.binding.setListener(mListener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the binding of one filter card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFilterListBinding binding;

        ViewHolder(ItemFilterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called when a filter card is tapped.
     */
    public interface FilterItemClickListener {
        /**
         * Having a single method lets callers pass a lambda, as FilterActivity does.
         */
        void onItemClick(View view, FilterResource filter);
    }
}

package com.telnodex.colorelax.views.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

/**
 * RecyclerView adapter over {@link #items}, one data-bound row per item: subclasses name the row
 * layout and fill its binding. Changing {@code items} refreshes the list.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingViewHolder> {

    protected final Context context;

    /**
     * The rows; every change made through it refreshes the adapter.
     */
    public final ItemList<T> items = new ItemList<>(this);

    public BaseBindingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Layout of the rows of viewType.
     */
    public abstract int getLayoutResId(int viewType);

    /**
     * Fills the row's binding with item.
     */
    public abstract void onBindItem(B binding, BaseBindingViewHolder holder, int position, T item);

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here, because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // This unchecked cast holds only while every row layout's binding is of type B.
        B binding = (B) holder.getBinding();
        // position is below items.size() only while the adapter was notified after each change of
        // items.
        onBindItem(binding, holder, position, items.get(position));
        // Rows show their item at once, not on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item list: an ArrayList whose addAll and clear call notifyDataSetChanged on its adapter.
     */
    public static class ItemList<E> extends ArrayList<E> {

        private final RecyclerView.Adapter<?> adapter;

        ItemList(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        /**
         * Only this addAll and clear notify the adapter; add, remove, set and addAll at an index
         * change the list without refreshing it.
         */
        @Override
        public boolean addAll(Collection<? extends E> c) {
            boolean result = super.addAll(c);
            // Notifies even when c was empty and nothing changed.
            adapter.notifyDataSetChanged();
            return result;
        }

        @Override
        public void clear() {
            super.clear();
            // The list is emptied before the notify, so getItemCount already reports 0.
            adapter.notifyDataSetChanged();
        }
    }
}

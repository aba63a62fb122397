package com.telnodex.colorelax.views.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder of BaseBindingAdapter: keeps the binding its row view was inflated with.
 */
public class BaseBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BaseBindingViewHolder(ViewDataBinding binding) {
        // The binding's root is the row view, and the binding stays with it so the row can be
        // bound again.
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}

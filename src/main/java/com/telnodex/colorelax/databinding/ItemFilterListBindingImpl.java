/*
 * Binds one filter list row from a FilterResource and a click listener. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings loads the filter's id into
 * imageView2 and sets textView3 from its title resource. The inner item layout receives
 * mCallback3, whose clicks reach _internalCallbackOnClick; it forwards the clicked view and the
 * filter current at click time to the listener. The dirty flags are guarded by the instance lock.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemFilterListBindingImpl extends ItemFilterListBinding implements com.telnodex.colorelax.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    private final android.support.constraint.ConstraintLayout itemLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemFilterListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 the inner layout, 2 the image and 3 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView2.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.itemLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.telnodex.colorelax.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((com.telnodex.colorelax.ui.share.FilterAdapter.FilterItemClickListener) variable);
        }
        else if (8 == variableId) {
            setFilter((com.telnodex.colorelax.model.FilterResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.telnodex.colorelax.ui.share.FilterAdapter.FilterItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change alone leaves the views as they are, because the listener is read
            // only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable com.telnodex.colorelax.model.FilterResource Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnodex.colorelax.ui.share.FilterAdapter.FilterItemClickListener listener = mListener;
        int filterId = 0;
        int filterTitle = 0;
        com.telnodex.colorelax.model.FilterResource filter = mFilter;

        // Mask 0x6 is a filter change (0x2) or a full rebind (0x4). After only setListener the
        // flags are 0x1, and 0x1 & 0x6 is 0, so nothing is redrawn.
        if ((dirtyFlags & 0x6L) != 0) {
                if (filter != null) {
                    // read filter.id
                    filterId = filter.getId();
                    // read filter.title
                    filterTitle = filter.getTitle();
                }

                // With a null filter, both filterId and filterTitle stay 0, and those zeros are
                // what the image adapter and setText receive.
                com.telnodex.colorelax.ui.CustomBindingAdapter.loadImage(this.imageView2, filterId);
            // the title is a string resource id
            this.textView3.setText(filterTitle);
        }
        // mCallback3 is fixed for the binding's life, so a full rebind is the only time it needs
        // attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telnodex.colorelax.model.FilterResource filter = mFilter;
        com.telnodex.colorelax.ui.share.FilterAdapter.FilterItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // listener.onItemClick(filter)
        if (listenerJavaLangObjectNull) {
            // The filter passed on may be null, and nothing happens while no listener is set.
            listener.onItemClick(callbackArg_0, filter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): filter
        flag 2 (0x4L): null
    flag mapping end*/
}

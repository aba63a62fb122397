/*
 * Binds one feedback-image row from an item, an adapter acting as listener, and a position. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings loads the
 * item's image URL into imageView3 and installs mCallback2 on imageView5. A tap on imageView5
 * reaches _internalCallbackOnClick, which passes the position current at tap time to the adapter.
 * The setters and executeBindings share the flags under the instance lock.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemFeedbackImageBindingImpl extends ItemFeedbackImageBinding implements com.telnodex.colorelax.generated.callback.OnClickListener.Listener {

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
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * All bits start set; invalidateAll in the constructor leaves only 0x8, the full-rebind bit,
     * for the first pass.
     */
    private long mDirtyFlags = -1;

    public ItemFeedbackImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView3.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.telnodex.colorelax.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((com.telnodex.colorelax.ui.setting.FeedbackFragment.FeedbackImageItem) variable);
        }
        else if (3 == variableId) {
            setListener((com.telnodex.colorelax.ui.setting.FeedbackImageAdapter) variable);
        }
        else if (12 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.telnodex.colorelax.ui.setting.FeedbackFragment.FeedbackImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.telnodex.colorelax.ui.setting.FeedbackImageAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener and position (0x4) are only read in the click callback. Changing either
            // one alone makes executeBindings do nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter running meanwhile
            // triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnodex.colorelax.ui.setting.FeedbackFragment.FeedbackImageItem item = mItem;
        com.telnodex.colorelax.ui.setting.FeedbackImageAdapter listener = mListener;
        java.lang.String itemImageUrl = null;
        java.lang.Integer position = mPosition;

        // Mask 0x9 is an item change (0x1) or a full rebind (0x8). For example, setPosition alone
        // gives flags 0x4, and 0x4 & 0x9 is 0, so no image reload happens. With a null item, null
        // is passed as the URL.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }

                com.telnodex.colorelax.ui.CustomBindingAdapter.loadImageGlide(this.imageView3, itemImageUrl);
        }
        // The handler never changes, so it is set only on the full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView5.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        com.telnodex.colorelax.ui.setting.FeedbackImageAdapter listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // listener.onItemClick(position)
        if (listenerJavaLangObjectNull) {
            // Taps are ignored until an adapter is set. The position may be null if setPosition
            // was never called.
            listener.onItemClick(position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}

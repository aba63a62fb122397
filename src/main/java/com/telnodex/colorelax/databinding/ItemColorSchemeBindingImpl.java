/*
 * Binds one color-scheme list row. The setters store a ColorScheme and a click listener, mark a
 * dirty bit and request a rebind. executeBindings later pushes the scheme into the image and text
 * views through CustomBindingAdapter. A click on the root layout goes through mCallback1 into
 * _internalCallbackOnClick, which reads the listener and scheme at click time. The setters and
 * executeBindings share the dirty bits under the instance lock.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemColorSchemeBindingImpl extends ItemColorSchemeBinding implements com.telnodex.colorelax.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to the full-rebind
     * bit 0x4, so the first pass binds the scheme views and installs the click handler.
     */
    private long mDirtyFlags = -1;

    public ItemColorSchemeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColorSchemeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.telnodex.colorelax.generated.callback.OnClickListener(this, 1);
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
            setListener((com.telnodex.colorelax.ui.draw.ColorSchemeAdapter.OnColorSchemeItemClickListener) variable);
        }
        else if (2 == variableId) {
            setScheme((com.telnodex.colorelax.model.ColorScheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.telnodex.colorelax.ui.draw.ColorSchemeAdapter.OnColorSchemeItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // A listener change alone causes no view updates. executeBindings ignores bit 0x1 on
            // its own, because the listener is read only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setScheme(@Nullable com.telnodex.colorelax.model.ColorScheme Scheme) {
        this.mScheme = Scheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnodex.colorelax.ui.draw.ColorSchemeAdapter.OnColorSchemeItemClickListener listener = mListener;
        com.telnodex.colorelax.model.ColorScheme scheme = mScheme;
        // Mask 0x6 covers a scheme change (0x2) and a full rebind (0x4). For example, after only
        // setListener the flags are 0x1, and 0x1 & 0x6 is 0, so the views stay untouched. A null
        // scheme is still passed to both adapters.
        if ((dirtyFlags & 0x6L) != 0) {
            com.telnodex.colorelax.ui.CustomBindingAdapter.loadColorResourceRect(this.imageView, scheme);
            com.telnodex.colorelax.ui.CustomBindingAdapter.bindTextColorScheme(this.textView2, scheme);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telnodex.colorelax.ui.draw.ColorSchemeAdapter.OnColorSchemeItemClickListener listener = mListener;
        com.telnodex.colorelax.model.ColorScheme scheme = mScheme;
        // listener != null
        boolean listenerOnItemClickSchemeJavaLangObjectNull = (listener) != (null);
        // listener.onItemClick(scheme)
        if (listenerOnItemClickSchemeJavaLangObjectNull) {
            // A missing listener drops the click silently. The scheme passed on may be null.
            listener.onItemClick(callbackArg_0, scheme);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): scheme
        flag 2 (0x4L): null
    flag mapping end*/
}

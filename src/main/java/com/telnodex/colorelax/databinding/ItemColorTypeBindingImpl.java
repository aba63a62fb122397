/*
 * Binds one color-type row: setElement stores a ColorElement, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then loads the element's resource string into iconType and hands the
 * element to the text adapter. There is no click handling. The only other bit, 0x2, comes from
 * invalidateAll in the constructor and forces the first full bind.
 */
package com.telnodex.colorelax.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemColorTypeBindingImpl extends ItemColorTypeBinding  {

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
    /**
     * Initially all bits are set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemColorTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemColorTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconType.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Ids other than 13 are left unhandled, and the call returns false.
        if (13 == variableId) {
            setElement((com.telnodex.colorelax.model.ColorElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setElement(@Nullable com.telnodex.colorelax.model.ColorElement Element) {
        this.mElement = Element;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setter uses, so a change made
            // during this pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnodex.colorelax.model.ColorElement element = mElement;
        java.lang.String elementResourceString = null;

        // Mask 0x3 spans both bits, so either an element change or a full rebind refreshes both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null element the resource string stays null. Null is still passed to
                // loadImageFromAsset, and the null element is passed to bindTextColorElement.
                if (element != null) {
                    // read element.resource
                    elementResourceString = element.getResource();
                }

            com.telnodex.colorelax.ui.CustomBindingAdapter.loadImageFromAsset(this.iconType, elementResourceString);
            com.telnodex.colorelax.ui.CustomBindingAdapter.bindTextColorElement(this.textView, element);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): element
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Pulls the eighteen views with ids of the painting operation dialog out of the inflated tree and
 * hands them to the base binding. The static table gives each view a slot, and the private
 * constructor casts the slots to guidelines, images and relative layouts in the order the
 * superclass expects. The layout has no variables or expressions, so the bind pass that
 * invalidateAll schedules only clears the dirty flag.
 */
package com.telnodex.colorelax.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnodex.colorelax.R;

public class DialogPaintingOperateNewBindingImpl extends DialogPaintingOperateNewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the guidelines, slots 6 and 7 the close and content images, and slots
        // 8 to 18 seven action rows, four of them followed by their own icon.
        sViewsWithIds.put(R.id.hgl_dpon_common_top, 1);
        sViewsWithIds.put(R.id.hgl_dpon_common_bottom, 2);
        sViewsWithIds.put(R.id.vgl_dpon_common_left, 3);
        sViewsWithIds.put(R.id.vgl_dpon_common_right, 4);
        sViewsWithIds.put(R.id.hgl_dpon_img_top, 5);
        sViewsWithIds.put(R.id.iv_dpon_close, 6);
        sViewsWithIds.put(R.id.iv_dpon_content, 7);
        sViewsWithIds.put(R.id.rl_dpon_redraw, 8);
        sViewsWithIds.put(R.id.iv_dopn_redraw, 9);
        sViewsWithIds.put(R.id.rl_dpon_continue, 10);
        sViewsWithIds.put(R.id.iv_dpon_continue, 11);
        sViewsWithIds.put(R.id.rl_dpon_share, 12);
        sViewsWithIds.put(R.id.rl_dpon_publish, 13);
        sViewsWithIds.put(R.id.iv_dpon_publish, 14);
        sViewsWithIds.put(R.id.rl_dpon_get, 15);
        sViewsWithIds.put(R.id.iv_dpon_get, 16);
        sViewsWithIds.put(R.id.rl_dpon_copy, 17);
        sViewsWithIds.put(R.id.rl_dpon_delete, 18);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogPaintingOperateNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 for the root and 1 to 18 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogPaintingOperateNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order of the superclass parameters, not in slot order: the guidelines in
        // slots 2, 1 and 5 first, then the icons, then the rows, and the guidelines in slots 3 and
        // 4 last.
        super(bindingComponent, root, 0
            , (android.support.constraint.Guideline) bindings[2]
            , (android.support.constraint.Guideline) bindings[1]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.support.constraint.Guideline) bindings[3]
            , (android.support.constraint.Guideline) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings reports true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings take, so a call
     * from another thread sees a finished write.
     */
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
            return variableSet;
    }

    /**
     * No observable objects are registered, since the local field count is 0, so there is no
     * change to react to and false comes back.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step; the copy in dirtyFlags is not read again,
     * because no view depends on a flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The layout has no expressions: clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
      flag mapping end*/
}

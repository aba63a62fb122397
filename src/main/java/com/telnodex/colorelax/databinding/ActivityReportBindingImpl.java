/*
 * Binds the activity_report layout: it locates all views in one pass and keeps six indicator
 * ImageViews as private fields. It shows at most one of them, the one whose position equals the
 * selected index. Two flags share mDirtyFlags: bit 0 marks a new or changed ObservableInt, and bit
 * 1 marks a full invalidation. setSelectedIndex and onFieldChange set bit 0 and request a rebind.
 * executeBindings later copies and clears the flags under the instance lock, reads the current int
 * and sets each indicator's visibility.
 */
package com.telnodex.colorelax.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnodex.colorelax.R;

public class ActivityReportBindingImpl extends ActivityReportBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 7 to 21. Slots 0 to 6 are not
        // listed; the constructor reads them as the root ConstraintLayout and the six indicator
        // ImageViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hgl_report_title_bottom, 7);
        sViewsWithIds.put(R.id.hgl_report_type_bottom, 8);
        sViewsWithIds.put(R.id.hgl_report_content_top, 9);
        sViewsWithIds.put(R.id.hgl_report_content_bottom, 10);
        sViewsWithIds.put(R.id.iv_report_back, 11);
        sViewsWithIds.put(R.id.iv_report_logo, 12);
        sViewsWithIds.put(R.id.rl_report_politics, 13);
        sViewsWithIds.put(R.id.rl_report_salacity, 14);
        sViewsWithIds.put(R.id.rl_report_fake, 15);
        sViewsWithIds.put(R.id.rl_report_abuse, 16);
        sViewsWithIds.put(R.id.rl_report_btr, 17);
        sViewsWithIds.put(R.id.rl_report_other, 18);
        sViewsWithIds.put(R.id.et_report_content, 19);
        sViewsWithIds.put(R.id.tv_report_limit, 20);
        sViewsWithIds.put(R.id.tv_report, 21);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView1 through mboundView6 are the indicators for index values 0 through 5, in that
     * order; executeBindings only ever changes their visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ActivityReportBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: the root, the six indicators and the fifteen ids listed
        // in sViewsWithIds (1 + 6 + 15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount because exactly one observable, the selected index, is
        // tracked in local field slot 0. Each cast picks a view by its slot number, so changing
        // the slots in sViewsWithIds means changing these indexes too.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[19]
            , (android.support.constraint.Guideline) bindings[10]
            , (android.support.constraint.Guideline) bindings[9]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that were only needed to find these views while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Forces a first pass that sets all six visibilities even before any index is supplied.
        // With no index yet, the value reads as 0, so only mboundView1 is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 1 alone makes executeBindings refresh everything,
                // so any pending bit 0 adds nothing.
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
        // 7 is the variable id this binding uses for selectedIndex, and any other id returns
        // false. A value that is not an ObservableInt throws ClassCastException at this cast.
        if (7 == variableId) {
            setSelectedIndex((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable android.databinding.ObservableInt SelectedIndex) {
        // Moves the change listener in local field slot 0 from any previous ObservableInt to this
        // one, so later set calls on it arrive at onFieldChange.
        updateRegistration(0, SelectedIndex);
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 7 changed, before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so events for any other slot are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedIndex((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedIndex(android.databinding.ObservableInt SelectedIndex, int fieldId) {
        // fieldId 0 means the ObservableInt's whole value changed. Any other field id leaves the
        // flags untouched and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving after this point sets a
            // fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndexGet = 0;
        android.databinding.ObservableInt selectedIndex = mSelectedIndex;
        boolean selectedIndexIs5 = false;
        boolean selectedIndexIs0 = false;
        boolean selectedIndexIs3 = false;
        boolean selectedIndexIs1 = false;
        boolean selectedIndexIs4 = false;
        boolean selectedIndexIs2 = false;

        // 0x3L covers both the index bit and the invalidate-all bit. When neither is set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ObservableInt leaves the value at 0, which selects the first indicator.
                if (selectedIndex != null) {
                    // read selectedIndex.get()
                    selectedIndexGet = selectedIndex.get();
                }


                // read (selectedIndex.get()) == (5)
                selectedIndexIs5 = (selectedIndexGet) == (5);
                // read (selectedIndex.get()) == (0)
                selectedIndexIs0 = (selectedIndexGet) == (0);
                // read (selectedIndex.get()) == (3)
                selectedIndexIs3 = (selectedIndexGet) == (3);
                // read (selectedIndex.get()) == (1)
                selectedIndexIs1 = (selectedIndexGet) == (1);
                // read (selectedIndex.get()) == (4)
                selectedIndexIs4 = (selectedIndexGet) == (4);
                // read (selectedIndex.get()) == (2)
                selectedIndexIs2 = (selectedIndexGet) == (2);


                // Each comparison sets one bit of a pair in the local copy only. For example, a
                // value of 5 adds 0x800 and any other value adds 0x400.
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs5) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs0) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs3) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs4) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(selectedIndexIs2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an index of 2 makes only selectedIndexIs2 true, so mboundView3 is VISIBLE
            // and the other five are GONE and take no space. A value outside 0 to 5 hides all six.
            this.mboundView1.setVisibility((selectedIndexIs0) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility((selectedIndexIs1) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView3.setVisibility((selectedIndexIs2) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView4.setVisibility((selectedIndexIs3) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView5.setVisibility((selectedIndexIs4) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView6.setVisibility((selectedIndexIs5) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedIndex
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}

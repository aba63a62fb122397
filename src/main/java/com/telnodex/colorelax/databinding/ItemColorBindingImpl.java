package com.telnodex.colorelax.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnodex.colorelax.R;

/**
 * Fills llItemColor with one swatch per colour of the scheme: a FrameLayout whose child 0 shows the
 * colour (CustomBindingAdapter.loadResource) and child 1 the check mark, visible only for the
 * checked colour. A swatch tap reports the swatch, its colour and its index to the listener.
 */
public class ItemColorBindingImpl extends ItemColorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_color, 1);
    }
    /**
     * Side and margin of one swatch, in dp.
     */
    private static final int SWATCH_SIZE_DP = 40;
    /**
     * Example: at density 2.0 a swatch is 80 px square with 8 px margins. At 1.33 it is 53 px and
     * 5 px, because the int cast drops the fraction.
     */
    private static final int SWATCH_MARGIN_DP = 4;
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public ItemColorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 for the root and 1 for the swatch row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemColorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the full pass, which builds the swatches even before a scheme is
                // set.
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
        // Ids 3 and 2 must equal the ids that setListener and setScheme pass to
        // notifyPropertyChanged. Any other id returns false and leaves both variables unchanged.
        if (3 == variableId) {
            setListener((com.telnodex.colorelax.ui.draw.ColorAdapter.OnColorItemClickListener) variable);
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
    public void setListener(@Nullable com.telnodex.colorelax.ui.draw.ColorAdapter.OnColorItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Not tested in executeBindings: a swatch tap reads the listener when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind defers the pass, so setting the listener and then the scheme produces one
        // executeBindings, not two.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The scheme is read after the flags are taken. A setScheme that runs after the lock is
        // released sets its bit again and causes another pass.
        com.telnodex.colorelax.model.ColorScheme scheme = mScheme;
        java.util.List<com.telnodex.colorelax.model.ColorItem> schemeList = null;

        // 0x6 is the scheme bit or the full-pass bit. The same scheme set again (a row refresh
        // after a check change) rebuilds the swatches, so check marks follow the items.
        if ((dirtyFlags & 0x6L) != 0) {
                if (scheme != null) {
                    // read scheme.list
                    schemeList = scheme.getList();
                }
                // Runs with a null list when the scheme or its list is null, which leaves the row
                // empty rather than keeping stale swatches.
                bindSwatches(this.llItemColor, schemeList);
        }
    }

    /**
     * Replaces the row's swatches with one per item; a null list leaves the row empty.
     */
    private void bindSwatches(android.widget.LinearLayout row, java.util.List<com.telnodex.colorelax.model.ColorItem> list) {
        // Every pass starts from an empty row, so earlier swatches and their click handlers, which
        // hold the old items, are dropped.
        row.removeAllViews();
        if (list == null) {
            return;
        }
        android.content.Context context = row.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (SWATCH_SIZE_DP * density);
        int margin = (int) (SWATCH_MARGIN_DP * density);
        for (int i = 0; i < list.size(); i++) {
            final com.telnodex.colorelax.model.ColorItem colorItem = list.get(i);
            // A final copy of i gives each click handler its own index; the loop variable itself
            // cannot be captured.
            final int index = i;
            android.widget.FrameLayout swatch = new android.widget.FrameLayout(context);
            // child 0: the colour
            android.widget.ImageView colorView = new android.widget.ImageView(context);
            colorView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            // Child order sets drawing order: the colour goes in first, so the check mark added
            // after it draws on top.
            swatch.addView(colorView, new android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            com.telnodex.colorelax.ui.CustomBindingAdapter.loadResource(colorView, colorItem);
            // child 1: the check mark
            android.widget.ImageView checkView = new android.widget.ImageView(context);
            checkView.setImageResource(R.mipmap.ic_check);
            // The checked state is read only while the swatch is built. A later change to the item
            // shows only after the scheme is set again or a full pass runs.
            checkView.setVisibility(colorItem.getChecked() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The check mark is half the swatch side and centred, e.g. 40 px inside an 80 px
            // swatch at density 2.0.
            swatch.addView(checkView, new android.widget.FrameLayout.LayoutParams(size / 2, size / 2, android.view.Gravity.CENTER));
            swatch.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // localize the listener: the one set last gets the tap
                    com.telnodex.colorelax.ui.draw.ColorAdapter.OnColorItemClickListener listener = mListener;
                    if ((listener) != (null)) {
                        // index is the item's position in the scheme's list when the row was
                        // built.
                        listener.onColorItemClick(view, colorItem, index);
                    }
                }
            });
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            // The margin applies on all four sides, so neighbouring swatches sit two margins
            // apart, 16 px at density 2.0.
            row.addView(swatch, params);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): scheme
        flag 2 (0x4L): null
    flag mapping end*/
}

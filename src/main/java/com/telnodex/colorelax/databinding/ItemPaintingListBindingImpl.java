package com.telnodex.colorelax.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnodex.colorelax.R;

/**
 * Binds a painting tile: the painting's list image loads into ivPaintingList, the lock and video
 * icons show only while their flags are true, and a click on the tile reports the clicked view and
 * the current painting to the listener.
 */
public class ItemPaintingListBindingImpl extends ItemPaintingListBinding implements com.telnodex.colorelax.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the private constructor's casts: 1 is the painting image, 2
        // the lock icon and 3 the video icon.
        sViewsWithIds.put(R.id.iv_painting_list, 1);
        sViewsWithIds.put(R.id.iv_painting_lock, 2);
        sViewsWithIds.put(R.id.iv_painting_video, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemPaintingListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 for the root and 1 to 3 for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaintingListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, list, lock and video, which here is also slot order 1
        // to 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.telnodex.colorelax.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with the full-pass bit. That first pass attaches
        // mCallback4, so the callback must be assigned above this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks the full pass: it redraws every view and attaches the click
                // handler once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 11, 9 and 5 must equal the ids that the matching setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setListener((com.telnodex.colorelax.ui.album.OnAlbumItemClickListener) variable);
        }
        else if (11 == variableId) {
            setLock((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setPainting((com.telnodex.colorelax.model.Painting) variable);
        }
        else if (5 == variableId) {
            setVideo((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.telnodex.colorelax.ui.album.OnAlbumItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Not tested in executeBindings: the click callback reads the listener when the click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLock(@Nullable java.lang.Boolean Lock) {
        this.mLock = Lock;
        synchronized(this) {
            // 0x2 reaches only the lock icon: 0x2 & 0x12 is non-zero, while 0x2 & 0x14 and 0x2 &
            // 0x18 are zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPainting(@Nullable com.telnodex.colorelax.model.Painting Painting) {
        this.mPainting = Painting;
        synchronized(this) {
            // 0x4 reaches only the image: 0x4 & 0x14 = 0x4, so a new painting reloads the image
            // without touching the icons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable java.lang.Boolean Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits that a setter sets after this point are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean lock = mLock;
        com.telnodex.colorelax.model.Painting painting = mPainting;
        java.lang.Boolean video = mVideo;
        // Stays null unless a painting is present, which the loader below then receives.
        java.lang.String paintingImg = null;

        // 0x14 is the painting bit or the full-pass bit.
        if ((dirtyFlags & 0x14L) != 0) {
                if (painting != null) {
                    // read painting.img
                    paintingImg = painting.getImg();
                }

                // A null painting passes a null path to the loader.
                com.telnodex.colorelax.ui.CustomBindingAdapter.loadImageGlide(this.ivPaintingList, paintingImg);
        }
        // 0x12 is the lock bit or the full-pass bit; a null lock counts as false.
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivPaintingLock.setVisibility((lock != null && lock) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x18 is the video bit or the full-pass bit; a null video counts as false.
        if ((dirtyFlags & 0x18L) != 0) {
            this.ivPaintingVideo.setVisibility((video != null && video) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Attached only on the full pass. The callback object never changes and reads mListener
        // and mPainting at click time, so later setter passes need not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.telnodex.colorelax.ui.album.OnAlbumItemClickListener listener = mListener;
        com.telnodex.colorelax.model.Painting painting = mPainting;
        // listener.onAlbumItemClick(view, painting); the listener takes a non-null painting, so a
        // click before one is set is dropped like a click without a listener.
        if ((listener) != (null) && (painting) != (null)) {
            // The view passed on is the root, the view mCallback4 is attached to.
            listener.onAlbumItemClick(callbackArg_0, painting);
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
        flag 1 (0x2L): lock
        flag 2 (0x4L): painting
        flag 3 (0x8L): video
        flag 4 (0x10L): null
    flag mapping end*/
}

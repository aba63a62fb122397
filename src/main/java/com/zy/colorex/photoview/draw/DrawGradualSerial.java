package com.zy.colorex.photoview.draw;

import com.zy.colorex.photoview.nativec.MapHandle;

import java.util.HashSet;
import java.util.Set;

/**
 * Groups the gradient draws of one stroke (singleton), as DrawSerial, and fills each region once
 * per stroke: the gradient of a region starts where the stroke entered it instead of following
 * the finger.
 */
public class DrawGradualSerial extends DrawSerial {

    private static DrawGradualSerial sGradualInstance;

    /** Regions already filled in this stroke. */
    private final Set<Integer> mFilledRegions = new HashSet<>();

    /**
     * Private constructor; the super constructor registers the singleton in DrawSerial's group
     * list.
     */
    private DrawGradualSerial() {
    }

    public static synchronized DrawGradualSerial getInstance() {
        if (sGradualInstance == null) {
            sGradualInstance = new DrawGradualSerial();
        }
        return sGradualInstance;
    }

    @Override
    protected boolean accept(BaseImlDraw draw) {
        int region = MapHandle.regionAt(draw.mBitmap, draw.getClickX(), draw.getClickY(),
                draw.getNativeLayerPointer());
        // add is false for a region already filled in this stroke, so later points in it are
        // dropped; points on lines are dropped too.
        return region >= 0 && mFilledRegions.add(region);
    }

    @Override
    public void recycle() {
        super.recycle();
        // Cleared with the stroke, so the next stroke fills every region again.
        mFilledRegions.clear();
    }
}

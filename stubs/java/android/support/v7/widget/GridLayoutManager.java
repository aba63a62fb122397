/*
 * Stand-in for android.support.v7.widget.GridLayoutManager (recyclerview-v7, not served by any
 * registry here). It hands on to the served androidx GridLayoutManager.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * GridLayoutManager under the support name.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

/*
 * Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7, not served by any
 * registry here). It hands on to the served androidx LinearLayoutManager.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * LinearLayoutManager under the support name.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

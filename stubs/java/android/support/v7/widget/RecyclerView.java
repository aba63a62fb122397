/*
 * Stand-in for android.support.v7.widget.RecyclerView (recyclerview-v7, not served by any
 * registry here). It hands on to the served androidx RecyclerView; the nested Adapter,
 * ViewHolder and LayoutManager are the inherited androidx ones.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RecyclerView under the support name, usable as a layout tag.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

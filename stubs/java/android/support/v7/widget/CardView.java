/*
 * Stand-in for android.support.v7.widget.CardView (cardview-v7, not served by any registry
 * here). It hands on to the served androidx CardView.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CardView under the support name, usable as a layout tag.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

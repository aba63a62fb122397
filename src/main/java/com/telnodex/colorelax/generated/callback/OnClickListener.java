package com.telnodex.colorelax.generated.callback;

/**
 * Click listener the binding classes create for a click expression: it hands the click to the
 * binding with the id of the expression, so one binding can serve several clickable views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * sourceId is fixed per expression, so each clickable view gets its own instance.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The id tells the owning binding which view's click expression to run.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by the binding that owns the click expression.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}

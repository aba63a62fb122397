package com.zy.colorex.photoview.painting;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zy.colorex.photoview.nativec.MapHandle;

/**
 * Builds the region layer of a bitmap off the main thread and hands its handle (0 when the bitmap
 * is null or empty) to the callback on the main thread.
 */
@SuppressWarnings("deprecation")
public class BitmapMappingTask extends AsyncTask<Bitmap, Void, Long> {

    /** Receives the layer handle on the main thread. */
    public interface OnMappingFinishListener {
        void onMappingFinish(long layerPointer);
    }

    private final OnMappingFinishListener mListener;

    public BitmapMappingTask(OnMappingFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected Long doInBackground(Bitmap... bitmaps) {
        // With no bitmap passed the task still runs and maps null.
        Bitmap bitmap = bitmaps.length > 0 ? bitmaps[0] : null;
        return MapHandle.createLayer(bitmap);
    }

    @Override
    protected void onPostExecute(Long layerPointer) {
        // With no listener the handle that was built is handed to no one.
        if (mListener != null) {
            mListener.onMappingFinish(layerPointer);
        }
    }
}

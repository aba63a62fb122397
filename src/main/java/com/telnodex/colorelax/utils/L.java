package com.telnodex.colorelax.utils;

import android.util.Log;

/**
 * Short form of the app's info log.
 */
public class L {
    /**
     * Every message goes out at info level under this one tag.
     */
    private static final String TAG = "Colorelax";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}

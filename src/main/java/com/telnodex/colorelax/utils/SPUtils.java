package com.telnodex.colorelax.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small string settings, kept in the SharedPreferences file "CRLocal".
 */
public class SPUtils {
    private static final String FILE_NAME = "CRLocal";

    private static SharedPreferences preferences(Context context) {
        // Private mode, so only this app reads the file.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value of key, null when none is stored. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk later, but a getString right after already returns the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}

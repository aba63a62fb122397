/*
 * Stand-in for android.support.v4.app.FragmentActivity (support library, not served by any
 * registry here). It is a plain framework activity whose fragments are framework fragments.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * Activity that hands out its framework fragment manager under the support name.
 */
public class FragmentActivity extends Activity {

    /**
     * The support wrapper around {@link #getFragmentManager()}.
     */
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call; the library returns one manager.
        return new FragmentManager(getFragmentManager());
    }
}

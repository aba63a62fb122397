/*
 * Stand-in for android.support.v4.app.FragmentManager (support library, not served by any
 * registry here). It wraps the framework's android.app.FragmentManager of an activity.
 */
package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Support-library fragment manager: hands every call on to the wrapped framework manager.
 */
public class FragmentManager {

    private final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        // Framework transaction type, not the support library's.
        return mManager.beginTransaction();
    }
}

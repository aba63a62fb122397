/*
 * Stand-in for android.support.v4.app.DialogFragment (support library, not served by any
 * registry here). It hands on to the framework's android.app.DialogFragment.
 */
package android.support.v4.app;

/**
 * Support-library name of a dialog fragment: the framework's android.app.DialogFragment, which
 * can also be shown through the support FragmentManager.
 */
public class DialogFragment extends android.app.DialogFragment {

    /**
     * Adds this dialog to the framework manager behind {@code manager} under {@code tag} and
     * commits, as {@link android.app.DialogFragment#show(android.app.FragmentManager, String)}.
     */
    public void show(FragmentManager manager, String tag) {
        show(manager.beginTransaction(), tag);
    }
}

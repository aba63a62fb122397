/*
 * Stand-in for android.support.v7.app.AppCompatDialogFragment (appcompat-v7, not served by any
 * registry here); rxlifecycle2's RxAppCompatDialogFragment extends it.
 */
package android.support.v7.app;

import android.support.v4.app.DialogFragment;

/**
 * Dialog fragment under the appcompat name; the dialog is the framework one.
 */
public class AppCompatDialogFragment extends DialogFragment {
}

/*
 * Stand-in for android.support.v7.app.AppCompatActivity (appcompat-v7, not served by any
 * registry here).
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Base activity of the app's screens; no compat behaviour beyond FragmentActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}

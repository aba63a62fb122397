/*
 * Stand-in for android.support.v4.app.Fragment (support library, not served by any registry
 * here). It hands on to the framework fragment; rxlifecycle2's RxFragment was compiled against
 * this name and calls the lifecycle methods android.app.Fragment already has.
 */
package android.support.v4.app;

/**
 * Support-library name of a fragment: the framework's android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}

package com.telnodex.colorelax.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telnodex.colorelax.ui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities and open dialog fragments: which activity is in front, which dialog
 * fragment was opened last, and whether an activity of the app is started (in the foreground).
 */
public class AppHook implements Application.ActivityLifecycleCallbacks {
    /**
     * register replaces this instance. Take it through get each time rather than keeping a
     * reference.
     */
    private static AppHook instance = new AppHook();

    /** Live activities, the one most recently created or resumed last. */
    private final List<Activity> activities = new ArrayList<>();
    /** Open dialog fragments, the latest last. */
    private final List<BaseDialogFragment<?>> dialogFragments = new ArrayList<>();
    private int startedActivities;

    public static AppHook get() {
        return instance;
    }

    /** Follows the activities of a starting application, with nothing left from an earlier one. */
    public static void register(Application application) {
        // A fresh instance drops the activities, dialogs and started count left from an earlier
        // one.
        instance = new AppHook();
        application.registerActivityLifecycleCallbacks(instance);
    }

    /** Notes a dialog fragment as open (once, however often it joins). */
    public static void joinDialogFragment(BaseDialogFragment<?> dialogFragment) {
        // contains and remove compare with equals, and remove drops only the first match. A second
        // add would leave a copy behind after popDialogFragment.
        if (!instance.dialogFragments.contains(dialogFragment)) {
            instance.dialogFragments.add(dialogFragment);
        }
    }

    public void popDialogFragment(BaseDialogFragment<?> dialogFragment) {
        dialogFragments.remove(dialogFragment);
    }

    /** The dialog fragment opened last that is still open, null when none. */
    public BaseDialogFragment<?> currentDialogFragment() {
        return dialogFragments.isEmpty() ? null : dialogFragments.get(dialogFragments.size() - 1);
    }

    /** The app activity in front (the last created or resumed one still alive), null when none. */
    public AppCompatActivity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Activities that are not an AppCompatActivity are still tracked but are skipped here.
            if (activities.get(i) instanceof AppCompatActivity) {
                return (AppCompatActivity) activities.get(i);
            }
        }
        return null;
    }

    /** True while an activity of the app is started, i.e. the app is in the foreground. */
    public boolean getApplicationValue() {
        return startedActivities > 0;
    }

    private void moveToFront(Activity activity) {
        // Removing first keeps a single entry per activity, always at the end of the list.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToFront(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToFront(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Kept at 0 or above when a stop has no matching start, e.g. for an activity started
        // before register.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}

/*
 * Checks what application start-up leaves behind. The manager singleton reports ads on from the
 * parameter file written before the application exists. One BaseFullScreenActivity is then driven
 * through its lifecycle to show how AppHook follows it. While the activity is resumed it is
 * current and the application value is true. Once paused, stopped and saved the value turns false,
 * and after destroy there is no current activity.
 */
package com.telnodex.colorelax.app;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import com.telnodex.colorelax.model.TelnodexManager;
import com.telnodex.colorelax.model.TelnodexManagerTest;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.colorelax.utils.AppHook;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start-up: the application's context, AppHook and the online parameters. */
@RunWith(RobolectricTestRunner.class)
public class ColorelaxApplicationTest {
    @BeforeClass
    public static void setUpClass() throws Exception {
        // Runs once before any test, so the file already exists when the application reads its
        // online parameters at start.
        TelnodexManagerTest.params("{ZYShowAd:'1'}");
    }

    @After
    public void tearDown() {
        System.clearProperty("zy.params");
    }

    @Test
    public void startSetsContextFollowsActivitiesAndLoadsParameters() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ColorelaxApplication.Companion.getContext());
        assertTrue(TelnodexManager.Companion.singleton(app).getZYShowAd());

        AppHook hook = AppHook.get();
        ActivityController<BaseFullScreenActivity> c = Robolectric.buildActivity(BaseFullScreenActivity.class).setup();
        assertSame(c.get(), hook.currentActivity());
        assertTrue(hook.getApplicationValue());
        c.pause().stop().saveInstanceState(new Bundle());
        assertFalse(hook.getApplicationValue());
        c.destroy();
        assertNull(hook.currentActivity());
    }
}

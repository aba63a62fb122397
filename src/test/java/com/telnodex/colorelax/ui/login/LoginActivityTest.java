/*
 * Opens the login screen three times under Robolectric, each time with a different result code set
 * through MiCommplatform's setLoginCode. It checks that the screen finishes every time and that
 * only the default code sets a user. login starts the screen through its own start method, builds
 * it from the queued intent and returns whether it finished during setup.
 */
package com.telnodex.colorelax.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.telnodex.colorelax.Definition;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Login through the channel stand-in: success sets the user, a cancel or a failure says so and stays logged out. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void after() {
        Definition.USER_BEAN = null;
        // Restores code 0, the default, for the next test.
        MiCommplatform.getInstance().setLoginCode(0);
    }

    private boolean login() {
        LoginActivity.Companion.start(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get().isFinishing();
    }

    @Test
    public void loginCancelAndFailure() {
        assertTrue(login());
        // With the default code the user takes the platform's TEST_UID.
        assertEquals(MiCommplatform.TEST_UID, Definition.USER_BEAN.getUid());

        Definition.USER_BEAN = null;
        // With code -12 no user is set, and a toast starting "Login failed" appears.
        MiCommplatform.getInstance().setLoginCode(-12);
        assertTrue(login());
        assertNull(Definition.USER_BEAN);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login failed"));

        // Code -102 also finishes the screen without setting a user.
        MiCommplatform.getInstance().setLoginCode(-102);
        assertTrue(login());
        assertNull(Definition.USER_BEAN);
    }
}

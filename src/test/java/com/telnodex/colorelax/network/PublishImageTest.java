/*
 * Publishes a small bitmap through PublishImage to the local test server and checks the outcome.
 * publish starts the server and signs in a user with the given session. It then uploads an 8 by 8
 * bitmap for a painting with the given id and waits until a callback stores its text in result.
 * With a session, the gallery on a freshly built MainActivity lists the work first. With an empty
 * session, the error callback receives a message other than the app's generic failure string.
 */
package com.telnodex.colorelax.network;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.model.*;
import com.telnodex.colorelax.ui.MainActivity;
import com.telnodex.colorelax.ui.gallery.GalleryTest;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean.DataBean;

import kotlin.Unit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Publishing to the server stand-in: the gallery lists the work, a server error reaches the error callback. */
@RunWith(RobolectricTestRunner.class)
public class PublishImageTest {
    private String result;

    @After
    public void after() {
        // USER_BEAN is static, so it is cleared to keep the signed-in user from reaching other
        // tests.
        Definition.USER_BEAN = null;
        Glide.tearDown();
    }

    private void publish(String session, int imgid) throws Exception {
        // Starts the server on first use and points the app at its address before the upload.
        TestSupport.server();
        Definition.USER_BEAN = new UserBean("u9", session, "P");
        Painting painting = new Painting();
        painting.setImgid(imgid);
        // Reset before each upload so the wait below ends only on this upload's callback.
        result = null;
        new PublishImage(() -> { result = "ok"; return Unit.INSTANCE; }, m -> { result = m; return Unit.INSTANCE; })
                .uploadFile(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                        painting, new PaintingLocal());
        TestSupport.idleUntil(() -> result != null);
    }

    @Test
    public void publishedWorkIsListed() throws Exception {
        publish("s9", 777);
        assertEquals("ok", result);
        DataBean first = GalleryTest.gallery(Robolectric.buildActivity(MainActivity.class).setup().get()).get(0);
        assertEquals(777, first.getImgId());
        assertEquals("u9", first.getUid());
        assertTrue(first.getImage().contains("/images/upload_"));
    }

    @Test
    public void serverErrorReachesErrorCallback() throws Exception {
        publish("", 777);
        assertNotEquals("ok", result);
        // The error callback passes on a message of its own, neither success nor the generic
        // publish-failed text.
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.net_publish_failed), result);
    }
}

/*
 * Starts MainActivity under Robolectric and waits until the banner has an image and both album
 * lists have items. It then lays the window out at 1080 by 1920, draws it into a bitmap saved as
 * PNG, and checks that the main content container exists.
 */
package com.telnodex.colorelax;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher screen comes up against the server stand-in with its banner, album
 * types and sections, and a screenshot of it is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Glide keeps a process-wide instance, so tearing it down after each test stops its state from
     * carrying into the next.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void launcherShowsHomeContent() throws Exception {
        TestSupport.server();
        // setup() runs the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        ImageView banner = root.findViewById(R.id.iv_album_banner);
        RecyclerView types = root.findViewById(R.id.rv_album_type);
        RecyclerView sections = root.findViewById(R.id.rv_album_common);
        // The null checks come first because && stops at the first false, so getItemCount is never
        // called on a missing adapter.
        TestSupport.idleUntil(() -> banner.getDrawable() != null
                && types.getAdapter() != null && types.getAdapter().getItemCount() > 0
                && sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);

        // Measure and layout must run before draw, at the bitmap's size, so the views fill the
        // screenshot.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist,
        // or the stream fails to open.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect; compress returns false when
            // encoding fails.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        assertNotNull(activity.findViewById(R.id.fl_main_content));
        controller.pause().stop().destroy();
    }
}

/*
 * Checks the share screen. A 40x40 white PNG is written to the cache as the saved work and passed
 * in through FilterActivity's start, and the preview is polled until it shows white. Then the
 * filter at position 3 of the seven is tapped and the preview is polled until its colour changes.
 * Finally, share must start a chooser that wraps a send intent carrying a stream.
 */
package com.telnodex.colorelax.ui.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.model.Painting;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Share screen: the work with its filters, a filter tap changes the preview, share opens the chooser. */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    @After
    public void after() {
        Glide.tearDown();
    }

    private static int centre(ImageView v) {
        // Returns 0 while the preview has no bitmap yet; 0 is not white, so the polls keep
        // waiting.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void filtersApplyAndShareSendsChooser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File work = new File(app.getCacheDir(), "work.png");
        Bitmap white = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(work)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Painting painting = new Painting();
        // Only the local path is set, so the screen has to load the work from that file.
        painting.setFullimgLocal(work.getPath());
        FilterActivity.Companion.start(app, painting);
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImageView preview = a.findViewById(R.id.iv_filter_preview);
        TestSupport.idleUntil(() -> centre(preview) == Color.WHITE);

        RecyclerView filters = a.findViewById(R.id.rv_filter);
        assertEquals(7, filters.getAdapter().getItemCount());
        // Waits until the item at position 3 is laid out, then taps it through child 0 of its
        // view.
        TestSupport.idleUntil(() -> filters.findViewHolderForAdapterPosition(3) != null);
        ((ViewGroup) filters.findViewHolderForAdapterPosition(3).itemView).getChildAt(0).performClick();
        // White has equal red and blue, so red above blue at the centre shows that the filter
        // changed the preview.
        TestSupport.idleUntil(() -> Color.red(centre(preview)) > Color.blue(centre(preview)));

        a.findViewById(R.id.tv_filter_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

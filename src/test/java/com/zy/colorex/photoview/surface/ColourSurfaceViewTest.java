/*
 * Tests the painting view on its own inside a plain activity. setUp gives it the 100x100 cross
 * art, waits for its layer, sizes the surface at 200x400 and selects colour mode with red. Helpers
 * turn bitmap points into view points and send taps, strokes and two-finger gestures, and results
 * are read from the art bitmap b, whose pixels change as the view paints. The tests cover strokes
 * in colour, texture and gradient modes with undo, pinch zoom and pan, surface and layer
 * replacement, and touches that must draw nothing.
 */
package com.zy.colorex.photoview.surface;

import static android.graphics.Color.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.telnodex.colorelax.TestSupport;
import com.zy.colorex.photoview.nativec.MapHandle;
import com.zy.colorex.photoview.surface.IPhotoView.GradualOrientation;
import com.zy.colorex.photoview.surface.IPhotoView.PaintingMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The painting engine as the app joins it: a ColourSurfaceView in an activity, driven by touches. */
@RunWith(RobolectricTestRunner.class)
public class ColourSurfaceViewTest {
    ColourSurfaceView v;
    /**
     * The bitmap handed to the view; painting shows up in its pixels.
     */
    Bitmap b;
    /**
     * The last count passed to the undo listener; -1 means the listener never fired.
     */
    int undo = -1;
    /**
     * Event time, moved forward by every event so that gestures get distinct, increasing times.
     */
    long t = 1000;

    /** 100x100 white, black cross on rows/columns 49-50: four regions. */
    static Bitmap art() {
        Bitmap a = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        a.eraseColor(WHITE);
        for (int i = 0; i < 100; i++) {
            for (int k = 49; k < 51; k++) {
                a.setPixel(k, i, BLACK);
                a.setPixel(i, k, BLACK);
            }
        }
        return a;
    }

    @Before
    public void setUp() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        v = new ColourSurfaceView(a);
        a.setContentView(v);
        v.setBitmap(b = art());
        // Waits until setBitmap has built the layer.
        TestSupport.idleUntil(() -> v.getLayerPointer() != 0);
        v.surfaceCreated(v.getHolder());
        // 200x400 view: bitmap (x, y) shows at (2x, 2y + 100), bands above and below
        v.surfaceChanged(v.getHolder(), 0, 200, 400);
        // The listener keeps the latest undo count in undo.
        v.setOnUndoListener(r -> undo = r);
        v.setMode(PaintingMode.Color);
        v.setColor(RED);
    }

    @After
    public void tearDown() {
        v.surfaceDestroyed(v.getHolder());
        v.onDestroy();
    }

    int px(int x, int y) {
        return b.getPixel(x, y);
    }

    void send(int action, int n, float... xy) {
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            pp[i].id = i;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            // Pointer i gets id i, coordinates xy[2i] and xy[2i + 1], and pressure 1.
            pc[i].pressure = 1;
        }
        // Uses precision 1 on both axes, with no device, source or flags.
        v.dispatchTouchEvent(MotionEvent.obtain(0, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        t += 20;
    }

    void tapView(float x, float y) {
        send(MotionEvent.ACTION_DOWN, 1, x, y);
        send(MotionEvent.ACTION_UP, 1, x, y);
        // A 500 ms gap after each tap and stroke keeps gestures apart in time.
        t += 500;
    }

    void tap(int x, int y) {
        // Applies scale 2 and the 100-pixel band on top; the +1 lands in the middle of the 2x2
        // block, so bitmap (20, 20) becomes view (41, 141).
        tapView(2 * x + 1, 2 * y + 101);
    }

    /** One finger through bitmap points x0, y0, x1, y1, ... */
    void stroke(int... p) {
        send(MotionEvent.ACTION_DOWN, 1, 2 * p[0] + 1, 2 * p[1] + 101);
        t += 150;
        // The moves pass through every point, the first one included.
        for (int i = 0; i < p.length; i += 2) send(MotionEvent.ACTION_MOVE, 1, 2 * p[i] + 1, 2 * p[i + 1] + 101);
        send(MotionEvent.ACTION_UP, 1, 2 * p[p.length - 2] + 1, 2 * p[p.length - 1] + 101);
        t += 500;
    }

    @Test
    public void strokeFillsEachRegionCrossedWithOneUndoEntry() {
        // A vertical stroke at x = 20 crosses the top-left and bottom-left regions and fills both,
        // while the top-right region stays white.
        stroke(20, 20, 20, 40, 20, 60, 20, 80);
        assertEquals(RED, px(5, 5));
        assertEquals(RED, px(5, 95));
        assertEquals(WHITE, px(95, 5));
        Bitmap tex = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        tex.eraseColor(YELLOW);
        v.setTexture(tex);
        v.setMode(PaintingMode.Texture);
        // With a 2x2 yellow texture, a stroke at x = 80 fills both right-hand regions.
        stroke(80, 20, 80, 80);
        assertEquals(YELLOW, px(95, 5));
        assertEquals(YELLOW, px(95, 95));
        v.setMode(PaintingMode.Gradual);
        v.setStartColor(BLUE);
        v.setEndColor(GREEN);
        v.setOrientation(GradualOrientation.horizontal);
        // A horizontal blue-to-green stroke along row 20 crosses both top regions.
        stroke(20, 20, 40, 20, 60, 20, 80, 20);
        assertEquals(BLUE, px(20, 5));
        assertEquals(BLUE, px(60, 5));
        assertNotEquals(BLUE, px(80, 5));
        // Three strokes make three undo entries even though each crossed two regions. Undo takes
        // back only the last one, so the earlier red and yellow show again.
        assertEquals(3, undo);
        v.undo();
        assertEquals(RED, px(5, 5));
        assertEquals(YELLOW, px(95, 5));
    }

    @Test
    public void pinchZoomsDragPansAndTapsHitTheShownRegion() {
        // A copy of the shown part of the bitmap from before the gesture.
        Rect fit = new Rect(v.getRectSrc());
        send(MotionEvent.ACTION_DOWN, 1, 60, 150);
        // The second finger goes down as pointer index 1.
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 60, 150, 140, 250);
        // The fingers move apart by 4 and 5 pixels per step on each axis, so the shown part of the
        // bitmap gets smaller.
        for (int i = 1; i <= 10; i++) send(MotionEvent.ACTION_MOVE, 2, 60 - 4 * i, 150 - 5 * i, 140 + 4 * i, 250 + 5 * i);
        Rect zoomed = new Rect(v.getRectSrc());
        assertTrue(zoomed.width() < fit.width());
        // Both fingers then move right by 3 per step at a fixed distance, which pans without
        // zooming: the shown part moves left and keeps its width within 1.
        for (int i = 1; i <= 10; i++) send(MotionEvent.ACTION_MOVE, 2, 20 + 3 * i, 100, 180 + 3 * i, 300);
        send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 50, 100, 210, 300);
        send(MotionEvent.ACTION_UP, 1, 50, 100);
        Rect s = v.getRectSrc();
        assertTrue(s.left < zoomed.left);
        assertEquals(zoomed.width(), s.width(), 1);
        // bitmap (45, 45) is in the top-left region; unzoomed, this view point would be top-right
        tapView((45.5f - s.left) * 200 / s.width(), (45.5f - s.top) * 400 / s.height());
        assertEquals(RED, px(10, 10));
        assertEquals(WHITE, px(60, 10));
    }

    @Test
    public void surfaceGoesAtOnceAndANewPictureReleasesTheOldLayer() {
        ColourSurfaceView fresh = new ColourSurfaceView(v.getContext());
        // A view whose surface is created and destroyed at once, with no picture set.
        fresh.surfaceCreated(fresh.getHolder());
        fresh.surfaceDestroyed(fresh.getHolder());
        long old = v.getLayerPointer();
        v.setBitmap(art());
        TestSupport.idleUntil(() -> v.getLayerPointer() != old);
        // After the layer is replaced, a lookup at (20, 20), inside the top-left region, through
        // the old pointer returns LINE.
        assertEquals(MapHandle.LINE, MapHandle.regionAt(b, 20, 20, old));
    }

    @Test
    public void nothingIsDrawnOnALineOutsideThePictureOrBeforeTheLayer() {
        // (49, 80) is on the cross's vertical line, while (20, -30) and (20, 120) map to view rows
        // 41 and 341, in the bands above and below the picture.
        tap(49, 80);
        tap(20, -30);
        tap(20, 120);
        // A stroke that starts and stays in the top band.
        stroke(20, -30, 20, -40);
        assertTrue(b.sameAs(art()));
        assertEquals(-1, undo);
        ColourSurfaceView main = v;
        // A second view gets a picture and a size but no wait, so its layer pointer is still 0
        // when it is touched.
        v = new ColourSurfaceView(main.getContext());
        Bitmap fresh = art();
        v.setBitmap(fresh);
        v.surfaceChanged(v.getHolder(), 0, 200, 400);
        v.setOnUndoListener(r -> undo = r);
        v.setMode(PaintingMode.Color);
        v.setColor(RED);
        assertEquals(0, v.getLayerPointer());
        tap(20, 20);
        v.setMode(PaintingMode.Line);
        stroke(10, 20, 90, 20);
        // Restores the first view for tearDown.
        v = main;
        assertTrue(fresh.sameAs(art()));
        assertEquals(-1, undo);
    }
}

/*
 * Drives the drawing screen under Robolectric the way the app launches it, then checks fills,
 * palettes, line mode, the custom colour picker, the palette sheet, undo and redo, saving on exit
 * and the recent-colour list. Each test calls open, which starts the activity from the intent that
 * DrawActivity's start queues, sizes the surface by hand and waits for the painting layer. Touches
 * then go straight to the surface, and results are read from its bitmap. Swatch helpers read
 * colours and check marks from the palette rows. The fields c, a and s hold one open screen per
 * test, and tearDown closes it and clears the static recent list so that tests stay apart.
 */
package com.telnodex.colorelax.ui.draw;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.model.*;
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity;
import com.telnodex.colorelax.views.recyclerview.BaseBindingAdapter;
import com.zy.colorex.photoview.surface.ColourSurfaceView;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drawing screen opened as the app opens it, on the server's line art 101 (64x64, cross at 24/25). */
@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * The colour of unpainted picture pixels, used to check that a region was left alone.
     */
    static final int W = Color.WHITE;
    /**
     * Set by open and cleared by close, so a null controller means no screen is open.
     */
    ActivityController<DrawActivity> c;
    DrawActivity a;
    ColourSurfaceView s;

    @After
    public void tearDown() throws Exception {
        close();
        // The recent list is static, so entries recorded in one test would otherwise show up in
        // the next.
        RecentlyColorItem.Companion.getRecentList().clear();
        Glide.tearDown();
    }

    Painting painting() throws Exception {
        Painting p = new Painting();
        p.setImgid(101);
        // The image comes from the local test server, and the URL is built from the port that
        // server reports.
        p.setFullimg("http://127.0.0.1:" + TestSupport.server().getPort() + "/images/line_101.png");
        return p;
    }

    void open(Painting p) {
        Application app = RuntimeEnvironment.getApplication();
        // Starting through the app's own entry point and then building the activity from the
        // queued intent gives the activity the same extras the app would pass.
        DrawActivity.Companion.start(app, p, true);
        c = Robolectric.buildActivity(DrawActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        a = c.get();
        s = a.findViewById(R.id.surface_draw);
        // The surface callbacks are called by hand with a 64x64 size to match the 64x64 art, so
        // view and bitmap coordinates agree: a tap at (10, 10) hits bitmap pixel (10, 10).
        s.surfaceCreated(s.getHolder());
        s.surfaceChanged(s.getHolder(), PixelFormat.RGBA_8888, 64, 64);
        // Taps made before the layer exists paint nothing, so every test waits here until the
        // layer pointer is non-zero.
        TestSupport.idleUntil(() -> s.getLayerPointer() != 0);
    }

    void close() throws Exception {
        // Lets tearDown run safely after a test has already closed the screen itself.
        if (c == null) return;
        Thread.sleep(200);
        s.surfaceDestroyed(s.getHolder());
        // Closing the screen is where the work gets saved; undoRedoAndLeavingSavesWork reads the
        // saved record right after this.
        c.pause().stop().destroy();
        c = null;
    }

    static void run(long ms) {
        // Advances the main looper's clock by ms and runs whatever falls due, which is how the
        // 3500 ms hide of the line controls is reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    ViewGroup sw(int row, int i) {
        // Lets the palette list settle after a click or a palette switch before a view holder is
        // looked up.
        run(50);
        RecyclerView rv = a.findViewById(R.id.rv_draw_colors);
        // Each row holds its swatches inside ll_item_color. Child 0 of a swatch is the image with
        // its colour, and child 1 is the check mark whose visibility the tests read.
        return (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.ll_item_color)).getChildAt(i);
    }

    static int col(View v) {
        Bitmap b = ((BitmapDrawable) ((ImageView) ((ViewGroup) v).getChildAt(0)).getDrawable()).getBitmap();
        // Reads the centre pixel of the swatch image's bitmap.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    int pick(int row, int i) {
        View v = sw(row, i);
        v.performClick();
        return col(v);
    }

    int px(int x, int y) {
        return s.getBitmap().getPixel(x, y);
    }

    void touch(View v, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime, with no meta state.
        v.dispatchTouchEvent(obtain(t, t, action, x, y, 0));
    }

    void tap(int x, int y) {
        touch(s, ACTION_DOWN, x, y);
        touch(s, ACTION_UP, x, y);
    }

    SchemeChooseFragment sheet() {
        // The palette button opens the sheet, which is then found by its "scheme" tag.
        a.findViewById(R.id.btn_draw_palette).performClick();
        run(50);
        return (SchemeChooseFragment) a.getFragmentManager().findFragmentByTag("scheme");
    }

    void choose(String key) {
        entry(sheet(), key);
    }

    void entry(SchemeChooseFragment f, String key) {
        RecyclerView list = f.getView().findViewById(R.id.list);
        // Items are matched on their getTexten value; every match is clicked, and a key with no
        // match clicks nothing.
        List<ColorElement> items = ((BaseBindingAdapter<ColorElement, ?>) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getTexten().equals(key)) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Gives the sheet's palette switch 400 ms to finish.
        run(400);
    }

    @Test
    public void showsPictureAndPaletteRows() throws Exception {
        open(painting());
        // (10, 10) lies in the top-left region, and (24, 10) lies on the cross's vertical line.
        assertEquals(W, px(10, 10));
        assertEquals(Color.BLACK, px(24, 10));
        List<ColorScheme> pure = ColorElement.ElementFactory.INSTANCE.generatePalettes(a).get("pureColor").getChildren();
        RecyclerView rv = a.findViewById(R.id.rv_draw_colors);
        // There is one list row per child of the pureColor palette.
        assertEquals(pure.size(), rv.getAdapter().getItemCount());
        // The swatch at row 1, index 2 must show the palette's stored colour string, parsed with a
        // "#" put in front.
        assertEquals(Color.parseColor("#" + pure.get(1).getList().get(2).getColor()), col(sw(1, 2)));
    }

    @Test
    public void swatchIsCheckedAloneAndFills() throws Exception {
        open(painting());
        // Picking the same swatch twice and then another one must leave only the last one checked.
        pick(0, 1);
        pick(0, 1);
        int color = pick(1, 2);
        // Called only to let the list settle before the loop below.
        sw(0, 0);
        RecyclerView rv = a.findViewById(R.id.rv_draw_colors);
        // Checks five swatches in every row: only row 1, index 2 may show its check mark.
        for (int r = 0; r < rv.getAdapter().getItemCount(); r++)
            for (int i = 0; i < 5; i++)
                assertEquals(r == 1 && i == 2, sw(r, i).getChildAt(1).getVisibility() == View.VISIBLE);
        // The fill covers the whole top-left region, (2, 23) included, since the cross starts at
        // row and column 24. Pixel (40, 40), across the cross, and the black line pixel stay as
        // they were.
        tap(10, 10);
        assertEquals(color, px(10, 10));
        assertEquals(color, px(2, 23));
        assertEquals(W, px(40, 40));
        assertEquals(Color.BLACK, px(24, 10));
        // Switching away from pureColor and back drops the check mark, so the selection is not
        // kept across palette switches.
        choose("gradient");
        choose("pureColor");
        assertEquals(View.GONE, sw(1, 2).getChildAt(1).getVisibility());
    }

    @Test
    public void gradientAndTextureFill() throws Exception {
        open(painting());
        choose("gradient");
        // Start colour of the first gradient swatch.
        int start = pick(0, 0);
        tap(10, 10);
        // At x = 10 the fill equals the start colour for both rows 10 and 3, while at x = 2 it
        // differs and is not white, so in this region the gradient changes along x.
        assertEquals(start, px(10, 10));
        assertEquals(start, px(10, 3));
        assertNotEquals(start, px(2, 10));
        assertNotEquals(W, px(2, 10));
        choose("texture");
        pick(0, 0);
        // The expected pixels come from the wood texture asset.
        Bitmap t = BitmapFactory.decodeStream(a.getAssets().open("resource/textures/wood.jpg"));
        TestSupport.idleUntil(() -> {
            // Taps again on every poll until (40, 40) changes, so the test does not depend on when
            // the texture becomes ready.
            tap(40, 40);
            return px(40, 40) != W;
        });
        // The texture is tiled from the bitmap's origin: pixel (x, 40) must match texture pixel (x
        // mod width, 40 mod height), checked for x = 30, 37, 44, 51 and 58.
        for (int x = 30; x < 60; x += 7)
            assertEquals(t.getPixel(x % t.getWidth(), 40 % t.getHeight()), px(x, 40));
    }

    @Test
    public void lineModeUsesSeekBarsAndControlsHide() throws Exception {
        open(painting());
        View ctl = a.findViewById(R.id.ll_draw_line_control);
        a.findViewById(R.id.btn_draw_line).performClick();
        // Clicking the line button shows the line controls, and they hide themselves 3500 ms
        // later.
        assertEquals(View.VISIBLE, ctl.getVisibility());
        run(3500);
        assertEquals(View.GONE, ctl.getVisibility());
        a.findViewById(R.id.btn_draw_line).performClick();
        SeekBar breadth = a.findViewById(R.id.breadth);
        // While the breadth bar is held down the controls stay visible, even after 5000 ms.
        touch(breadth, ACTION_DOWN, 5, 5);
        run(5000);
        assertEquals(View.VISIBLE, ctl.getVisibility());
        touch(breadth, ACTION_UP, 5, 5);
        int red = pick(0, 0);
        // Breadth 3 and opacity 50 apply to the next line tap.
        breadth.setProgress(3);
        ((SeekBar) a.findViewById(R.id.opacity)).setProgress(50);
        tap(12, 12);
        int p = px(12, 12);
        assertNotEquals(W, p);
        // At opacity 50 the mark is neither white nor the full colour of the picked swatch.
        assertNotEquals(red, p);
        // With breadth 3, the tapped mark reaches (15, 12) but not (16, 12).
        assertEquals(p, px(15, 12));
        assertEquals(W, px(16, 12));
        // Once the bar is released, the usual 3500 ms hide applies again.
        run(3500);
        assertEquals(View.GONE, ctl.getVisibility());
    }

    void pickerConfirm(int channel) {
        // The picker is the newest dialog. The first child of its content holds one row per
        // channel, starting at index 1, and the confirm button sits in the row at index 4.
        Dialog d = ShadowDialog.getLatestDialog();
        // Sets the channel's seek bar, child 1 of row 1 + channel, to 0 and then clicks child 1 of
        // row 4 to confirm. The expected values imply the picker starts at full red, green and
        // blue, so zeroing channel 0 gives 0xFF00FFFF and zeroing channel 1 gives 0xFFFF00FF.
        ViewGroup v = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) ((ViewGroup) v.getChildAt(1 + channel)).getChildAt(1)).setProgress(0);
        ((ViewGroup) v.getChildAt(4)).getChildAt(1).performClick();
    }

    @Test
    public void customColourIsPickedKeptAndEdited() throws Exception {
        open(painting());
        choose("customColor");
        // An empty custom swatch opens the picker on its first click.
        sw(0, 0).performClick();
        pickerConfirm(0);
        assertEquals(0xFF00FFFF, col(sw(0, 0)));
        // Closing and reopening checks that the custom colour outlives the screen.
        close();
        open(painting());
        choose("customColor");
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals(0xFF00FFFF, pick(0, 0));
        // Clicking a custom swatch that is not yet chosen only selects it; no new dialog appears.
        assertSame(last, ShadowDialog.getLatestDialog());
        // A second click on the chosen custom swatch opens the picker again so the colour can be
        // edited.
        sw(0, 0).performClick();
        assertNotSame(last, ShadowDialog.getLatestDialog());
        pickerConfirm(1);
        tap(10, 10);
        assertEquals(0xFFFF00FF, px(10, 10));
        assertEquals(0xFFFF00FF, col(sw(0, 0)));
        // Editing slot 0 leaves the colour string of the second custom slot empty.
        assertEquals("", ColorElement.ElementFactory.INSTANCE.generatePalettes(a).get("customColor")
                .getChildren().get(0).getList().get(1).getColor());
    }

    @Test
    public void sheetSwitchesPaletteRecentAndInspiration() throws Exception {
        open(painting());
        int red = pick(0, 0);
        int orange = pick(0, 1);
        // After the switch, the first swatch belongs to the gradient palette and no longer shows
        // red.
        choose("gradient");
        assertNotEquals(red, col(sw(0, 0)));
        View root = sheet().getView();
        // The sheet lists recent colours newest first: item 0 is orange, which was picked last,
        // and item 1 is red.
        assertEquals(orange, col2(root.findViewById(R.id.color_item_0)));
        // Clicking a recent colour loads it into the first swatch and makes it the fill colour.
        root.findViewById(R.id.color_item_1).performClick();
        run(400);
        assertEquals(red, col(sw(0, 0)));
        tap(10, 10);
        assertEquals(red, px(10, 10));
        // (2, 2) matches (10, 10), so the recent red fills the whole region with one colour rather
        // than a gradient.
        assertEquals(red, px(2, 2));
        SchemeChooseFragment f = sheet();
        // Using red again moved it to the front of the recent list.
        assertEquals(red, col2(f.getView().findViewById(R.id.color_item_0)));
        entry(f, "inspiration");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(InspirationActivity.class.getName(), i.getComponent().getClassName());
        // The image id is passed as a string.
        assertEquals("101", i.getStringExtra("imgId"));
    }

    static int col2(ImageView v) {
        // Unlike col, this reads the bitmap straight from the given image view.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void undoRedoAndLeavingSavesWork() throws Exception {
        open(painting());
        Button undo = a.findViewById(R.id.btn_draw_undo), redo = a.findViewById(R.id.btn_draw_redo);
        int color = pick(0, 0);
        tap(10, 10);
        // A single fill gives exactly one undo step, so undo turns off once that step is used, and
        // redo turns off once it is redone.
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertEquals(W, px(10, 10));
        assertFalse(undo.isEnabled());
        redo.performClick();
        assertEquals(color, px(10, 10));
        assertFalse(redo.isEnabled());
        // Closing saves the work: the record for image 101 must point at an existing file, carry
        // the same path on its painting and have a modification time.
        close();
        PaintingLocal local = org.litepal.crud.DataSupport.where("imgid=?", "101").findFirst(PaintingLocal.class);
        assertTrue(new File(local.getLocalPath()).exists());
        assertEquals(local.getLocalPath(), local.getPainting().getFullimgLocal());
        assertTrue(local.getLastModifyTime() > 0);
        // Reopening from the saved painting restores the fill and leaves the other regions white.
        open(local.getPainting());
        assertEquals(color, px(10, 10));
        assertEquals(W, px(40, 40));
    }

    @Test
    public void firstSwatchIsChosenAtTheStart() throws Exception {
        open(painting());
        // Swatch (0, 0) is chosen as soon as the screen opens, and filling with it does not record
        // a recent colour.
        assertEquals(View.VISIBLE, sw(0, 0).getChildAt(1).getVisibility());
        tap(10, 10);
        assertEquals(col(sw(0, 0)), px(10, 10));
        assertTrue(RecentlyColorItem.Companion.getRecentList().isEmpty());
    }

    @Test
    public void newFillAfterUndoEmptiesRedo() throws Exception {
        open(painting());
        Button undo = a.findViewById(R.id.btn_draw_undo), redo = a.findViewById(R.id.btn_draw_redo);
        tap(10, 10);
        undo.performClick();
        // Undo makes a redo step available.
        assertTrue(redo.isEnabled());
        int color = pick(0, 1);
        tap(10, 10);
        // A new fill discards the redo step, so redo turns off, and clicking it leaves the new
        // colour in place.
        assertFalse(redo.isEnabled());
        redo.performClick();
        assertEquals(color, px(10, 10));
    }

    void stroke(int x, int y0, int y1) {
        touch(s, ACTION_DOWN, x, y0);
        // Lets 150 ms pass between the press and the move.
        run(150);
        touch(s, ACTION_MOVE, x, y1);
        touch(s, ACTION_UP, x, y1);
    }

    @Test
    public void lineStrokeStartingOutsideThePictureIsIgnored() throws Exception {
        open(painting());
        // 64x128 view: the picture shows at rows 32-95, bands above and below
        s.surfaceChanged(s.getHolder(), PixelFormat.RGBA_8888, 64, 128);
        a.findViewById(R.id.btn_draw_line).performClick();
        Button undo = a.findViewById(R.id.btn_draw_undo);
        // A stroke that starts in the band above the picture, at view row 5, records nothing. One
        // that starts at view row 40, which is bitmap row 8, records an undo step.
        stroke(10, 5, 60);
        assertFalse(undo.isEnabled());
        stroke(10, 40, 60);
        assertTrue(undo.isEnabled());
    }

    @Test
    public void recentColoursOrder() {
        List<RecentlyColorItem> list = RecentlyColorItem.Companion.getRecentList();
        // Records C0 to C10, all checked, with parent p.
        for (int i = 0; i < 11; i++) RecentlyColorItem.Companion.record(new ColorItem("C" + i, true, "p", ""));
        // Recording C5 with parent p again moves the existing entry to the front instead of adding
        // a second one; C5 with parent q becomes a separate entry.
        RecentlyColorItem.Companion.record(new ColorItem("C5", false, "p", ""));
        RecentlyColorItem.Companion.record(new ColorItem("C5", false, "q", ""));
        // The list holds 9 entries. After 11 records it runs from C10 down to C2, then C5p moves
        // to the front, and C5q pushes C2 out.
        assertEquals("C5q C5p C10p C9p C8p C7p C6p C4p C3p ", str(list));
        // C10p was recorded as checked but is no longer checked at index 2.
        assertFalse(list.get(2).getColorItem().getChecked());
        // sortRecent(3) moves C9p from index 3 to the front. sortRecent(9) points past the end of
        // the 9-entry list and changes nothing.
        RecentlyColorItem.Companion.sortRecent(3);
        RecentlyColorItem.Companion.sortRecent(9);
        assertEquals("C9p C5q C5p C10p C8p C7p C6p C4p C3p ", str(list));
    }

    static String str(List<RecentlyColorItem> l) {
        StringBuilder b = new StringBuilder();
        // Each entry is written as its colour, then its parent, then a space.
        for (RecentlyColorItem r : l) b.append(r.getColorItem().getColor()).append(r.getColorItem().getParent()).append(' ');
        return b.toString();
    }
}

/*
 * Walks the album screens from MainActivity against the local test server. Stored works are
 * written straight into LitePal, and one shared TestScheduler is the clock for the tap throttles.
 * Helpers find list items after forcing a 1080 by 1920 layout, drain started intents for a given
 * activity, and open the dialog that AppHook reports as current. Activities reached by a click are
 * built from the intent it started, so each flow continues in a real activity. tearDown resets
 * RxJava, Glide, the user, ads and rate state.
 */
package com.telnodex.colorelax.ui.album;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.Definition;
import com.telnodex.colorelax.R;
import com.telnodex.colorelax.TestSupport;
import com.telnodex.colorelax.model.*;
import com.telnodex.colorelax.ui.MainActivity;
import com.telnodex.colorelax.ui.draw.DrawActivity;
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity;
import com.telnodex.colorelax.ui.login.LoginActivity;
import com.telnodex.colorelax.ui.share.FilterActivity;
import com.telnodex.colorelax.utils.AppHook;
import com.telnodex.colorelax.views.dialog.RateDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Album flows from the launcher against the server stand-in: home, types, lock, ads, works, operate dialog. */
@RunWith(RobolectricTestRunner.class)
public class AlbumFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Clock of the one-tap-a-second throttles. */
    private static final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation scheduler request gets the same TestScheduler, which tap advances
        // before each click.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Glide.tearDown();
        Definition.USER_BEAN = null;
        System.clearProperty("zy.params");
        // Reading the parameters again with the property cleared turns ads back off in the manager
        // singleton, and rate state is reset too, since both outlive a single test.
        TelnodexManager.Companion.singleton(app).initZYSDK();
        TelnodexManager.Companion.singleton(app).setRateState(app, false);
    }

    private static View item(Activity a, int id, int i) {
        View root = a.getWindow().getDecorView();
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter holds more than i items, since lists are filled from the server
        // in the background.
        TestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        int s = View.MeasureSpec.EXACTLY;
        // Measuring and laying out the decor view at an exact 1080 by 1920 makes the list attach
        // children for its items before findViewByPosition looks one up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, s), View.MeasureSpec.makeMeasureSpec(1920, s));
        root.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private Intent started(Class<?> c) {
        Intent[] found = {null};
        TestSupport.idleUntil(() -> {
            // Each pass drains every intent started so far and keeps the last one for class c;
            // intents for other classes are consumed and lost.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private MainActivity main() throws Exception {
        // The server must run before MainActivity starts, because the home content is loaded from
        // it.
        TestSupport.server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Activity type(int type) throws Exception {
        // Type tiles sit in type order, so type n is at position n - 1; the started
        // AlbumTypeActivity is then built from that intent.
        item(main(), R.id.rv_album_type, type - 1).findViewById(R.id.iv_album_type).performClick();
        return Robolectric.buildActivity(AlbumTypeActivity.class, started(AlbumTypeActivity.class)).setup().get();
    }

    private String work(int imgid, int islock, long time, int color) throws Exception {
        File f = new File(app.getFilesDir(), imgid + "_" + time + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String src = "http://127.0.0.1:" + TestSupport.server().getPort() + "/images/line_" + imgid + ".png";
        // Saves a PaintingLocal whose painting has type imgid / 100 (102 gives type 1, 203 gives
        // type 2), line art on the server, and both local image paths set to the coloured PNG.
        new PaintingLocal(new Painting(imgid, imgid / 100, islock, src, f.getPath(), f.getPath()), f.getPath(), time, imgid).save();
        return f.getPath();
    }

    private static void tap(View item) {
        // Advancing the shared clock a full second first lets the one-tap-a-second throttle accept
        // this click even right after another.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        item.performClick();
    }

    private static Dialog open(View item) {
        // Waits for any previous dialog to be gone before tapping, then until the new dialog
        // fragment has created its dialog.
        TestSupport.idleUntil(() -> AppHook.get().currentDialogFragment() == null);
        tap(item);
        TestSupport.idleUntil(() -> AppHook.get().currentDialogFragment() != null
                && AppHook.get().currentDialogFragment().getDialog() != null);
        return AppHook.get().currentDialogFragment().getDialog();
    }

    /** Visibility of the video mark on the home tab's tile of painting 203. */
    private static int homeMark(Activity home) {
        RecyclerView row = item(home, R.id.rv_album_common, 1).findViewById(R.id.rv_common_album);
        return row.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_painting_video).getVisibility();
    }

    private static int imgid(Intent draw) {
        // DrawActivity receives the painting as a Serializable extra under "painting".
        return ((Painting) draw.getSerializableExtra("painting")).getImgid();
    }

    @Test
    public void homeShowsContentAndTileOpensType() throws Exception {
        MainActivity a = main();
        ImageView banner = a.findViewById(R.id.iv_album_banner);
        View section = item(a, R.id.rv_album_common, 0);
        // The banner image loads through Glide after the home data arrives, hence the wait.
        TestSupport.idleUntil(() -> banner.getDrawable() != null);
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rv_album_common)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) section.findViewById(R.id.rv_common_album)).getAdapter().getItemCount());
        // Show more on the first section opens its type, 1; the second type tile then opens type 2
        // with its name, position and header image url.
        section.findViewById(R.id.tv_common_album_show_more).performClick();
        assertEquals(1, started(AlbumTypeActivity.class).getIntExtra("type", 0));
        item(a, R.id.rv_album_type, 1).findViewById(R.id.iv_album_type).performClick();
        Intent i = started(AlbumTypeActivity.class);
        assertEquals("Flowers", i.getStringExtra("typeName"));
        assertEquals(2, i.getIntExtra("type", 0));
        assertTrue(i.hasExtra("position") && i.getStringExtra("url").endsWith("type_2_d.png"));
    }

    @Test
    public void typeListsPaintingsAndOpensDrawingOrDialog() throws Exception {
        // A red work for 102 makes the second painting of type 1 one with local progress.
        String path = work(102, 0, 1, Color.RED);
        Activity a = type(1);
        assertEquals("Animals", ((TextView) a.findViewById(R.id.tv_album_type_title)).getText().toString());
        ImageView header = a.findViewById(R.id.iv_album_type_header);
        TestSupport.idleUntil(() -> header.getDrawable() != null);
        // The first painting, 101, has no work and opens DrawActivity straight away.
        item(a, R.id.rv_album_type, 0).performClick();
        assertEquals(101, imgid(started(DrawActivity.class)));
        RecyclerView rv = a.findViewById(R.id.rv_album_type);
        assertEquals(3, rv.getAdapter().getItemCount());
        // For 102 the adapter shows the work's PNG in place of the server image.
        assertEquals(path, ((PaintingListAdapter) rv.getAdapter()).getData(1).getImg());
        // A painting with a work opens the operate dialog, where copy is hidden when reached from
        // the album list.
        assertEquals(View.GONE, open(item(a, R.id.rv_album_type, 1)).findViewById(R.id.rl_dpon_copy).getVisibility());
    }

    @Test
    public void lockedPaintingAsksRatingWhichUnlocks() throws Exception {
        Activity a = type(3);
        // The second painting of type 3 is locked and shows the lock mark.
        View locked = item(a, R.id.rv_album_type, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_painting_lock).getVisibility());
        locked.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog);
        // Rating opens the store page for this package and turns rate state on, both in the
        // singleton and in a newly built manager, so the state outlives the singleton.
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(TelnodexManager.Companion.singleton(a).getRateState());
        assertTrue(new TelnodexManager(a).getRateState());
        assertEquals(a.getString(R.string.message_for_evalate),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Looking the item up again after rating finds it rebound without the lock, and a click
        // opens painting 302.
        View unlocked = item(a, R.id.rv_album_type, 1);
        assertEquals(View.GONE, unlocked.findViewById(R.id.iv_painting_lock).getVisibility());
        unlocked.performClick();
        assertEquals(302, imgid(started(DrawActivity.class)));
    }

    @Test
    public void adPaintingOpensAtOnceWithAdsOffElseAfterTheAd() throws Exception {
        MainActivity home = main();
        Activity a = type(2);
        View ad = item(a, R.id.rv_album_type, 2);
        // Painting 203 carries the video mark both in the type list and on the home tab.
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_painting_video).getVisibility());
        assertEquals(View.VISIBLE, homeMark(home));
        // With ads off, the tap opens the drawing at once and no ad view is recorded for 203.
        tap(ad);
        assertEquals(203, imgid(started(DrawActivity.class)));
        assertFalse(AdvertisingRecord.Companion.hasRecord(203));
        File params = new File(a.getFilesDir(), "zy.json");
        // Writing a parameter file with ZYShowAd on and re-reading it turns ads on in the
        // singleton without restarting anything.
        Files.write(params.toPath(), "{\"ZYShowAd\":\"1\"}".getBytes());
        System.setProperty("zy.params", params.getPath());
        TelnodexManager.Companion.singleton(a).initZYSDK();
        tap(ad);
        shadowOf(Looper.getMainLooper()).idle();
        // Now the tap opens an ad dialog instead of starting an activity; its positive button
        // leads on to the drawing.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(203, imgid(started(DrawActivity.class)));
        // Watching the ad records 203 alone, and both lists drop its video mark, so the next click
        // opens the drawing directly.
        assertTrue(AdvertisingRecord.Companion.hasRecord(203));
        assertFalse(AdvertisingRecord.Companion.hasRecord(201));
        assertEquals(View.GONE, homeMark(home));
        View seen = item(a, R.id.rv_album_type, 2);
        assertEquals(View.GONE, seen.findViewById(R.id.iv_painting_video).getVisibility());
        seen.performClick();
        assertEquals(203, imgid(started(DrawActivity.class)));
    }

    @Test
    public void operateDialogActions() throws Exception {
        work(101, 0, 1, Color.WHITE);
        String red = work(102, 0, 1, Color.RED);
        Activity a = type(1);
        View done = item(a, R.id.rv_album_type, 1);
        open(done).findViewById(R.id.iv_dpon_close).performClick();
        // Pairs of dialog action and the activity it must start; publish goes to LoginActivity
        // because no user is signed in yet.
        Object[] acts = {R.id.rl_dpon_continue, DrawActivity.class, R.id.iv_dpon_content, DrawActivity.class,
                R.id.rl_dpon_share, FilterActivity.class, R.id.rl_dpon_publish, LoginActivity.class,
                R.id.rl_dpon_get, InspirationActivity.class};
        Intent last = null;
        for (int i = 0; i < acts.length; i += 2) {
            open(done).findViewById((Integer) acts[i]).performClick();
            last = started((Class<?>) acts[i + 1]);
        }
        // The last intent, for InspirationActivity, carries the painting id as text, not as an
        // int.
        assertEquals("102", last.getStringExtra("imgId"));
        Definition.USER_BEAN = new UserBean("u1", "s1", "Me");
        open(item(a, R.id.rv_album_type, 0)).findViewById(R.id.rl_dpon_publish).performClick();
        // The all-white work for 101 counts as blank and is refused with a toast.
        assertEquals(a.getString(R.string.message_blank_works), ShadowToast.getTextOfLatestToast());
        open(done).findViewById(R.id.rl_dpon_publish).performClick();
        // The red work publishes to the server; the success toast appears once the upload
        // finishes.
        TestSupport.idleUntil(() -> a.getString(R.string.publish_sucess).equals(ShadowToast.getTextOfLatestToast()));
        open(done).findViewById(R.id.rl_dpon_redraw).performClick();
        // Redraw deletes the red work's file, clears the stored full image path and starts
        // DrawActivity with id 102 and a source file that exists.
        Intent redraw = started(DrawActivity.class);
        assertEquals(102, redraw.getIntExtra("id", 0));
        assertTrue(new File(redraw.getStringExtra("source")).exists());
        assertFalse(new File(red).exists());
        assertEquals("", DataSupport.where("imgid=?", "102").findFirst(PaintingLocal.class).getPainting().getFullimgLocal());
    }

    @Test
    public void albumSectionsWithEntriesPassThroughAParcel() {
        AblumBean.TypeinfoBean types = new AblumBean.TypeinfoBean();
        AblumBean.TypeinfoBean.TypelistBean type = new AblumBean.TypeinfoBean.TypelistBean();
        type.setTypename("Animals");
        types.setTypelist(new ArrayList<>(List.of(type)));
        AblumBean.ImageinfoBean images = new AblumBean.ImageinfoBean();
        AblumBean.ImageinfoBean.ImagelistBean image = new AblumBean.ImageinfoBean.ImagelistBean();
        image.setImgid(203);
        images.setImagelist(new ArrayList<>(List.of(image)));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(types, 0);
        parcel.writeParcelable(images, 0);
        // Parcelables are read back in write order after rewinding to position 0, with the bean
        // class's loader resolving their classes.
        parcel.setDataPosition(0);
        ClassLoader loader = AblumBean.class.getClassLoader();
        assertEquals("Animals", parcel.<AblumBean.TypeinfoBean>readParcelable(loader).getTypelist().get(0).getTypename());
        assertEquals(203, parcel.<AblumBean.ImageinfoBean>readParcelable(loader).getImagelist().get(0).getImgid());
        parcel.recycle();
    }

    @Test
    public void tabsSwitchAndWorksListNewestFirstCopiesAndDeletes() throws Exception {
        // Two works with times 1000 and 2000; the newer one must be listed first.
        String older = work(103, 1, 1000, Color.RED);
        String newer = work(203, 2, 2000, Color.RED);
        MainActivity a = main();
        FragmentManager fm = a.getFragmentManager();
        // Each tab click hides the previous fragment and shows the tab's own, found by tag.
        a.findViewById(R.id.tv_main_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.findFragmentByTag("home").isHidden() && !fm.findFragmentByTag("gallery").isHidden());
        a.findViewById(R.id.tv_main_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.findFragmentByTag("gallery").isHidden() && !fm.findFragmentByTag("mine").isHidden());
        View first = item(a, R.id.rv_personal_works, 0);
        PaintingListAdapter works = (PaintingListAdapter) ((RecyclerView) a.findViewById(R.id.rv_personal_works)).getAdapter();
        assertEquals(newer, works.getData(0).getFullimgLocal());
        assertEquals(older, works.getData(1).getFullimgLocal());
        // Copy inserts a new work with its own file at the top and leaves the original in place,
        // so the table holds three rows.
        open(first).findViewById(R.id.rl_dpon_copy).performClick();
        String copy = works.getData(0).getFullimgLocal();
        assertTrue(!copy.equals(newer) && new File(copy).exists() && new File(newer).exists());
        assertEquals(3, DataSupport.where().find(PaintingLocal.class).size());
        // Position 1 now holds the original newer work; delete removes its row, its file and the
        // list item, and the older work moves up to position 1.
        open(item(a, R.id.rv_personal_works, 1)).findViewById(R.id.rl_dpon_delete).performClick();
        assertEquals(2, works.getItemCount());
        assertFalse(new File(newer).exists());
        assertNull(DataSupport.where("localPath=?", newer).findFirst(PaintingLocal.class));
        assertEquals(2, DataSupport.where().find(PaintingLocal.class).size());
        assertEquals(older, works.getData(1).getFullimgLocal());
        // The dialog must still open on the shifted item after a deletion.
        open(item(a, R.id.rv_personal_works, 1));
    }
}

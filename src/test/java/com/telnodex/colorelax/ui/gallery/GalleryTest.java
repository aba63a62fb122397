/*
 * Exercises the gallery tab of the main screen, the options dialog a gallery item opens, the
 * inspiration list and the report screen under Robolectric, all fed by the local test server.
 * gallery switches to the tab and polls until the list has data. tap opens the dialog for one
 * item, and click presses one of its options, waits for the dialog to close and returns the
 * activity it started, or null. Some tests set the static login state Definition.USER_BEAN, and it
 * is cleared after each test.
 */
package com.telnodex.colorelax.ui.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnodex.colorelax.*;
import com.telnodex.colorelax.model.UserBean;
import com.telnodex.colorelax.network.NetWorkManager;
import com.telnodex.colorelax.ui.BaseAdapter;
import com.telnodex.colorelax.ui.MainActivity;
import com.telnodex.colorelax.ui.gallery.discover.bean.DiscoverBean.DataBean;
import com.telnodex.colorelax.ui.gallery.inspiration.InspirationActivity;
import com.telnodex.colorelax.ui.gallery.report.ReportActivity;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Gallery tab with its more dialog, inspiration and report screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @After
    public void after() {
        // USER_BEAN is static, so a login set by one test would leak into the next.
        Definition.USER_BEAN = null;
        Glide.tearDown();
    }

    public static List<DataBean> gallery(Activity a) throws Exception {
        // Sets up the server before the tab asks it for data.
        TestSupport.server();
        a.findViewById(R.id.tv_main_gallery).performClick();
        TestSupport.idleUntil(() -> list(a, R.id.rv_like) != null);
        return list(a, R.id.rv_like);
    }

    static List<DataBean> list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Returns null rather than an empty list while the list is missing or empty, so callers
        // can poll for non-null.
        return rv == null || rv.getAdapter().getItemCount() == 0 ? null : ((BaseAdapter) rv.getAdapter()).getData();
    }

    private GalleryMoreDiafrg tap(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_like);
        // Waits for the holder, since item i may not be laid out yet.
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The dialog is a fragment added under the tag "GalleryMoreDiafrg".
        TestSupport.idleUntil(() -> more(a) != null);
        return more(a);
    }

    private static GalleryMoreDiafrg more(Activity a) {
        return (GalleryMoreDiafrg) a.getFragmentManager().findFragmentByTag("GalleryMoreDiafrg");
    }

    private Intent click(Activity a, GalleryMoreDiafrg d, int id) {
        d.getView().findViewById(id).performClick();
        // Waits until the dialog is removed, then returns the activity it started, or null if it
        // started none.
        TestSupport.idleUntil(() -> !d.isAdded());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void galleryAndMoreDialog() throws Exception {
        TestSupport.server();
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<DataBean> shown = gallery(a);
        List<DataBean> served = NetWorkManager.getInstance().getColorRelaxPhpNewNetApi()
                .getGalleryInfo("weibo", "1", "", "").blockingFirst().getData();
        // Shown items must follow the server's order, compared by id for each served item.
        for (int i = 0; i < served.size(); i++) assertEquals(served.get(i).getId(), shown.get(i).getId());

        // The more option opens the inspiration screen for the item's image id, passed as a
        // string.
        Intent more = click(a, tap(a, 0), R.id.tv_dgm_more);
        assertEquals(InspirationActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("" + shown.get(0).getImgId(), more.getStringExtra("imgId"));

        // Report starts no activity while no user is logged in.
        assertNull(click(a, tap(a, 1), R.id.tv_dgm_report));
        Definition.USER_BEAN = new UserBean("u1", "s1", "T");
        // Once a user is set, report opens the report screen for that item's image.
        Intent report = click(a, tap(a, 2), R.id.tv_dgm_report);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("" + shown.get(2).getImgId(), report.getStringExtra("imgId"));
        // Cancel only closes the dialog.
        assertNull(click(a, tap(a, 3), R.id.tv_dgm_cancel));
    }

    @Test
    public void inspirationListsWorks() throws Exception {
        TestSupport.server();
        Activity a = Robolectric.buildActivity(InspirationActivity.class, new Intent().putExtra("imgId", "101")).setup().get();
        TestSupport.idleUntil(() -> list(a, R.id.rv_inspiration) != null);
        // The first load shows 6 works, scrolling to the end loads one more, and every work
        // belongs to image 101.
        assertEquals(6, list(a, R.id.rv_inspiration).size());
        ((RecyclerView) a.findViewById(R.id.rv_inspiration)).scrollBy(0, 10000);
        TestSupport.idleUntil(() -> list(a, R.id.rv_inspiration).size() == 7);
        for (DataBean w : list(a, R.id.rv_inspiration)) assertEquals(101, w.getImgId());
    }

    @Test
    public void reportSendsReason() throws Exception {
        // Reports the server already holds are counted first, so the one sent here is read at
        // index n.
        int n = TestSupport.server().getReports().size();
        Definition.USER_BEAN = new UserBean("u1", "s1", "T");
        Intent intent = new Intent().putExtra("imgId", "5");
        Activity a = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_report).performClick();
        // Sending with no reason chosen shows a toast and keeps the screen open.
        TestSupport.idleUntil(() -> "Please choose a reason.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The reason rows in on-screen order; child 1 of each row is its check mark.
        int[] reasons = {R.id.rl_report_politics, R.id.rl_report_salacity, R.id.rl_report_fake,
                R.id.rl_report_abuse, R.id.rl_report_btr, R.id.rl_report_other};
        a.findViewById(R.id.rl_report_fake).performClick();
        shadowOf(a.getMainLooper()).idle();
        // Only the fake reason, at index 2, may be checked.
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 2, ((ViewGroup) a.findViewById(reasons[i])).getChildAt(1).getVisibility() == View.VISIBLE);
        }
        ((EditText) a.findViewById(R.id.et_report_content)).setText("spam!");
        // The counter shows the length of "spam!", which is 5, against the limit of 200.
        assertEquals("5/200", ((TextView) a.findViewById(R.id.tv_report_limit)).getText().toString());

        a.findViewById(R.id.tv_report).performClick();
        // A successful send closes the screen and thanks the user.
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("Thank you, your report was received.", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = TestSupport.server().getReports().get(n);
        // The request carries the user id, the image id, type 2 for the fake reason, and the
        // reason label followed by the typed text.
        assertEquals("[u1, 5, 2, Fake or spam: spam!]", Arrays.asList(sent.get("myid"), sent.get("wid"), sent.get("type_id"), sent.get("reason")).toString());

        Activity other = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The back button closes the screen without sending.
        other.findViewById(R.id.iv_report_back).performClick();
        assertTrue(other.isFinishing());
    }
}

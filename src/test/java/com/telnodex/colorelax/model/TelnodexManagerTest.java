/*
 * Feeds the manager parameter files and reads back the flags it derives. params writes a JSON file
 * and points the zy.params property at it. load builds the manager singleton and runs initZYSDK so
 * it reads that file. tearDown clears the property and the static instance field so the next load
 * starts a fresh manager. Flags are checked for values '1', '0', empty, non-numeric and absent,
 * and the ad-error flag also through AdvertisingDialog.showDialog.
 */
package com.telnodex.colorelax.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.colorelax.views.dialog.AdvertisingDialog;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Online-parameter flags and their parsing. */
@RunWith(RobolectricTestRunner.class)
public class TelnodexManagerTest {
    private Activity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(BaseFullScreenActivity.class).setup().get();
    }

    /** Writes json (null: none) as the parameter file. */
    public static void params(String json) throws Exception {
        // Clearing first means a null json leaves no file configured at all rather than the
        // previous one.
        System.clearProperty("zy.params");
        if (json != null) {
            // Each call writes a new temporary file, so a file written earlier is left as it was.
            File f = File.createTempFile("zyp", ".json");
            Files.write(f.toPath(), json.getBytes("UTF-8"));
            System.setProperty("zy.params", f.getPath());
        }
    }

    private static TelnodexManager load(String json) throws Exception {
        params(json);
        TelnodexManager m = TelnodexManager.Companion.singleton(com.telnodex.colorelax.app.ColorelaxApplication.Companion.getContext());
        m.initZYSDK();
        return m;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("zy.params");
        // The singleton is kept in the static field instance; setting it to null makes the next
        // singleton call construct a new manager.
        Field f = TelnodexManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * The four flags are checked together because every case here sets them alike.
     */
    private static void assertFlags(boolean on, TelnodexManager m) {
        assertEquals(on, m.getZYShowAd());
        assertEquals(on, m.getInterstitialCallbackWay());
        assertEquals(on, m.getZYSocailBanner());
        assertEquals(on, m.getZYShowManV());
    }

    @Test
    public void flagsFollowParameters() throws Exception {
        // Keys are bare and values single-quoted; ZYIrate '1' still leaves getRateState false, and
        // ZYAdShowError '0' lets the ad dialog show.
        TelnodexManager m = load("{ZYShowAd:'1',ZYInteBackWay:'1',ZYSocailBanner:'1',ZYManV:'1',ZYIrate:'1',ZYAdShowError:'0'}");
        assertFlags(true, m);
        assertFalse(m.getZYAdShowError());
        assertFalse(m.getRateState());
        int[] ran = {0};
        // With ZYAdShowError off, showDialog returns true and opens an alert; the block runs once,
        // after the positive button is clicked and the looper has run.
        assertTrue(AdvertisingDialog.Companion.showDialog(a, AdvertisingDialog.AdType.VIDEO, () -> { ran[0]++; return Unit.INSTANCE; }));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran[0]);

        // ZYAdShowError '1' makes showDialog return false for an interstitial.
        m = load("{ZYShowAd:'1',ZYAdShowError:'1'}");
        assertTrue(m.getZYAdShowError());
        assertFalse(AdvertisingDialog.Companion.showDialog(a, AdvertisingDialog.AdType.INTER, () -> Unit.INSTANCE));

        // With no file every flag reads false, rate state included.
        m = load(null);
        assertFlags(false, m);
        assertFalse(m.getZYAdShowError());
        assertFalse(m.getRateState());
    }

    @Test
    public void emptyAndNonNumericParametersReadAsOff() throws Exception {
        for (String v : new String[]{"", "x"}) {
            // Every lowercase v in the template is a value, as no key contains one: with "x" the
            // text becomes {ZYShowAd:'x',...}, and with "" each value is ''.
            TelnodexManager m = load(("{ZYShowAd:'v',ZYInteBackWay:'v',ZYSocailBanner:'v',ZYManV:'v',ZYIrate:'v',ZYAdShowError:'v'}").replace("v", v));
            assertFlags(false, m);
            assertFalse(m.getZYAdShowError());
            // Unlike '1' and an absent file, empty and non-numeric ZYIrate values leave the rate
            // state true; v is the assertion message to tell the two cases apart.
            assertTrue(v, m.getRateState());
        }
    }
}

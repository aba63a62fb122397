/*
 * Drives the channel adapter that ChannelMananger hands out, with MiCommplatform's login and pay
 * result codes set per case. The shared list got collects, in order, what the login, pay and ad
 * callbacks report, and each test compares it with the expected sequence. setUp builds a fresh
 * activity and takes the adapter from the manager; the signed-in account lives in that adapter and
 * carries from call to call within a test.
 */
package com.telnodex.colorelax.channel;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telnodex.colorelax.TestSupport;
import com.telnodex.colorelax.ui.BaseFullScreenActivity;
import com.telnodex.zychanneladapter.LoginCallback;
import com.telnodex.zychanneladapter.PayCallback;
import com.telnodex.zychanneladapter.ProductInfo;
import com.telnodex.zychanneladapter.ZYChannelAdapterXiaomi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Xiaomi channel as the app reaches it: sign-in, payment and the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManangerTest {
    private final List<String> got = new ArrayList<>();
    private final MiCommplatform mi = MiCommplatform.getInstance();
    private final ChannelMananger cm = ChannelMananger.singleInstance();
    private Activity a;
    private ZYChannelAdapterXiaomi ch;
    /**
     * Success records "ok" and failure records the message it receives, so a login that reports
     * nothing leaves got unchanged.
     */
    private final LoginCallback login = new LoginCallback() {
        public void onSuccess() { got.add("ok"); }
        public void onFailure(String info) { got.add(info); }
    };
    private final PayCallback pay = new PayCallback() {
        public void onSuccess(ProductInfo p) { got.add("paid"); }
        public void onFailure(ProductInfo p, String info) { got.add(info); }
    };

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(BaseFullScreenActivity.class).setup().get();
        ch = cm.getChannel();
    }

    @After
    public void tearDown() {
        // Puts the login code back to 0 and the pay code to -18003 on the object from getInstance,
        // so a test that changed them leaves the next one the same starting codes.
        mi.setLoginCode(0);
        mi.setPayCode(-18003);
    }

    @Test
    public void loginKeepsAccountFailureReportsAndOtherCodesReportNothing() {
        // With code 0 the login succeeds and fills uid, nickname and session on the adapter.
        cm.login(a, login);
        assertEquals(MiCommplatform.TEST_UID, ch.getUid());
        assertEquals(MiCommplatform.TEST_NICKNAME, ch.getNickName());
        assertNotNull(ch.getSessionId());
        // Of the three codes that follow, exactly one reports the failure text and the others call
        // neither callback; none of them clears the account kept from the first sign-in.
        for (int code : new int[]{-102, -18006, 7}) {
            mi.setLoginCode(code);
            cm.login(a, login);
        }
        assertEquals(MiCommplatform.TEST_UID, ch.getUid());
        assertEquals(asList("ok", "登录失败"), got);
    }

    @Test
    public void payNeedsLoginThenFollowsResultCodes() {
        ProductInfo p = new ProductInfo("6");
        // Paying before any sign-in shows the toast and calls neither pay callback, yet afterwards
        // a uid is set, so the adapter signs in on the way.
        ch.pay(a, p, pay);
        assertTrue(ShadowToast.showedToast("未登录,请先登录！"));
        assertNotNull(ch.getUid());
        assertTrue(got.isEmpty());
        // Four codes give three reports in this order, so one of them calls neither callback.
        for (int code : new int[]{-18003, -18004, -18006, 0}) {
            mi.setPayCode(code);
            ch.pay(a, p, pay);
        }
        assertEquals(asList("支付失败", "取消购买", "paid"), got);
    }

    @Test
    public void adsReportThroughCallbacksUntilDestroyed() {
        // The interstitial and video callbacks come asynchronously: the looper is advanced one
        // second and then run until both have arrived, in either order.
        cm.showInterstitial(a, () -> got.add("closed"));
        assertFalse(cm.isVideoLoadReady(a));
        cm.showVideo(a, () -> got.add("played"));
        ch.initBanner(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.idleUntil(() -> got.size() == 2);
        assertTrue(got.containsAll(asList("closed", "played")));
        // One more second lets the adapter mark the interstitial as played and report a video
        // ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ch.isPlayInterstitial());
        assertTrue(cm.isVideoLoadReady(a));
        // showBanner and hideBanner switch the banner between VISIBLE and INVISIBLE, not GONE.
        ch.showBanner();
        assertEquals(View.VISIBLE, ch.bannerView.getVisibility());
        ch.hideBanner();
        assertEquals(View.INVISIBLE, ch.bannerView.getVisibility());

        // After onDestroy a video request never calls back and the ready flag drops to false, so
        // got keeps its two entries.
        ch.onDestroy();
        cm.showVideo(a, () -> got.add("again"));
        TestSupport.idleUntil(() -> !cm.isVideoLoadReady(a));
        assertEquals(2, got.size());
    }
}

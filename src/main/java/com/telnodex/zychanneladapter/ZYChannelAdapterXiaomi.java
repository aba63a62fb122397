/*
 * Channel adapter that routes login and payment through MiCommplatform, and banner, interstitial
 * and plaster-video ads through MimoSdk. initSdk and initAdSdk must run first. A successful login
 * fills the account fields that pay and the getters read through isLoginIn. Each ad type is
 * created by its init method, which adds views to the activity and schedules a first load 600 ms
 * later on a Handler, and is then shown by its show method. The caller must set the public
 * position-id and productCode fields before the matching init, show or pay call, and onDestroy
 * recycles the workers.
 */
package com.telnodex.zychanneladapter;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.zychanneladapter.R;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class ZYChannelAdapterXiaomi extends ZYChannelAdapter {
    /**
     * Session, uid and nickname are filled only by a successful login, and the getters expose them
     * only while isLoginIn is true.
     */
    private String SESSION_ID;
    private String UID;
    private String NICKNAME;
    /**
     * Interstitial readiness: one ad is loaded and not yet shown.
     */
    private boolean _ready;
    private IAdWorker mAdWorker;
    private IVideoAdWorker mVideoAdWorker;
    private IAdWorker mBannerAd;
    /**
     * Container from plaster_video_layout that showVideoAd clears and plays the video into.
     */
    private ViewGroup mContainer;
    /**
     * Banner container, assigned inside initBanner's delayed task and null until that task runs.
     */
    public View bannerView;
    /**
     * The position ids and productCode are read at call time, so assign them before showBanner,
     * initInterstitial, initVideoAd or pay.
     */
    public String BANNER_POS_ID;
    public String productCode;
    public String PLASTER_POS_ID;
    public String INTERSTITIAL_POS_ID;
    private boolean isLoginIn = false;

    @Override
    public String marketPackageName() {
        return "com.xiaomi.market";
    }

    @Override
    public void login(final Activity activity, final LoginCallback callback) {
        // The result arrives later through the listener, not before miLogin returns.
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {

                // Only 0 sets login state; a failure (-102) reports failure; -18006 and unknown
                // codes neither change state nor call the callback.
                switch (code) {
                    // Success stores uid, session id and nickname before the callback runs, so the
                    // getters already return them inside onSuccess.
                    case 0: // 登录成功
                        isLoginIn = true;
                        UID = miAccountInfo.getUid();
                        SESSION_ID = miAccountInfo.getSessionId();
                        NICKNAME = miAccountInfo.getNikename();
                        if (null != callback)
                            callback.onSuccess();
                        break;
                    case -102: // 登录失败
                        if (null != callback)
                            callback.onFailure("登录失败");
                        break;
                    // Cancel also clears isLoginIn, while the -102 failure case leaves any earlier
                    // login state.
                    case -12: // 取消登录
                        isLoginIn = false;
                        if (null != callback)
                            callback.onFailure("用戶取消登錄");
                        break;
                    case -18006:   //操作正在进行中

                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void pay(final Activity activity, final ProductInfo productInfo, final PayCallback callback) {
        // productId is parsed as the integer amount, so a non-numeric id throws
        // NumberFormatException before any SDK call; for example "600" buys one unit at amount
        // 600.
        final String amount = productInfo.productId;
        int price = Integer.parseInt(amount);//得到商品价格
        MiBuyInfo buyInfo = new MiBuyInfo();
        // A new random order id is made on each call, so repeated purchases of the same product
        // carry different ids.
        buyInfo.setCpOrderId(UUID.randomUUID().toString());
        buyInfo.setProductCode(productCode);
        buyInfo.setAmount(price);
        buyInfo.setCount(1);
        // When not logged in, the user sees a toast and a login starts, but the purchase is not
        // retried and the PayCallback is never called.
        if (isLoginIn) {
            try {
                MiCommplatform.getInstance().miUniPay(activity, buyInfo, new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int i) {
                        // Only 0 reports success; -18004 and -18003 report failure with a message,
                        // while -18006 and other codes call nothing.
                        if (i == 0) { // 支付成功
                            callback.onSuccess(productInfo);
                        } else {
                            switch (i) {
                                case -18006: // 操作正在进行中

                                    break;
                                case -18004: // 取消购买
                                    callback.onFailure(productInfo, "取消购买");
                                    break;
                                case -18003: // 支付失败
                                    callback.onFailure(productInfo, "支付失败");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "未登录,请先登录！", Toast.LENGTH_SHORT).show();
            // This LoginCallback only shows toasts; after a successful login the user has to start
            // the payment again.
            login(activity, new LoginCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String info) {
                    Toast.makeText(activity, "登录失败：" + info, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Recycles in order the banner, interstitial and video workers that were made; an exception
     * from one skips the rest silently.
     */
    @Override
    public void onDestroy() {
        try {
            if (mBannerAd != null) mBannerAd.recycle();
            if (mAdWorker != null) mAdWorker.recycle();
            if (mVideoAdWorker != null) mVideoAdWorker.recycle();
        } catch (Exception ex) {
        }
    }

    /**
     * Returns null when not logged in, even if a value from an earlier login is still stored.
     */
    public String getNickName() {
        if (isLoginIn) {
            return NICKNAME;
        }
        return null;
    }

    public String getUid() {
        if (isLoginIn) {
            return UID;
        }
        return null;
    }

    public String getSessionId() {
        if (isLoginIn) {
            return SESSION_ID;
        }
        return null;
    }

    public void initSdk(Application application, String appId, String appKey) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        MiCommplatform.Init(application, appInfo);
    }

    /**
     * Only finishes the given activity; nothing is released here.
     */
    public void exitGame(Activity activity) {
        activity.finish();
    }

    public void initAdSdk(Application application, String appId, String appKey, String appSecret) {
        MimoSdk.init(application, appId, appKey, appSecret);
    }

    /**
     * Rounds dp to the nearest pixel: 15 dp at density 1.5 gives (int)(22.5 + 0.5) = 23.
     */
    private int dp2px(Activity activity, float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void initBanner(final Activity activity) {
        // The work runs after 600 ms on a Handler bound to the calling thread's looper, so call
        // this from the main thread; bannerView and mBannerAd stay null until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.banner_layout, null);
                // The inflated layout is added as a full-screen overlay on top of the activity's
                // existing content.
                activity.addContentView(viewGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ViewGroup container = activity.findViewById(R.id.bannercontainer);
                //处理屏幕方向问题，边界的问题
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
                    layoutParams.leftMargin = dp2px(activity, 150);
                    layoutParams.rightMargin = dp2px(activity, 150);
                    container.setLayoutParams(layoutParams);
                }
                bannerView = container;

                try {
                    // Creating the worker does not load it; showBanner later calls loadAndShow
                    // with BANNER_POS_ID, and the listener events here are only logged.
                    mBannerAd = AdWorkerFactory.getAdWorker(activity, container, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.e("SpeedTestManager", "onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.e("SpeedTestManager", "onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e("SpeedTestManager", "onAdDismissed");
                        }

                        @Override
                        public void onAdFailed(String message) {
                            Log.e("SpeedTestManager", "onAdFailed" + message);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                        }

                        @Override
                        public void onStimulateSuccess() {
                        }
                    }, AdType.AD_BANNER);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 600);
    }

    /**
     * Makes the container visible and then loads and shows the banner in one call; before
     * initBanner's delayed task has run, the resulting exception is caught and printed.
     */
    public void showBanner() {
        try {
            bannerView.setVisibility(View.VISIBLE);
            mBannerAd.loadAndShow(BANNER_POS_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the banner is created.
     */
    public void hideBanner() {
        if (bannerView != null) bannerView.setVisibility(View.INVISIBLE);
    }

    public void initInterstitial(final Activity activity, final InterstitialCallBack callBack) {
        try {
            // The worker is attached to the window's decor view; every event is forwarded to
            // callBack, so it must not be null.
            mAdWorker = AdWorkerFactory.getAdWorker(activity, (ViewGroup) activity.getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.e("SpeedTestManager", "onAdPresent");
                    callBack.onAdPresent();
                    // Cleared on present so that showInterstitial does not show the same ad a
                    // second time.
                    _ready = false;
                }

                @Override
                public void onAdClick() {
                    Log.e("SpeedTestManager", "onAdClick");
                    callBack.onAdClick();

                }

                @Override
                public void onAdDismissed() {
                    Log.e("SpeedTestManager", "onAdDismissed");
                    callBack.onAdDismissed();

                    // After each dismissal the next interstitial is loaded 600 ms later, so a
                    // later show can find _ready true again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mAdWorker.load(INTERSTITIAL_POS_ID);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, 600);
                }

                @Override
                public void onAdFailed(String message) {
                    Log.e("SpeedTestManager", "onAdFailed");
                    _ready = false;
                    callBack.onAdFailed(message);
                }

                @Override
                public void onAdLoaded(int i) {
                    Log.e("SpeedTestManager", "ad loaded");
                    _ready = true;
                    callBack.onAdLoaded();
                }

                @Override
                public void onStimulateSuccess() {
                }
            }, AdType.AD_INTERSTITIAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The first load is also deferred by 600 ms; if worker creation threw, mAdWorker may be
        // null here, and the exception is caught and printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mAdWorker.load(INTERSTITIAL_POS_ID);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }, 600);
    }

    /**
     * True only between onAdLoaded and the next present or failure.
     */
    public boolean isPlayInterstitial() {
        return _ready;
    }

    /**
     * Shows only when an ad has loaded; otherwise it starts a load and shows nothing, so callers
     * can check isPlayInterstitial first or wait for onAdLoaded.
     */
    public void showInterstitial() {
        try {
            if (_ready) {
                mAdWorker.show();
            } else {
                mAdWorker.load(INTERSTITIAL_POS_ID);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initVideoAd(final Activity activity, final VideoCallBack callBack) {
        // Adds the plaster video overlay over the activity content and keeps its container for
        // showVideoAd.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.plaster_video_layout, null);
        activity.addContentView(viewGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer = activity.findViewById(R.id.container);
        try {
            // PLASTER_POS_ID is read here, when the worker is created, while the other ad types
            // pass their id when loading.
            mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(activity, PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
            // Each video event is logged and forwarded to callBack, which must not be null.
            mVideoAdWorker.setListener(new MimoVideoListener() {
                @Override
                public void onVideoStart() {
                    Log.e("SpeedTestManager", "Video is start");
                    callBack.onVideoStart();
                }

                @Override
                public void onVideoPause() {
                    Log.e("SpeedTestManager", "Video is pause");
                    callBack.onVideoPause();
                }

                @Override
                public void onVideoComplete() {
                    Log.e("SpeedTestManager", "Video is complete");
                    callBack.onVideoComplete();
                }

                @Override
                public void onAdPresent() {
                    Log.e("SpeedTestManager", "ad present in");
                    callBack.onAdPresent();
                }

                @Override
                public void onAdClick() {
                    Log.e("SpeedTestManager", "ad is clicked");
                    callBack.onAdClick();
                }

                @Override
                public void onAdDismissed() {
                    Log.e("SpeedTestManager", "ad is dismissed");
                    callBack.onAdDismissed();
                }

                @Override
                public void onAdFailed(String message) {
                    Log.e("SpeedTestManager", "ad load failed");
                    callBack.onAdFailed(message);
                }

                @Override
                public void onAdLoaded(int i) {
                    Log.e("SpeedTestManager", "ad is loaded");
                    callBack.onAdLoaded();
                }

                @Override
                public void onStimulateSuccess() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After 600 ms the worker is recycled and then loaded if it reports that it is not ready.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mVideoAdWorker.recycle();
                    if (!(mVideoAdWorker.isReady())) {
                        mVideoAdWorker.load();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 600);

    }

    public void showVideoAd() {
        try {
            // The container is cleared only when an ad is ready; show and play then run on a new
            // thread either way, and exceptions there are dropped.
            if (mVideoAdWorker.isReady()) {
                mContainer.removeAllViews();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mVideoAdWorker.show(mContainer);
                        mVideoAdWorker.play();
                    } catch (Exception ex) {
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

package com.telnodex.colorelax.channel;

import android.app.Activity;
import android.app.Application;

import com.telnodex.colorelax.R;
import com.telnodex.colorelax.model.TelnodexManager;
import com.telnodex.zychanneladapter.InterstitialCallBack;
import com.telnodex.zychanneladapter.LoginCallback;
import com.telnodex.zychanneladapter.VideoCallBack;
import com.telnodex.zychanneladapter.ZYChannelAdapterXiaomi;

import java.lang.ref.WeakReference;

/**
 * The app's entry to the channel (Xiaomi): sign-in and the interstitial / video ads. The ad workers
 * belong to one activity each, so they are set up lazily for the activity that asks, and again when
 * another activity asks.
 */
public class ChannelMananger {
    /**
     * Created on the first singleInstance call and kept for the whole process.
     */
    private static ChannelMananger instance;

    private ZYChannelAdapterXiaomi channel;

    /**
     * Activity whose interstitial worker the adapter holds; weak so a finished activity can be
     * collected. An empty reference never matches a live activity, so the next request sets a
     * worker up again.
     */
    private WeakReference<Activity> interstitialActivity = new WeakReference<>(null);
    /** Waits for the interstitial asked for; null when none is asked for. */
    private ChannelCloseListener closeListener;

    private WeakReference<Activity> videoActivity = new WeakReference<>(null);
    /**
     * True only between a worker's onAdLoaded and its onAdPresent or failure; reset whenever a
     * worker is set up.
     */
    private boolean videoReady;
    /** Waits for the video asked for; null when none is asked for. */
    private VideoCompleteListener videoCompleteListener;

    /**
     * Synchronized so two threads asking at once cannot create two instances.
     */
    public static synchronized ChannelMananger singleInstance() {
        if (instance == null) {
            instance = new ChannelMananger();
        }
        return instance;
    }

    /**
     * Creates the Xiaomi adapter and starts its sign-in and ad SDKs with the ids of
     * strings_channel.xml; ad workers of an earlier adapter are dropped.
     */
    public void init(Application application) {
        ZYChannelAdapterXiaomi adapter = new ZYChannelAdapterXiaomi();
        adapter.productCode = application.getString(R.string.mi_product_code);
        adapter.BANNER_POS_ID = application.getString(R.string.mimo_banner_pos_id);
        adapter.INTERSTITIAL_POS_ID = application.getString(R.string.mimo_interstitial_pos_id);
        adapter.PLASTER_POS_ID = application.getString(R.string.mimo_plaster_pos_id);
        adapter.initSdk(application, application.getString(R.string.mi_app_id), application.getString(R.string.mi_app_key));
        adapter.initAdSdk(application, application.getString(R.string.mimo_app_id),
                application.getString(R.string.mimo_app_key), application.getString(R.string.mimo_app_token));
        // Assigned only after both SDK starts return; the worker state is then reset because the
        // old workers belonged to the replaced adapter.
        channel = adapter;
        interstitialActivity = new WeakReference<>(null);
        closeListener = null;
        videoActivity = new WeakReference<>(null);
        videoReady = false;
        videoCompleteListener = null;
    }

    /** The channel adapter, null before init. */
    public ZYChannelAdapterXiaomi getChannel() {
        return channel;
    }

    public void login(Activity activity, LoginCallback callback) {
        // Requires init to have run; channel is null before that.
        channel.login(activity, callback);
    }

    /**
     * Shows an interstitial in activity; when none is loaded yet it is loaded and shown as soon as
     * it arrives. The listener is told once the ad counts as closed: with the online parameter
     * ZYInteBackWay = 1 (TelnodexManager.getInterstitialCallbackWay() true, for channels that do
     * not report the close) already when the ad is presented, otherwise when it is dismissed. A
     * failed ad tells the listener nothing.
     */
    public void showInterstitial(Activity activity, ChannelCloseListener listener) {
        // A new worker only when the activity changes; the old worker's events then fail current()
        // and are ignored.
        if (interstitialActivity.get() != activity) {
            interstitialActivity = new WeakReference<>(activity);
            channel.initInterstitial(activity, new InterstitialListener(activity));
        }
        // Replaces any listener still waiting; that earlier request is never told.
        closeListener = listener;
        // Shows a loaded ad, else starts a load, whose onAdLoaded shows it.
        channel.showInterstitial();
    }

    /** Whether a video ad is loaded for activity; the first ask of an activity starts the load. */
    public boolean isVideoLoadReady(Activity activity) {
        // The first ask for an activity returns false, since initVideo resets videoReady;
        // readiness arrives later through onAdLoaded.
        if (videoActivity.get() != activity) {
            initVideo(activity);
        }
        return videoReady;
    }

    /**
     * Shows and plays a video ad in activity (once it is loaded); the listener is told when the
     * video has played to its end.
     */
    public void showVideo(Activity activity, VideoCompleteListener listener) {
        // Set before initVideo so that onAdLoaded, seeing a waiting listener, plays the video as
        // soon as it arrives.
        videoCompleteListener = listener;
        if (videoActivity.get() != activity) {
            initVideo(activity);
        } else if (videoReady) {
            channel.showVideoAd();
        }
    }

    private void initVideo(Activity activity) {
        videoActivity = new WeakReference<>(activity);
        // Reset before the new worker can report a load, so readiness never carries over from the
        // previous worker.
        videoReady = false;
        channel.initVideoAd(activity, new VideoListener(activity));
    }

    /** Interstitial events of one activity's worker. */
    private class InterstitialListener implements InterstitialCallBack {
        private final WeakReference<Activity> activity;

        InterstitialListener(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        private boolean current() {
            // Compared by identity; events from a worker whose activity was replaced or collected
            // are ignored.
            return activity.get() != null && activity.get() == interstitialActivity.get();
        }

        @Override
        public void onAdLoaded() {
            // Shows only while a request waits; a load after the request was served or failed
            // stays unshown.
            if (current() && closeListener != null) {
                channel.showInterstitial();
            }
        }

        @Override
        public void onAdPresent() {
            if (current() && TelnodexManager.Companion.singleton(activity.get()).getInterstitialCallbackWay()) {
                closed();
            }
        }

        @Override
        public void onAdDismissed() {
            if (current() && !TelnodexManager.Companion.singleton(activity.get()).getInterstitialCallbackWay()) {
                closed();
            }
        }

        @Override
        public void onAdFailed(String message) {
            if (current()) {
                // Drops the request, so a later onAdLoaded does not show an ad nobody asked for.
                closeListener = null;
            }
        }

        @Override
        public void onAdClick() {
        }

        private void closed() {
            // Cleared before the call, so the request is told only once and a listener may ask for
            // a new interstitial from inside the callback.
            ChannelCloseListener listener = closeListener;
            closeListener = null;
            if (listener != null) {
                listener.onCloseCallback();
            }
        }
    }

    /** Video events of one activity's worker; after a played video the next one is loaded. */
    private class VideoListener implements VideoCallBack {
        private final WeakReference<Activity> activity;

        VideoListener(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        private boolean current() {
            return activity.get() != null && activity.get() == videoActivity.get();
        }

        @Override
        public void onAdLoaded() {
            if (!current()) {
                return;
            }
            // Plays at once when showVideo is waiting; otherwise the video stays ready for a later
            // showVideo.
            videoReady = true;
            if (videoCompleteListener != null) {
                channel.showVideoAd();
            }
        }

        @Override
        public void onAdPresent() {
            if (current()) {
                // The video now showing cannot be shown again, so showVideo waits for the next
                // load.
                videoReady = false;
            }
        }

        @Override
        public void onVideoComplete() {
            if (!current()) {
                return;
            }
            // Taken and cleared before the call, so the listener is told only once and may call
            // showVideo again.
            VideoCompleteListener listener = videoCompleteListener;
            videoCompleteListener = null;
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdDismissed() {
            Activity owner = activity.get();
            // Skipped for an activity that is closing, so no worker is set up for it.
            if (current() && !owner.isFinishing() && !owner.isDestroyed()) {
                // The played video is used up: set up the next one for the same activity.
                initVideo(owner);
            }
        }

        @Override
        public void onAdFailed(String message) {
            if (current()) {
                // Forgets the request; a waiting listener is dropped without a call.
                videoReady = false;
                videoCompleteListener = null;
            }
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onAdClick() {
        }
    }
}

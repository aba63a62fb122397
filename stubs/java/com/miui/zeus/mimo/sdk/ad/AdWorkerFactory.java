/*
 * Stand-in for com.miui.zeus.mimo.sdk.ad.AdWorkerFactory of the Xiaomi MiMo ad SDK, which no
 * registry serves. Its workers need no network: a load succeeds at once for any position id, a show
 * presents the loaded ad at once (an interstitial is closed right after, a video plays to its end).
 */
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Makes the ad workers. Listener events are delivered on the main thread: at once when the call
 * comes from it, else posted to it.
 */
public class AdWorkerFactory {

    /**
     * The context and the container are ignored, so nothing is ever drawn; the MiMo SDK renders
     * the ad into the container.
     */
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new AdWorker(listener, type);
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String positionId, AdType type) {
        return new VideoAdWorker(positionId);
    }

    private static void deliver(Runnable event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.run();
        } else {
            new Handler(Looper.getMainLooper()).post(event);
        }
    }

    /** Banner or interstitial: a shown interstitial is used up and closed, a banner stays. */
    private static final class AdWorker implements IAdWorker {
        private final MimoAdListener listener;
        private final AdType type;
        private boolean loaded;

        AdWorker(MimoAdListener listener, AdType type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void load(String positionId) {
            if (TextUtils.isEmpty(positionId)) {
                deliver(() -> listener.onAdFailed("no position id"));
                return;
            }
            loaded = true;
            deliver(() -> listener.onAdLoaded(1));
        }

        @Override
        public void show() {
            if (!loaded) {
                deliver(() -> listener.onAdFailed("no ad loaded"));
                return;
            }
            deliver(listener::onAdPresent);
            if (type == AdType.AD_INTERSTITIAL) {
                loaded = false;
                deliver(listener::onAdDismissed);
            }
        }

        @Override
        public void loadAndShow(String positionId) {
            load(positionId);
            if (loaded) {
                show();
            }
        }

        @Override
        public void recycle() {
            loaded = false;
        }
    }

    /** Plaster video: ready after load; show presents it, play runs it to its end and closes it. */
    private static final class VideoAdWorker implements IVideoAdWorker {
        private final String positionId;
        private MimoVideoListener listener;
        private volatile boolean ready;
        private volatile boolean shown;

        VideoAdWorker(String positionId) {
            this.positionId = positionId;
        }

        @Override
        public void setListener(MimoVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void load() {
            if (TextUtils.isEmpty(positionId)) {
                deliver(() -> listener.onAdFailed("no position id"));
                return;
            }
            ready = true;
            deliver(() -> listener.onAdLoaded(1));
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show(ViewGroup container) {
            if (!ready) {
                deliver(() -> listener.onAdFailed("no video loaded"));
                return;
            }
            shown = true;
            deliver(listener::onAdPresent);
        }

        @Override
        public void play() {
            if (!shown) {
                return;
            }
            shown = false;
            ready = false;
            deliver(listener::onVideoStart);
            deliver(listener::onVideoComplete);
            deliver(listener::onAdDismissed);
        }

        @Override
        public void recycle() {
            ready = false;
            shown = false;
        }
    }
}

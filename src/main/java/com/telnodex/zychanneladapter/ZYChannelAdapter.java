package com.telnodex.zychanneladapter;

import android.app.Activity;

/**
 * Base of a channel (app store) adapter: the store's package for rating, sign-in, payment and
 * release of what the channel holds.
 */
public abstract class ZYChannelAdapter {
    /** Package of the channel's app market, whose details page rating opens. */
    public abstract String marketPackageName();

    /**
     * The result arrives through callback, not as a return value.
     */
    public abstract void login(Activity activity, LoginCallback callback);

    public abstract void pay(Activity activity, ProductInfo productInfo, PayCallback callback);

    /**
     * Lets go of what the channel holds when its host goes away.
     */
    public abstract void onDestroy();
}

package com.telnodex.colorelax;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the API server stand-in, started once for the test JVM with the app pointed at it,
 * and a wait that runs the main looper until background work (network, Glide) has landed.
 */
public final class TestSupport {
    private static ApiServer server;

    /**
     * Port 0 lets the system pick a free port. The property is set only after start, so the app's
     * base address carries the real port. Later calls reuse this one server.
     */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer();
            server.start(0);
            System.setProperty("colorelax.api", "http://127.0.0.1:" + server.getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is checked only after the condition. A condition that holds on the last
        // pass still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

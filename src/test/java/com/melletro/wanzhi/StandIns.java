package com.melletro.wanzhi;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in, started once for all tests, and a wait that runs the main looper while
 * background calls to it finish.
 */
public class StandIns {
    public static ApiServer api;

    public static ApiServer api() throws IOException {
        if (api == null) {
            api = new ApiServer().start(0);
        }
        System.setProperty("wanzhi.api.host", api.host());
        return api;
    }

    /**
     * Runs the main looper in 100 ms steps until done says so, for at most the given time of the
     * looper's clock.
     */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        for (long t = 0; t < maxMillis; t += 100) {
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }
}

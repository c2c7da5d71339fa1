package com.melletro.wanzhi;

import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowPausedAsyncTask;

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
     * Runs the main looper, 100 ms of its clock for each 10 ms of real time, until done says so,
     * for at most maxMillis of real time: background work (network, scans) goes on meanwhile.
     */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return true;
    }

    /**
     * A tap, then the main looper runs what it posted (ButterKnife's click debouncing among it).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * AsyncTasks of this test run on threads of their own, so a scan still going on from an
     * earlier test does not hold them up.
     */
    public static void ownAsyncTaskThreads() {
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
    }
}

package com.zalnezo.stock.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import stubserver.WallpaperServer;

/** Test helpers: the server stand-in, and waiting on the main looper for the network. */
public final class Server {
    private Server() {
    }

    public static void start() {
        try {
            WallpaperServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view of the main screen's page at this position. */
    public static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

/*
 * Test helpers that start the WallpaperServer, fetch a post from it over Config.SER, and drive
 * Robolectric's paused main looper. waitFor idles the looper in 20 ms steps until a condition
 * holds, and row, filled and settle are built on it.
 */
package com.zalnezo.stock.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stubserver.WallpaperServer;

/** Test helpers: the server stand-in, and waiting on the main looper for the network. */
public final class Server {
    private Server() {
    }

    public static void start() {
        try {
            WallpaperServer.start();
        } catch (Exception e) {
            // Rethrows checked failures unchecked, so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** One wallpaper as the server lists it. */
    public static JSONObject post(String id) {
        // Asks for one post filtered by id. An id with no match leaves posts empty, so
        // getJSONObject(0) throws, and that is rethrown as IllegalStateException.
        try (InputStream in = new URL(Config.SER + "&count=1&page=1&filter=g.id%20=%20" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("posts").getJSONObject(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent a list card sends to open this wallpaper's details. */
    public static Intent details(Context context, String id) {
        Intent intent = new Intent(context, WallpaperDetails.class);
        JSONObject post = post(id);
        for (Iterator<String> keys = post.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every key is copied through optString, so numeric values arrive as string extras.
            intent.putExtra(key, post.optString(key));
        }
        return intent;
    }

    /** The view of the main screen's page at this position. */
    public static View page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; if the
        // page has not been created yet, findFragmentByTag returns null.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** The list's row at this position, once it is laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition takes effect only at the next layout, which idling the looper runs;
        // until then the holder is null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the list to be filled, and gives its row count. */
    public static int filled(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** Runs the main looper for 1.5 s, so that what the network still brings lands. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // Built on waitFor, whose ten-second limit exceeds the 1.5 s wait, so it never times out.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so one that already holds returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The paused looper runs posted tasks, network callbacks among them, only when idled;
            // the sleep gives background threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

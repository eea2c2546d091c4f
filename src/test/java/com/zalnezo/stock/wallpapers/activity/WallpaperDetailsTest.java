/*
 * Checks WallpaperDetails: showing a post, the full-screen and swipe-to-close gestures, setting
 * the wallpaper, downloading, sharing, the info sheet, the heart, the rewarded-ad gate on featured
 * wallpapers and the interstitial counter. Each test starts Server. The open helper builds the
 * activity from Server.details and waits until the loading view is gone, so the post is bound
 * before any click. Downloads are counted through the DownloadManager shadow's request count.
 * Dialogs are reached through ShadowDialog.getLatestDialog, so each check reads the dialog that
 * the preceding click opened.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.zalnezo.stock.wallpapers.MediaStoreProvider;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsTest {
    /** A plain wallpaper, and a featured one. */
    private static final String PLAIN = "1";
    private static final String FEATURED = "3";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Server.start();
    }

    /**
     * Returns only after the loading view is gone, so every test starts with the post shown.
     */
    private WallpaperDetails open(String id) {
        WallpaperDetails activity = Robolectric.buildActivity(WallpaperDetails.class, Server.details(context, id))
                .setup().get();
        Server.waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        return activity;
    }

    private int downloads() {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    @Test
    public void showsTheWallpaperAndCountsAView() {
        // The view count is read before the screen opens; opening must raise it on the server by
        // exactly one, read back through Server.post.
        int views = Integer.parseInt(Server.post(PLAIN).optString("views"));
        WallpaperDetails activity = open(PLAIN);
        assertEquals("Forest Lake 1", ((TextView) activity.findViewById(R.id.title_toolbar)).getText().toString());
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.sub_title_toolbar)).getText().toString());
        Server.waitFor(() -> Integer.parseInt(Server.post(PLAIN).optString("views")) == views + 1);
    }

    @Test
    public void aTapTogglesFullScreenAndASwipeDownCloses() {
        WallpaperDetails activity = open(PLAIN);
        // One tap hides the bottom bar and the toolbar, and a second tap shows them again.
        activity.findViewById(R.id.image_view).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        activity.findViewById(R.id.image_view).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_bottom).getVisibility());

        // A down, move and up sequence runs 400 pixels straight down over 40 ms with one shared
        // downTime, so it counts as a swipe down and must finish the activity.
        long start = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 100, 500, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setsTheHomeScreenOrHandsTheFileToTheSystem() {
        WallpaperDetails activity = open(PLAIN);
        activity.findViewById(R.id.btn_set).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The default choice sets only the home screen: FLAG_SYSTEM gets a bitmap and FLAG_LOCK
        // stays empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(context);
        Server.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        activity.findViewById(R.id.btn_set).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List item 3 hands the file to the system, which queues a download instead of setting a
        // wallpaper.
        dialog.getListView().setItemChecked(3, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads());
        // Its download's end is heard once: a later download opens no chooser.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.sendBroadcast(done);
        shadowOf(Looper.getMainLooper()).idle();
        // After the completion broadcast, no receiver for ACTION_DOWNLOAD_COMPLETE is still
        // registered.
        assertTrue(shadowOf((Application) context).getReceiversForIntent(done).isEmpty());
    }

    @Test
    public void downloadsWithAProgressDialog() {
        WallpaperDetails activity = open(PLAIN);
        activity.findViewById(R.id.btn_download).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog must be the progress dialog, found by its linear_progress view.
        assertNotNull(progress.findViewById(R.id.linear_progress));
        Server.waitFor(() -> !progress.isShowing());
        assertEquals(1, downloads());
        // Once the dialog closes, exactly one request has been queued and the progress text reads
        // 100%.
        assertTrue(((TextView) progress.findViewById(R.id.progress)).getText().toString().contains("100%"));
    }

    @Test
    public void sharesTheImage() {
        // Registers MediaStoreProvider under the MediaStore authority, so MediaStore calls made
        // while sharing reach a provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        WallpaperDetails activity = open(PLAIN);
        activity.findViewById(R.id.btn_share).performClick();
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser that wraps an ACTION_SEND intent carrying an
        // EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theInfoSheetShowsTheDetailsAndCopiesASwatch() {
        WallpaperDetails activity = open(PLAIN);
        activity.findViewById(R.id.btn_info).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView swatch = sheet.findViewById(R.id.materialButton4);
        // The swatch texts fill in later, so the test waits for the "#" prefix before comparing.
        Server.waitFor(() -> swatch.getText().toString().startsWith("#"));
        // A one-colour image lacks most swatches: they show the theme's primary colour.
        String primary = String.format("#%06X", 0xFFFFFF & MaterialColors.getColor(swatch, R.attr.colorPrimary));
        int fallbacks = 0;
        for (int id : new int[]{R.id.materialButton4, R.id.materialButton5, R.id.materialButton6,
                R.id.materialButton7, R.id.materialButton8, R.id.materialButton9}) {
            fallbacks += primary.equals(((TextView) sheet.findViewById(id)).getText().toString()) ? 1 : 0;
        }
        // At least one of the six swatches must show the fallback colour.
        assertTrue(fallbacks > 0);
        assertEquals("Forest Lake 1", ((TextView) sheet.findViewById(R.id.wallpaper_name)).getText().toString());
        assertEquals("Nature", ((TextView) sheet.findViewById(R.id.category_name)).getText().toString());
        assertEquals("image/png", ((TextView) sheet.findViewById(R.id.image_type)).getText().toString());
        // Clicking a swatch copies its own text to the clipboard's primary clip.
        swatch.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(swatch.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        WallpaperDetails activity = open(PLAIN);
        // The first tap stores the post with its id in column 1, and the second tap removes it.
        activity.findViewById(R.id.favBtn).performClick();
        Cursor rows = new DatabaseHelper(context).readAllData();
        assertTrue(rows.moveToNext());
        assertEquals(PLAIN, rows.getString(1));
        activity.findViewById(R.id.favBtn).performClick();
        assertEquals(0, new DatabaseHelper(context).readAllData().getCount());
    }

    @Test
    public void aFreeUserUnlocksOneActionOfAFeaturedWallpaperByARewardedAd() {
        WallpaperDetails activity = open(FEATURED);
        // For a free user, a featured download first shows a gate labelled for downloading and
        // queues nothing.
        activity.findViewById(R.id.btn_download).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        TextView watch = gate.findViewById(R.id.watch_ads_to_action);
        assertEquals("WATCH AD TO DOWNLOAD", watch.getText().toString());
        assertEquals(0, downloads());

        // Watching the ad closes the gate, and the one download runs after the looper drains.
        watch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gate.isShowing());
        assertEquals(1, downloads());

        // The unlock covers a single action: the next download opens a new gate, and the count
        // stays at 1.
        activity.findViewById(R.id.btn_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().findViewById(R.id.watch_ads_to_action) != null);
        assertEquals(1, downloads());
    }

    @Test
    public void everySixthCountedActionShowsAnInterstitial() {
        WallpaperDetails activity = open(PLAIN);
        // WallpaperDetails keeps its action counter as a string under TEXT in its SHARED_PREFS
        // file.
        android.content.SharedPreferences counter = context.getSharedPreferences(WallpaperDetails.SHARED_PREFS, Context.MODE_PRIVATE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After opening and a second of idling the counter reads "2", and four info clicks raise
        // it to "6".
        assertEquals("2", counter.getString(WallpaperDetails.TEXT, null));
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.btn_info).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("6", counter.getString(WallpaperDetails.TEXT, null));
        activity.findViewById(R.id.btn_info).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next counted action shows the interstitial and leaves no value under TEXT.
        assertNull(counter.getString(WallpaperDetails.TEXT, null));
    }
}

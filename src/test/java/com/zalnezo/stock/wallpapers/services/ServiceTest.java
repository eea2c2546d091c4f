/*
 * Robolectric tests of MyForegroundService and of the boot receiver that starts it. Each test
 * writes its settings through SharedPref before starting the service, then reads the result from
 * the shadow WallpaperManager: which screen got a bitmap, and getWallpaperId, which the tests
 * expect to grow by one with each wallpaper set. Time moves with idleFor on the main looper, so
 * one Config.five_min step is one interval of the service, and Server.settle lets work in flight
 * finish before anything is counted.
 */
package com.zalnezo.stock.wallpapers.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Built anew for each test, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref(app);
    private final WallpaperManager wallpapers = WallpaperManager.getInstance(app);

    @Before
    public void setUp() {
        Server.start();
    }

    private MyForegroundService start() {
        // Creates the service, then delivers one start command (flags 0, start id 1) and returns
        // the instance.
        return Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void forAPremiumUserARandomWallpaperGoesOnTheChosenScreenEachInterval() throws Exception {
        // setSubs(false) marks a premium user here; without it the service only posts its
        // notification, as the free-user test shows.
        pref.setSubs(false);
        // Only the lock screen is chosen, so the system wallpaper must stay empty after every
        // change.
        pref.setApplyScreen("lock_screen_conf");
        pref.setDuration(Config.five_min);
        MyForegroundService service = start();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Server.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The lock wallpaper's id after the first change; a different id later proves a second
        // change after one interval.
        int first = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.five_min));
        Server.waitFor(() -> wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK) != first);
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aSecondStartKeepsOneChangeAnIntervalAndAStopEndsThem() {
        pref.setSubs(false);
        pref.setApplyScreen("lock_screen_conf");
        pref.setDuration(Config.five_min);
        int before = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);
        ServiceController<MyForegroundService> service = Robolectric.buildService(MyForegroundService.class)
                .create().startCommand(0, 1).startCommand(0, 2);
        Server.waitFor(() -> wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK) != before);
        Server.settle();
        int started = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.five_min));
        Server.settle();
        // One interval gives one change, so an id of 7 becomes 8; a second schedule would make it
        // 9.
        assertEquals(started + 1, wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK));

        // After destroy a full interval passes with the id unchanged, so the schedule ended with
        // the service.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.five_min));
        Server.settle();
        assertEquals(started + 1, wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void forAFreeUserItOnlyPostsItsNotification() throws Exception {
        // No settings are written, so the user counts as free.
        MyForegroundService service = start();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Server.settle();
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void afterBootTheReceiverStartsTheServiceOnlyWhenTheChangeIsOn() {
        // The auto-change setting is off by default, so this boot starts no service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        // setAuto("On") is the value the receiver needs before it starts the service.
        pref.setAuto("On");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

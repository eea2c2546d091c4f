/*
 * Checks MainActivity's pager, its navigation, the about dialog, the favourites button and the
 * banner. Each test builds a fresh activity through start after Server.start. The assertions turn
 * on the pager's page indexes: page 1 is featured and is the start page, page 3 is reached from
 * the bottom category item, and pages 2 and 5 are reached from the drawer's popular and more
 * items.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Server.start();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsOnTheFeaturedPageFilledFromTheServer() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = Server.page(activity, 1).findViewById(R.id.recyclerView);
        // The list fills after setup, so the count is checked only once an adapter exists and
        // holds items.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Every third wallpaper of the stand-in's data is featured.
        assertEquals(10, list.getAdapter().getItemCount());
        // The bottom navigation starts in step with the pager, with nav_featured selected.
        assertEquals(R.id.nav_featured, ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void theBottomNavigationAndTheDrawerSwitchPages() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        BottomNavigationView navigation = activity.findViewById(R.id.nav_view);
        // Selecting a bottom item moves the pager: nav_category is page 3.
        navigation.setSelectedItemId(R.id.nav_category);
        assertEquals(3, pager.getCurrentItem());

        // The drawer opens through animation frames. The loop advances the main looper 16 ms at a
        // time and calls computeScroll, 40 frames or 640 ms in all, so the drawer is visible
        // before its menu is used.
        activity.openDrawer();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        NavigationView menu = activity.findViewById(R.id.nav_drawer);
        // Drawer items move the pager too: more goes to page 5 and popular to page 2, and the
        // bottom navigation follows by selecting nav_popular.
        menu.getMenu().performIdentifierAction(R.id.drawer_more, 0);
        assertEquals(5, pager.getCurrentItem());
        menu.getMenu().performIdentifierAction(R.id.drawer_popular, 0);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.nav_popular, navigation.getSelectedItemId());

        // Settings and premium start other activities instead of changing the page.
        menu.getMenu().performIdentifierAction(R.id.drawer_settings, 0);
        assertEquals(ActivitySettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.getMenu().performIdentifierAction(R.id.drawer_premium, 0);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        MainActivity activity = start();
        activity.showDialogAbout();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The dialog's version text sits in the platform message view.
        assertEquals("Version 2.5", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theFavouritesButtonOpensTheFavourites() {
        MainActivity activity = start();
        activity.findViewById(R.id.fav_fragment).performClick();
        assertEquals(ActivityFavorite.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerShowsForFreeUsersOnly() {
        AdView banner = start().findViewById(R.id.adView);
        // A free user sees a loaded, visible banner.
        assertTrue(banner.isLoaded());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The subs flag is true for a free user and false after a purchase, so storing false hides
        // the banner on activities started afterwards.
        new SharedPref(RuntimeEnvironment.getApplication()).setSubs(false);
        assertEquals(View.GONE, start().findViewById(R.id.adView).getVisibility());
    }
}

/*
 * Robolectric tests of MainActivity's swiped pages of lists: recent with its slider, featured,
 * popular, categories and more apps. Server.start() runs before each activity is built, so the
 * activity's first requests find it. Each test then selects a page with list(), waits with
 * Server.filled until that page's RecyclerView has its rows, and checks the rows' text or the
 * intent a click starts, read back through the activity's shadow. Config.NATIVE_ADS_PER_ITEM is
 * static state shared by all tests: the ad tests set it before any list is built, and tearDown
 * puts it back.
 */
package com.zalnezo.stock.wallpapers.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.activity.ActivitySearch;
import com.zalnezo.stock.wallpapers.activity.ActivitySettings;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.activity.WallpaperCategory;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Kept so a test can destroy the activity and watch what its screens release.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        Server.start();
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its first pages exist when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The field is static and outlives a test, so without this the value 5 set by the ad tests
        // would change every row count in the tests that run after them.
        Config.NATIVE_ADS_PER_ITEM = 51;
    }

    /**
     * Selecting the page first makes the ViewPager create that page's fragment, since it builds
     * only the pages next to the current one; page 5, for example, exists only after this call.
     */
    private RecyclerView list(int page) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
        return Server.page(activity, page).findViewById(R.id.recyclerView);
    }

    /**
     * Rows without a wallpaper_name view, such as the slider row or an ad row, make this throw a
     * NullPointerException.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.wallpaper_name)).getText().toString();
    }

    /** The live timer threads, such as the slider's. */
    private static long timers() {
        // java.util.Timer names its threads "Timer-" plus a number. The count covers the whole
        // JVM, so tests compare it before and after a step rather than with a fixed number.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void recentListsTheNewestWallpapersOnePerRowUnderTheSlider() {
        RecyclerView list = list(0);
        // The slider's row, then the stand-in's 30 wallpapers.
        assertEquals(31, Server.filled(list));
        assertNotNull(Server.row(list, 0).findViewById(R.id.viewPagerForSlider));
        // Newest first: row 1 holds the wallpaper numbered 30, and the last row, 30, holds the one
        // numbered 1.
        assertEquals("Cat Bird 30", name(Server.row(list, 1)));
        assertEquals("Forest Lake 1", name(Server.row(list, 30)));
    }

    @Test
    public void slidesOpenTheirLinkCollectionOrCategoryAndAdvanceByThemselves() {
        RecyclerView list = list(0);
        Server.filled(list);
        ViewPager slider = Server.row(list, 0).findViewById(R.id.viewPagerForSlider);
        // The slider's adapter is set only once its data arrives, after the row is already on
        // screen, so the test waits for it.
        Server.waitFor(() -> slider.getAdapter() != null);
        assertEquals(3, slider.getAdapter().getCount());

        // instantiateItem builds a slide's view directly, without scrolling the slider, so each
        // slide's click can be tried in turn.
        View collection = (View) slider.getAdapter().instantiateItem(slider, 0);
        collection.findViewById(R.id.view_start).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is read
        // before the next click.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        assertEquals("sunset", search.getStringExtra("bt_search"));

        ((View) slider.getAdapter().instantiateItem(slider, 1)).findViewById(R.id.view_start).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperCategory.class.getName(), category.getComponent().getClassName());
        assertEquals("4", category.getStringExtra("category_id"));

        ((View) slider.getAdapter().instantiateItem(slider, 2)).findViewById(R.id.view_start).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/wallpapers", link.getDataString());

        // Nothing in the test moves the slider, so reaching slide 1 shows that it advances on its
        // own.
        Server.waitFor(() -> slider.getCurrentItem() == 1);

        // A new bind of the slider replaces its timer, and leaving the screen stops it.
        long timers = timers();
        // Rebinding row 0 builds a new slider view; the wait below ends only once that new
        // ViewPager exists and has its adapter.
        list.getAdapter().notifyItemChanged(0);
        Server.waitFor(() -> {
            ViewPager again = Server.row(list, 0).findViewById(R.id.viewPagerForSlider);
            return again != slider && again.getAdapter() != null;
        });
        Server.settle();
        // With N timers before, the new bind starts one and the old one is cancelled, leaving N; a
        // timer left running would show N + 1.
        assertEquals(timers, timers());
        controller.destroy();
        // Destroying the activity must stop the remaining slider timer, so the count drops to N -
        // 1.
        Server.waitFor(() -> timers() == timers - 1);
    }

    @Test
    public void featuredRefreshesWithoutRepeating() throws Exception {
        RecyclerView list = list(1);
        assertEquals(10, Server.filled(list));
        // SwipeRefreshLayout offers no public way to fire its listener (setRefreshing does not
        // call it), so the private mListener field is read and called as a pull-down would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                listener.get(Server.page(activity, 1).findViewById(R.id.swiperefreshlayout))).onRefresh();
        // Looked up again because the refresh may replace the page's list.
        RecyclerView refreshed = Server.page(activity, 1).findViewById(R.id.recyclerView);
        // Still 10, not 20: the refresh replaces the rows instead of appending the same ones
        // again.
        assertEquals(10, Server.filled(refreshed));
    }

    @Test
    public void popularIsOrderedByViews() throws Exception {
        RecyclerView list = list(2);
        Server.filled(list);
        // Asks the server directly for the single post with the highest view_count and expects it
        // as the list's first row.
        JSONObject top = new JSONObject(new String(new java.net.URL(Config.SER
                + "&order=ORDER%20BY%20g.view_count%20DESC&count=1&page=1").openStream().readAllBytes()))
                .getJSONArray("posts").getJSONObject(0);
        assertEquals(top.getString("image_name"), name(Server.row(list, 0)));
    }

    @Test
    public void aRefreshBeforeTheCategoriesArriveListsThemOnce() throws Exception {
        RecyclerView list = list(3);
        // The refresh fires before Server.filled, so before the first categories response has
        // arrived.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                listener.get(Server.page(activity, 3).findViewById(R.id.swiperefreshlayout))).onRefresh();
        Server.filled(list);
        // Lets any late response land before counting, so a second copy of the categories would
        // show as 10 rows instead of 5.
        Server.settle();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryOpensItsWallpapers() {
        RecyclerView list = list(3);
        assertEquals(5, Server.filled(list));
        View nature = Server.row(list, 0);
        assertEquals("Nature", ((TextView) nature.findViewById(R.id.cat_name)).getText().toString());
        nature.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperCategory.class.getName(), intent.getComponent().getClassName());
        // Both extras are strings: the category's id and its wallpaper count.
        assertEquals("1", intent.getStringExtra("category_id"));
        assertEquals("6", intent.getStringExtra("total_wallpaper"));
    }

    @Test
    public void moreAppsOpenTheirUri() {
        // Page 5 holds the more-apps list; the first row's click opens that app's market URI.
        RecyclerView list = list(5);
        assertEquals(3, Server.filled(list));
        Server.row(list, 0).performClick();
        assertEquals("market://details?id=org.example.notes", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void freeUsersGetNativeAdRows() {
        // Set before list(1) builds the featured list, which reads it then.
        Config.NATIVE_ADS_PER_ITEM = 5;
        RecyclerView list = list(1);
        // Ten featured wallpapers and an ad after every four.
        assertEquals(12, Server.filled(list));
        TemplateView ad = Server.row(list, 4).findViewById(R.id.admob_native_ad_container);
        // The ad arrives later on the main looper, so the test waits for it before checking that
        // the row is visible.
        Server.waitFor(() -> ad.getNativeAd() != null);
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void theAdRowsLeaveEveryWallpaperShown() {
        Config.NATIVE_ADS_PER_ITEM = 5;
        // The activity built in setUp read the old value, so a new one is built after the change.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The slider, 30 wallpapers and an ad after every four rows.
        RecyclerView recent = list(0);
        // 31 rows (the slider plus 30 wallpapers) with an ad after every four gives 31 / 4 = 7
        // ads, so 38 rows, and the last row is still the oldest wallpaper.
        assertEquals(38, Server.filled(recent));
        assertEquals("Forest Lake 1", name(Server.row(recent, 37)));
        // 30 wallpapers and an ad after every four.
        RecyclerView popular = list(2);
        // 30 wallpapers plus 30 / 4 = 7 ads make 37 rows, the last of them a wallpaper.
        assertEquals(37, Server.filled(popular));
        assertNotNull(Server.row(popular, 36).findViewById(R.id.wallpaper_name));
    }

    @Test
    public void premiumUsersGetNoNativeAds() {
        Config.NATIVE_ADS_PER_ITEM = 5;
        // setSubs(false) is how these tests make the user premium; it is written before the new
        // activity reads it.
        new SharedPref(RuntimeEnvironment.getApplication()).setSubs(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(1);
        Server.filled(list);
        // A premium user's ad row is empty, so the grid never keeps it on screen: bind it here.
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds the holder for position 4, the ad slot, by hand, giving it grid layout
        // params of 100 by 100 pixels as a row laid out by the grid would have.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(4));
        row.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(100, 100));
        adapter.bindViewHolder(row, 4);
        // Runs everything the bind posted, so an ad request would have had its answer by now.
        shadowOf(Looper.getMainLooper()).idle();
        TemplateView none = row.itemView.findViewById(R.id.admob_native_ad_container);
        assertNull(none.getNativeAd());
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void theToolbarMenuOpensSettings() {
        list(3);
        Server.page(activity, 3).findViewById(R.id.img_vert).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's list is either found by id inside its content or is the content view itself,
        // depending on how the popup is built.
        ListView items = popup.getContentView().findViewById(android.R.id.list) != null
                ? popup.getContentView().findViewById(android.R.id.list) : (ListView) popup.getContentView();
        // Clicking item 0 of the toolbar menu opens the settings screen.
        items.performItemClick(null, 0, 0);
        assertEquals(ActivitySettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

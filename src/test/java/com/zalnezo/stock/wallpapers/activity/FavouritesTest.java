/*
 * Checks the favourites feature under Robolectric: the table that DatabaseHelper writes, the
 * favourites screen that reads it, and the hearts on the main pager's cards that add and remove
 * rows. Server.start runs before every test. The favourite helper copies a post fetched with
 * Server.post into the table, so screens find rows as a tap on a heart would leave them.
 * Assertions read the table back through readAllData, which returns sixteen columns for the
 * fifteen stored fields. Stored field i is therefore read at cursor column i + 1.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The tests rely on every new DatabaseHelper built on this context seeing the same rows, so a
     * row written by one instance is read by another or by an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Server.start();
    }

    /** Stores the server's wallpaper as a favourite, as a heart does. */
    private void favourite(String id) {
        // optString does not throw for a missing key, unlike getString, so a post lacking a field
        // is still stored.
        JSONObject p = Server.post(id);
        // The arguments follow the table's column order, which the first test checks field by
        // field.
        new DatabaseHelper(context).addWallpaper(p.optString("image_id"), p.optString("image_name"),
                p.optString("image_upload"), p.optString("image_url"), p.optString("thumb_url"), p.optString("type"),
                p.optString("resolution"), p.optString("size"), p.optString("mime"), p.optString("downloads"),
                p.optString("featured"), p.optString("tags"), p.optString("category_id"), p.optString("category_name"),
                p.optString("views"));
    }

    /**
     * Reads a row's title text; the row must contain R.id.wallpaper_name, or the getText call
     * fails on null.
     */
    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.wallpaper_name)).getText().toString();
    }

    @Test
    public void theTableKeepsEachFavouriteInColumnOrderAndDeletesByImageId() {
        DatabaseHelper db = new DatabaseHelper(context);
        // The quotes and apostrophe in the name check that stored text comes back unchanged.
        db.addWallpaper("7", "It's \"quoted\"", "up", "url", "thumb", "type", "res", "size", "mime", "dl", "no",
                "tags", "2", "City", "42");
        db.addWallpaper("8", "Other", "up", "url8", "thumb8", "type", "res", "size", "mime", "dl", "yes",
                "tags", "3", "Abstract", "5");
        Cursor rows = db.readAllData();
        // There are sixteen columns: column 0 comes before the fifteen fields passed in, so the
        // loop reads expected[i] at column i + 1.
        assertEquals(16, rows.getColumnCount());
        assertTrue(rows.moveToFirst());
        String[] expected = {"7", "It's \"quoted\"", "up", "url", "thumb", "type", "res", "size", "mime", "dl", "no",
                "tags", "2", "City", "42"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], rows.getString(i + 1));
        }
        // Deletion keys on the image id in column 1, not on the row position, so deleting "7" must
        // leave only "8".
        db.deleteOneRowById("7");
        rows = db.readAllData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("8", rows.getString(1));
    }

    @Test
    public void deletingAFavouriteLeavesTheOthersOpeningThemselves() {
        // Ids 1, 2 and 4 are stored in that order, so after row 0 (id 1) is deleted, row 0 holds
        // id 2 and row 1 holds id 4.
        favourite("1");
        favourite("2");
        favourite("4");
        ActivityFavorite activity = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, Server.filled(list));
        // The removal is animated, so the wait holds until the count is 2 and no adapter update or
        // animation is pending; otherwise row 0 could still be the removed view.
        Server.row(list, 0).findViewById(R.id.fav_del_Btn).performClick();
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && !list.hasPendingAdapterUpdates() && !list.isAnimating());
        assertEquals(2, new DatabaseHelper(context).readAllData().getCount());

        // A click on what is now row 0 must open wallpaper 2, not the wallpaper first bound at
        // that position.
        View first = Server.row(list, 0);
        assertEquals("Skyline Bridge 2", name(first));
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("Skyline Bridge 2", opened.getStringExtra("image_name"));
        assertEquals("2", opened.getStringExtra("image_id"));
        assertEquals("Galaxy Nebula 4", name(Server.row(list, 1)));
    }

    @Test
    public void theFavouritesPageListsThem() {
        // Id 5 is stored before MainActivity starts, so page 4 lists it from its first load.
        favourite("5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4);
        RecyclerView list = Server.page(activity, 4).findViewById(R.id.recyclerView);
        assertEquals(1, Server.filled(list));
        assertEquals("Dog Fox 5", name(Server.row(list, 0)));
    }

    @Test
    public void aCardShowsItsFavouriteAndOneTapOnAHeartRemovesOrStoresIt() {
        // The newest wallpaper is featured: it is on the recent and the featured list.
        favourite("30");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair gives a pager page and the row where wallpaper 30 sits on it: row 3 on page 1
        // and row 1 on page 0.
        for (int[] pageAndRow : new int[][]{{1, 3}, {0, 1}}) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(pageAndRow[0]);
            RecyclerView list = Server.page(activity, pageAndRow[0]).findViewById(R.id.recyclerView);
            Server.filled(list);
            View card = Server.row(list, pageAndRow[1]);
            assertEquals("Cat Bird 30", name(card));
            CheckBox heart = card.findViewById(R.id.favBtn);
            // A stored favourite's heart must use ic_favorite_vd_theme_24px, checked through the
            // resource id the drawable was created from.
            assertEquals(R.drawable.ic_favorite_vd_theme_24px,
                    shadowOf(heart.getButtonDrawable()).getCreatedFromResId());
        }
        RecyclerView featured = Server.page(activity, 0).findViewById(R.id.recyclerView);
        // Row 1 of page 0 is wallpaper 30, so one tap on its heart removes the only stored row.
        CheckBox heart = Server.row(featured, 1).findViewById(R.id.favBtn);
        heart.performClick();
        assertEquals(0, new DatabaseHelper(context).readAllData().getCount());

        // Row 2 holds a wallpaper that is not stored. The first tap stores it, with its name in
        // cursor column 2, and the second tap removes it again.
        View other = Server.row(featured, 2);
        heart = other.findViewById(R.id.favBtn);
        heart.performClick();
        Cursor rows = new DatabaseHelper(context).readAllData();
        assertTrue(rows.moveToFirst());
        assertEquals(name(other), rows.getString(2));
        heart.performClick();
        assertEquals(0, new DatabaseHelper(context).readAllData().getCount());
    }

    @Test
    public void aCardBoundAgainShowsItsOwnHeartAndStoresNothing() {
        // Only wallpaper 30 is stored, so the table must keep exactly one row through all the
        // rebinding below.
        favourite("30");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The favourite's row and another one, on the featured and the recent list.
        for (int[] pageAndRows : new int[][]{{1, 3, 2}, {0, 1, 2}}) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(pageAndRows[0]);
            RecyclerView list = Server.page(activity, pageAndRows[0]).findViewById(R.id.recyclerView);
            Server.filled(list);
            RecyclerView.Adapter adapter = list.getAdapter();
            // The holder is created by hand so one view can be bound to different positions, as
            // recycling does; its view type comes from the non-favourite row.
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(pageAndRows[2]));
            // The holder is not attached to the list, so it is given layout params of the type the
            // list's StaggeredGridLayoutManager uses.
            card.itemView.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(100, 100));
            CheckBox heart = card.itemView.findViewById(R.id.favBtn);
            // Binding row 2 first, then the favourite row, checks that state from the earlier bind
            // does not carry over.
            adapter.bindViewHolder(card, pageAndRows[2]);
            adapter.bindViewHolder(card, pageAndRows[1]);
            assertEquals("Cat Bird 30", name(card.itemView));
            // On these cards an unchecked heart marks a favourite, and a checked heart with the
            // border drawable marks a non-favourite.
            assertFalse(heart.isChecked());
            // Binding alone must neither store nor remove a row.
            assertEquals(1, new DatabaseHelper(context).readAllData().getCount());
            adapter.bindViewHolder(card, pageAndRows[2]);
            assertTrue(heart.isChecked());
            assertEquals(R.drawable.ic_baseline_favorite_border_24,
                    shadowOf(heart.getButtonDrawable()).getCreatedFromResId());
        }
    }
}

/*
 * Checks the category and search list screens, each started with the Intent extras it reads,
 * against data from Server. The category and search helpers build those intents. The state helper
 * waits for the no_found_walls text to become visible and returns it, so the empty case and the
 * failed case can each assert their message once loading has settled.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        Server.start();
    }

    /**
     * The toolbar title comes from category_name and the subtitle from total_wallpaper, so "6"
     * shows as "6 Wallpapers".
     */
    private static Intent category(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), WallpaperCategory.class)
                .putExtra("category_id", id).putExtra("category_name", "Space")
                .putExtra("category_image", "space.png").putExtra("total_wallpaper", "6");
    }

    private static Intent search(String term) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivitySearch.class).putExtra("bt_search", term);
    }

    private static String state(Activity activity) {
        TextView text = activity.findViewById(R.id.no_found_walls);
        // The text is read only after it becomes visible, so it is the final state's message.
        Server.waitFor(() -> text.getVisibility() == View.VISIBLE);
        return text.getText().toString();
    }

    @Test
    public void aCategoryListsItsWallpapersAndACardOpensOne() {
        WallpaperCategory activity = Robolectric.buildActivity(WallpaperCategory.class, category("4")).setup().get();
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Space", toolbar.getTitle().toString());
        assertEquals("6 Wallpapers", toolbar.getSubtitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Category 4 holds six wallpapers, and row 0 must be wallpaper 29.
        assertEquals(6, Server.filled(list));
        View card = Server.row(list, 0);
        assertTrue(((TextView) card.findViewById(R.id.wallpaper_name)).getText().toString().endsWith(" 29"));
        card.performClick();
        assertEquals(WallpaperDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCollectionListsTheWallpapersTaggedWithIt() {
        ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class, search("sunset")).setup().get();
        assertEquals("sunset", ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four wallpapers match "sunset", and each must have "Sunset" in its name.
        int rows = Server.filled(list);
        assertEquals(4, rows);
        for (int i = 0; i < rows; i++) {
            assertTrue(((TextView) Server.row(list, i).findViewById(R.id.wallpaper_name)).getText().toString().contains("Sunset"));
        }
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so it is found as the ImageButton child;
        // clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCollectionWithNoWallpapersSaysSo() {
        // A term that matches nothing must show the empty message, not the connection message.
        ActivitySearch activity = Robolectric.buildActivity(ActivitySearch.class, search("nothing here")).setup().get();
        assertEquals("No Wallpapers Found", state(activity));
    }

    @Test
    public void aFailedRequestAsksToCheckTheConnection() {
        // The server refuses a category id that is not a number.
        WallpaperCategory activity = Robolectric.buildActivity(WallpaperCategory.class, category("none")).setup().get();
        // A failed request shows a different message from an empty result, so the two cases can be
        // told apart.
        assertEquals("Check your Internet Connection", state(activity));
    }
}

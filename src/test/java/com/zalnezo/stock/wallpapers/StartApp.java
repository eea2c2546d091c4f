/*
 * Starts MainActivity through its full lifecycle and waits for the current page's list to fill,
 * then three more seconds. It prints the page index, the selected tab's title, the row count and
 * the names of the rows on screen. Finally it draws the window into a bitmap and saves it as a
 * PNG.
 */
package com.zalnezo.stock.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zalnezo.stock.wallpapers.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the app as a user does, under Robolectric, against the
 * running server stand-in; prints what the first page shows and writes target/start.png.
 * Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View page = Server.page(activity, pager.getCurrentItem());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The same wait as Server.filled; the three seconds after it let late replies and images
        // arrive before anything is read.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        long settle = System.currentTimeMillis() + 3000;
        Server.waitFor(() -> System.currentTimeMillis() > settle);

        BottomNavigationView navigation = activity.findViewById(R.id.nav_view);
        System.out.println("Page " + pager.getCurrentItem() + ": "
                + navigation.getMenu().findItem(navigation.getSelectedItemId()).getTitle()
                + ", " + list.getAdapter().getItemCount() + " rows");
        // getChildCount counts only the laid-out rows, not every adapter row, and rows without a
        // wallpaper_name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.wallpaper_name);
            if (name != null) {
                System.out.println("  " + name.getText());
            }
        }
        View window = activity.getWindow().getDecorView();
        // The window size follows the qualifiers: at xhdpi's 2 px per dp, 360 by 720 dp is 720 by
        // 1440 px.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist; PNG is lossless, so the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}

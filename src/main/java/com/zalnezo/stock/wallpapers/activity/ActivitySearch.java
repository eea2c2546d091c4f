/*
 * Shows a paged wallpaper list for the search term passed in the bt_search extra. The term becomes
 * the toolbar title and, URL-encoded, the search parameter appended to Config.SER. WallpaperPages
 * fills a list shared with a WallpapersAdapter. The screen reuses fragment_featured's views by
 * binding them under the rlt_layout view of its own layout.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.adapter.WallpapersAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentFeaturedBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.WallpaperPages;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of one collection (extra bt_search): those whose tags hold the term.
 */
public class ActivitySearch extends AppCompatActivity {

    /**
     * Helper.fontTheme runs before super.onCreate, so any theme it sets is in place before the
     * layout below is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Helper.fontTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_list);
        String term = getIntent().getStringExtra("bt_search");
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(term);
        toolbar.setNavigationOnClickListener(v -> finish());

        // bind throws a NullPointerException naming the first missing id if the rlt_layout view
        // lacks a view that fragment_featured requires. Its cast fails unless rlt_layout is a
        // RelativeLayout.
        FragmentFeaturedBinding binding = FragmentFeaturedBinding.bind(findViewById(R.id.rlt_layout));
        // The same list instance goes to WallpaperPages and to the adapter, so both work on one
        // list.
        List<Image> data = new ArrayList<>();
        // The card opens the wallpaper itself, so no click listener is needed.
        new WallpaperPages(this, binding, data, new WallpapersAdapter(this, data, null), false,
                Config.SER + "&search=" + Uri.encode(term)).load();
    }
}

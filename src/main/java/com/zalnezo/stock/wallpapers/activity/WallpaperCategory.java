/*
 * Shows a paged wallpaper list for one category. The category_id extra, URL-encoded, becomes the
 * id parameter on Config.SERCAT, and category_name and total_wallpaper fill the toolbar's title
 * and subtitle. WallpaperPages loads into a list shared with CategoryWallpapersAdapter, using
 * fragment_featured's views found under rlt_layout.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.adapter.CategoryWallpapersAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentFeaturedBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.WallpaperPages;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's wallpapers (extras category_id, category_name, category_image,
 * total_wallpaper).
 */
public class WallpaperCategory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Helper.fontTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_list);
        String id = getIntent().getStringExtra("category_id");
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("category_name"));
        // total_wallpaper is read as a string extra and formatted into the wallpaper_count string.
        toolbar.setSubtitle(getString(R.string.wallpaper_count, getIntent().getStringExtra("total_wallpaper")));
        toolbar.setNavigationOnClickListener(v -> finish());

        // Throws if rlt_layout is not a RelativeLayout or lacks a view that fragment_featured
        // requires.
        FragmentFeaturedBinding binding = FragmentFeaturedBinding.bind(findViewById(R.id.rlt_layout));
        List<Image> data = new ArrayList<>();
        // Uri.encode stops characters such as & or = in the id from adding or breaking query
        // parameters.
        new WallpaperPages(this, binding, data, new CategoryWallpapersAdapter(this, data), false,
                Config.SERCAT + "&id=" + Uri.encode(id)).load();
    }
}

/*
 * Sets up the main screen. The stored night mode and AMOLED theme are applied before the activity
 * is created, then a six-page ViewPager is driven from two menus. The bottom navigation and the
 * drawer map their item ids to page indexes through BOTTOM_ITEMS and DRAWER_ITEMS. A page listener
 * keeps the bottom bar's checked item in step with swipes. Ads load only when SharedPref.getSubs
 * is true, and the back key closes an open drawer before leaving.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.zalnezo.stock.wallpapers.BuildConfig;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.databinding.AppBarMainBinding;
import com.zalnezo.stock.wallpapers.fragments.CategoryFragment;
import com.zalnezo.stock.wallpapers.fragments.FavouriteFragment;
import com.zalnezo.stock.wallpapers.fragments.FeaturedFragment;
import com.zalnezo.stock.wallpapers.fragments.MoreFragment;
import com.zalnezo.stock.wallpapers.fragments.PopularFragment;
import com.zalnezo.stock.wallpapers.fragments.RecentFragment;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

/**
 * The launcher: a drawer around the pages (recent, featured, popular, categories, favourites,
 * more apps), which the bottom navigation and the drawer switch.
 */
public class MainActivity extends AppCompatActivity {

    /** The bottom navigation's items, in page order; it holds the first five pages. */
    private static final int[] BOTTOM_ITEMS = {R.id.nav_recent, R.id.nav_featured, R.id.nav_popular,
            R.id.nav_category, R.id.nav_favourite};
    /** The drawer's page items, in page order. */
    private static final int[] DRAWER_ITEMS = {R.id.drawer_recent, R.id.drawer_featured,
            R.id.drawer_popular, R.id.drawer_category, R.id.drawer_favourite, R.id.drawer_more};

    /**
     * Set in onCreate; closed after every drawer choice and by the back key.
     */
    private DrawerLayout drawerLayout;
    private AppBarMainBinding binding;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sharedPref = new SharedPref(this);
        // Night mode and the AMOLED theme are set before super.onCreate, so the views inflated
        // below pick them up. setDefaultNightMode applies to the whole app, not just this
        // activity.
        AppCompatDelegate.setDefaultNightMode(sharedPref.loadNightModeState()
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        if (sharedPref.loadAmoled()) {
            setTheme(R.style.amoled_theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        binding = AppBarMainBinding.bind(findViewById(R.id.container));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions follow DRAWER_ITEMS order. Position 5, and any position beyond it,
                // falls to the more-apps page.
                switch (position) {
                    case 0: return RecentFragment.newInstance();
                    case 1: return FeaturedFragment.newInstance();
                    case 2: return PopularFragment.newInstance();
                    case 3: return CategoryFragment.newInstance();
                    case 4: return FavouriteFragment.newInstance();
                    default: return MoreFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                // Six pages, one per drawer page item, while BOTTOM_ITEMS covers only the first
                // five.
                return DRAWER_ITEMS.length;
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The bottom navigation follows the pager; the more-apps page has no item there.
                if (position < BOTTOM_ITEMS.length) {
                    binding.navView.getMenu().findItem(BOTTOM_ITEMS[position]).setChecked(true);
                }
            }
        });
        // An item id maps to its index in BOTTOM_ITEMS; for example, nav_popular maps to page 2.
        // Returning true marks the item as selected.
        binding.navView.setOnItemSelectedListener(item -> {
            binding.viewpager.setCurrentItem(Helper.indexOf(BOTTOM_ITEMS, item.getItemId()));
            return true;
        });
        NavigationView navigationView = findViewById(R.id.nav_drawer);
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // Config.DEFAULT_POSITION_CURSOR must be below BOTTOM_ITEMS.length, because the next line
        // uses it as an index into that array.
        binding.viewpager.setCurrentItem(Config.DEFAULT_POSITION_CURSOR);
        // The item is checked explicitly because setCurrentItem fires onPageSelected only when the
        // page actually changes. If the default is page 0, the listener never runs.
        binding.navView.getMenu().findItem(BOTTOM_ITEMS[Config.DEFAULT_POSITION_CURSOR]).setChecked(true);

        binding.favFragment.setOnClickListener(v ->
                startActivity(new Intent(MainActivity.this, ActivityFavorite.class)));

        // getSubs true means ads are shown. PremiumActivity sets it to false once the purchase is
        // owned, and this check sees the change on the next onCreate.
        if (sharedPref.getSubs()) {
            binding.adView.loadAd(new AdRequest.Builder().build());
        } else {
            binding.adView.setVisibility(View.GONE);
        }
    }

    /**
     * Items found in DRAWER_ITEMS (index 0 or more) switch the pager. The other known ids open
     * settings, the premium screen or the about dialog, and an unknown id does nothing. The drawer
     * closes in every case.
     */
    private boolean onDrawerItemSelected(@NonNull MenuItem item) {
        int page = Helper.indexOf(DRAWER_ITEMS, item.getItemId());
        if (page >= 0) {
            binding.viewpager.setCurrentItem(page);
        } else if (item.getItemId() == R.id.drawer_settings) {
            startActivity(new Intent(this, ActivitySettings.class));
        } else if (item.getItemId() == R.id.drawer_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
        } else if (item.getItemId() == R.id.drawer_about) {
            showDialogAbout();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void showDialogAbout() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, BuildConfig.VERSION_NAME))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Back first closes an open drawer; only when the drawer is already closed does the default
     * back handling run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}

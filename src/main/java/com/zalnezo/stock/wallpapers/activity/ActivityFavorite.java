/*
 * Shows the user's saved favourite wallpapers from the local database as a two-column grid, with
 * the theme and font taken from SharedPref. onCreate applies the theme before inflating the layout
 * and paints the bars and backgrounds in the dark shadow colour when amoled mode is on. Each
 * database row is spread over sixteen parallel lists, one per column, so one index across all
 * lists describes one wallpaper. onStart builds fresh lists, hands them to a new FavouriteAdapter
 * and then reloads them, so the grid is rebuilt each time the screen becomes visible. When no rows
 * exist, the empty-state views are shown.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.adapter.FavouriteAdapter;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public class ActivityFavorite extends AppCompatActivity {

    MaterialToolbar materialToolbar;

    int position;

    DatabaseHelper myDB;
    /**
     * Parallel lists filled in cursor column order 0 to 15 as listed, so entry i of every list
     * comes from the same row and all lists always have equal length.
     */
    ArrayList<String> image_id_local, image_id, image_name, image_upload,
            image_url, thumb_url, type, resolution, size, mime, downloads, featured,
            tags, category_id, category_name, views;
    SharedPref sharedPref;

    /**
     * Called from onCreate only in amoled mode; in night mode both bars get the shadow colour,
     * otherwise the light background colour.
     */
    public static void amoledStatusBarNavigation(Activity activity) {
        // clear translucent bars so the bar colors below take effect
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        SharedPref sharedPref = new SharedPref(activity);
        if (sharedPref.loadNightModeState()){
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));
        } else {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_light_background));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_light_background));
            // A light status bar asks for dark icons so they stay visible on the light background;
            // this call replaces any UI visibility flags set earlier.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    /**
     * Sets or clears only the given bits and leaves other window flags untouched, e.g. flags
     * 0x0C000100 with both translucent bits (0x04000000 and 0x08000000) and on false become
     * 0x00000100.
     */
    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited attributes must be written back to the window for the flag change to take
        // effect.
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In amoled mode this is followed by amoledStatusBarNavigation, which clears the
        // translucent flags again.
        Helper.transparentStatusBarNavigation(this);
        // The themes are set before the layout is inflated, so that its views take them.
        sharedPref = new SharedPref(ActivityFavorite.this);
        if (sharedPref.loadAmoled()) {
            setTheme(R.style.amoled_theme);
        }
        // Each preference is tested together with its negation, so the body runs for any stored
        // values; the non-short-circuit | evaluates all four calls. A font name matching none of
        // the branches leaves the current theme in place.
        if (sharedPref.loadNightModeState() |!sharedPref.loadNightModeState() |sharedPref.loadAmoled() |!sharedPref.loadAmoled()){
            if (sharedPref.getFont().equals("unisans")){
                setTheme(R.style.uni_sans);
            }else if (sharedPref.getFont().equals("helvetica")){
                setTheme(R.style.helvetica);
            }else if (sharedPref.getFont().equals("lato")){
                setTheme(R.style.lato);
            }else if (sharedPref.getFont().equals("manrope")){
                setTheme(R.style.manrope);
            }else if (sharedPref.getFont().equals("titillium")){
                setTheme(R.style.titleium);
            }else if (sharedPref.getFont().equals("nothing")){
                setTheme(R.style.nothing);
            }
        }

        setContentView(R.layout.fragment_favourite);

        materialToolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon goes through onBackPressed, so it gets the same slide-out
        // animation as the system back key.
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // check amoled theme
        if (sharedPref.loadAmoled()){
            // Amoled mode paints these containers explicitly, since the layout's own backgrounds
            // would otherwise show.
            findViewById(R.id.constraint_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            amoledStatusBarNavigation(ActivityFavorite.this);
        }

        ImageButton img_vert = findViewById(R.id.img_vert);
        // The img_vert button is hidden on this screen.
        img_vert.setVisibility(View.GONE);

        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();
        storeDataInArreys();

    }

    /**
     * Reads every favourite row and appends its sixteen column strings to the lists; three rows
     * make each list grow by three. Because it appends and never clears, callers must pass empty
     * lists. With zero rows the lists stay as they are and the no_found views show; otherwise
     * those views are hidden. The cursor is closed in both cases.
     */
    void storeDataInArreys(){
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0){
            findViewById(R.id.no_found).setVisibility(View.VISIBLE);
            findViewById(R.id.no_found_anim).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.no_found).setVisibility(View.GONE);
            findViewById(R.id.no_found_anim).setVisibility(View.GONE);
            while(cursor.moveToNext()){
                image_id_local.add(cursor.getString(0));
                image_id.add(cursor.getString(1));
                image_name.add(cursor.getString(2));
                image_upload.add(cursor.getString(3));
                image_url.add(cursor.getString(4));
                thumb_url.add(cursor.getString(5));
                type.add(cursor.getString(6));
                resolution.add(cursor.getString(7));
                size.add(cursor.getString(8));
                mime.add(cursor.getString(9));
                downloads.add(cursor.getString(10));
                featured.add(cursor.getString(11));
                tags.add(cursor.getString(12));
                category_id.add(cursor.getString(13));
                category_name.add(cursor.getString(14));
                views.add(cursor.getString(15));
            }
        }
        cursor.close();
    }

    @Override
    protected void onStart() {

        // New helper and empty lists on every start, so returning to this screen reloads the
        // favourites without appending the earlier rows a second time.
        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();

        // The adapter receives the lists before storeDataInArreys fills them in the call below.
        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local,
                image_id, image_name, image_upload, image_url, thumb_url, type,
                resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(favouriteAdapter);
        // Two columns per row, with a fixed-size RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        storeDataInArreys();
        super.onStart();
    }

    @Override
    protected void onResume() {

        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local,
                image_id, image_name, image_upload, image_url, thumb_url, type,
                resolution, size, mime, downloads, featured, tags, category_id, category_name, views);

        favouriteAdapter.notifyItemRemoved(position);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish so the slide animations apply to this activity's closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

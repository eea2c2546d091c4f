/*
 * Shows the wallpapers saved as favourites in a local database as a two-column grid, under a
 * toolbar with a drawer button and an overflow menu. The saved rows are held as sixteen parallel
 * string lists, where index i in every list belongs to the same row. storeDataInArreys fills these
 * lists from the cursor returned by DatabaseHelper.readAllData and toggles the empty-state views.
 * onCreateView sets the font theme, builds the views and does a first read. onStart then replaces
 * the lists with new ones, attaches a FavouriteAdapter over them and reads the database again, so
 * the grid is reloaded each time the fragment starts.
 */
package com.zalnezo.stock.wallpapers.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.ActivitySettings;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.adapter.FavouriteAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentFavouriteBinding;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import java.util.ArrayList;

/**
 * Requires a MainActivity host: onAttach casts the context to it, and the drawer and About actions
 * call it.
 */
public class FavouriteFragment extends Fragment {

    private FragmentFavouriteBinding binding;

    int position;
    /**
     * Parallel columns of the favourites table. All sixteen lists grow together in
     * storeDataInArreys, one element per cursor row, and are all handed to FavouriteAdapter.
     */
    ArrayList<String> image_id_local, category_name, image_id,  image_name,
            image_upload, image_url,
            thumb_url,
            category_id,
            type,
            resolution,
            size,
            mime,
            downloads,
            featured,
            tags,
            views;
    DatabaseHelper myDB;
    SharedPref sharedPref;
    MainActivity mainActivity;

    public static FavouriteFragment newInstance() {
        return new FavouriteFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity makes this cast throw ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The font theme is set before the layout is inflated, so that its views take the font.
        sharedPref = new SharedPref(getActivity());
        /* Handles all the Different Themes*/
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()){
            // Picks a font style by the stored name; an unmatched name leaves the activity theme
            // as it was.
            if (sharedPref.getFont().equals("unisans")){
                getActivity().setTheme(R.style.uni_sans);
            } else if (sharedPref.getFont().equals("helvetica")){
                getActivity().setTheme(R.style.helvetica);
            } else if (sharedPref.getFont().equals("lato")){
                getActivity().setTheme(R.style.lato);
            } else if (sharedPref.getFont().equals("manrope")){
                getActivity().setTheme(R.style.manrope);
            } else if (sharedPref.getFont().equals("titillium")){
                getActivity().setTheme(R.style.titleium);
            } else if (sharedPref.getFont().equals("nothing")){
                getActivity().setTheme(R.style.nothing);
            }
        }
        // The binding is kept in a field because storeDataInArreys and onStart reach views through
        // it.
        binding = FragmentFavouriteBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the reference stored in onAttach, so the drawer opens on the hosting
                // MainActivity.
                mainActivity.openDrawer();
            }
        });

        // The lists are made fresh before the first read so that storeDataInArreys appends to
        // empty lists.
        myDB = new DatabaseHelper(getActivity());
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
        // Only AMOLED mode recolors the toolbar and background here; other modes keep the colors
        // from the layout and theme.
        if (sharedPref.loadAmoled()){
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.constraintBg.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }
        // First read. onStart runs after onCreateView and replaces these lists with new ones
        // before reading again.
        storeDataInArreys();

        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), binding.imgVert);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu_toolbar, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Same menu actions as the category screen; unmatched items still return
                        // true.
                        if (item.getItemId() == R.id.menu_top_setting){
                            Intent intent = new Intent(getActivity(), ActivitySettings.class);
                            startActivity(intent);
                        } else
                        if (item.getItemId() == R.id.menu_top_rate){
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                            }
                        } else
                        if (item.getItemId() == R.id.menu_top_moreapps){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps)));
                            startActivity(intent);
                        } else
                        if (item.getItemId() == R.id.menu_top_share){
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\n" + "https://play.google.com/store/apps/details?id="+getActivity().getPackageName());
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        }
                        else
                        if (item.getItemId() == R.id.menu_top_about){
                            mainActivity.showDialogAbout();
                        }
                        return true;
                    }
                });

                popup.show(); //showing popup menu
            }
        }); //closing the setOnClickListener method
        return view;
    }



    /**
     * Appends one element to each of the sixteen lists per cursor row, taking columns by position
     * 0 to 15, so the lists follow the column order of the query in readAllData. With no rows,
     * both empty-state views are shown and the lists stay as they were; with rows, both views are
     * hidden.
     */
    void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0) {
            binding.noFound.setVisibility(View.VISIBLE);
            binding.noFoundAnim.setVisibility(View.VISIBLE);
        } else {
            binding.noFound.setVisibility(View.GONE);

            binding.noFoundAnim.setVisibility(View.GONE);
            // The cursor starts before the first row, so moveToNext visits every row once and
            // returns false after the last.
            while (cursor.moveToNext()) {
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
        // Closed on both paths, once all values have been copied out as strings.
        cursor.close();
    }


    @Override
    public void onResume() {
        FavouriteAdapter customAdapter = new FavouriteAdapter(getActivity(), image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        customAdapter.notifyItemRemoved(position);
        super.onResume();
    }

    @Override
    public void onStart() {
        // Runs every time the fragment becomes visible, including after returning from another
        // activity, so favourites added or removed elsewhere show up. A new DatabaseHelper and new
        // empty lists replace the ones from onCreateView.
        myDB = new DatabaseHelper(getActivity());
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

        // The adapter is given the new, still empty lists and is attached before storeDataInArreys
        // fills them.
        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(getActivity(), image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        binding.recyclerView.setAdapter(favouriteAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setHasFixedSize(true);
        // A limit of zero for view type 0 keeps no scrapped views of that type, so each grid cell
        // of that type is inflated afresh.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        // Fills the lists just handed to the adapter and updates the empty-state views to match
        // the row count.
        storeDataInArreys();
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows the list of wallpaper categories, fetched as JSON from Config.CAT_URL, in a single-column
 * RecyclerView under a toolbar with a drawer button, a premium button and an overflow menu.
 * onCreateView applies the stored font theme, colors the toolbar from the AMOLED and night-mode
 * preferences, wires the listeners and fires the first jsonRequest. Each response appends parsed
 * Image objects to lstCategories and rebuilds the adapter through initComponent. A pull-to-refresh
 * cancels any pending request, queues a new one and empties the list before the answer arrives.
 * Failed requests show the not-found animation and a connection message.
 */
package com.zalnezo.stock.wallpapers.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.ActivitySettings;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.activity.PremiumActivity;
import com.zalnezo.stock.wallpapers.adapter.CategoryAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentCategoryBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by MainActivity, because onAttach and the drawer handler both cast to it.
 */
public class CategoryFragment extends Fragment {

    private FragmentCategoryBinding binding;

    /**
     * Category items shown by the adapter; only the response handler in jsonRequest adds to it and
     * only the refresh handler empties it.
     */
    private List<Image> lstCategories;
    /**
     * Most recently queued request, kept so that jsonRequest can cancel it before queuing another.
     */
    private JsonObjectRequest request;
    MainActivity mainActivity;
    SharedPref sharedPref;

    /**
     * Creates the fragment with no arguments; all of its state is built in onCreateView.
     */
    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other Context makes this cast throw
        // ClassCastException. The stored reference is used for the About dialog.
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font theme is set before the layout is inflated, so that its views take the font.
        sharedPref = new SharedPref(getActivity());
        /* Handles all the Different Themes*/
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()){
            // Picks one font style by the stored font name; a name that matches none of these
            // branches leaves the activity's current theme unchanged.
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
        // The binding is kept in a field because the network callbacks, initComponent and onStart
        // all reach views through it.
        binding = FragmentCategoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // A new empty list is made on each view creation, and the response handler appends to it.
        lstCategories = new ArrayList<>();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).openDrawer();
            }
        });
        binding.imgPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PremiumActivity.class);
                startActivity(intent);
            }
        });
        // The premium button stays only when getSubs() returns true; otherwise GONE removes it
        // from the layout so it takes no space.
        if (!sharedPref.getSubs()){
            binding.imgPro.setVisibility(View.GONE);
        }

        // AMOLED takes precedence over night mode: with both on, the toolbar and background get
        // the dark shadow color and Helper styles the system bars. Night mode alone recolors only
        // the toolbar.
        if (sharedPref.loadAmoled()){
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            binding.coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        } else if (sharedPref.loadNightModeState()){
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_surface));
        } else {
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.md_theme_light_surface));
        }
        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initComponent(lstCategories);
                jsonRequest();
                // Clearing after jsonRequest still empties the list before new items land, because
                // Volley posts the response to the main thread only after this handler returns.
                // Without it, the new categories would be appended after the old ones.
                lstCategories.clear();
                // The spinner is stopped at once, not when the data arrives.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
        binding.imgVert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), binding.imgVert);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.menu_toolbar, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each branch handles one item of R.menu.menu_toolbar. Any other item is
                        // ignored but is still reported as handled by returning true.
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
                            // The shared text is the localized share message, a newline, then the
                            // store page URL built from this app's package name.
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
        jsonRequest();
        return view;
    }

    /**
     * Queues a GET for the category list. Parsed categories are appended to lstCategories without
     * clearing it, so a caller that reloads must clear the list first.
     */
    public void jsonRequest() {

        // A request still pending, from the start or an earlier refresh, is dropped, so that only
        // the newest answer fills the list.
        if (request != null) {
            request.cancel();
        }
        request = new JsonObjectRequest(Request.Method.GET, Config.CAT_URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // On any response the empty-state views and the progress indicator are hidden
                    // before parsing, so a successful load clears an earlier error message.
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);
                    JSONArray jsonArray = response.getJSONArray("categories");
                    if (jsonArray.length() > 0 & 0!=0 ) {
                        Image obj = new Image();
                        lstCategories.add(obj);
                    }

                    // Each array entry must carry all four keys; getString throws JSONException on
                    // a missing key, and that stops the loop. For example, with three entries
                    // where the second lacks category_name, only the first is added and the
                    // not-found animation is shown.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        Image obj = new Image();
                        obj.setCat_category_id(o.getString("category_id"));
                        obj.setCat_category_name(o.getString("category_name"));
                        obj.setCat_category_image(o.getString("category_image"));
                        obj.setTotal_wall(o.getString("total_wallpaper"));
                        lstCategories.add(obj);
                        binding.swiperefreshlayout.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.noFoundAnim.setVisibility(View.VISIBLE);
                }
                // Runs after parsing whether or not it failed, so any items added before an
                // exception are still shown.
                initComponent(lstCategories);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show both not-found views with a connection hint and
                // hide the progress indicator. lstCategories and the current adapter are left as
                // they were.
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);
                binding.noFoundWalls.setText("Check your Internet Connection");
            }
        });
        // Queued on the shared queue from MySingleton. The call returns at once, and the listeners
        // run later on the main thread.
        MySingleton.getInstance(getContext()).addToRequestQueue(request);
    }


    /**
     * Builds a new CategoryAdapter over the given list and attaches it with a one-column grid,
     * which lays the rows out like a vertical list. It is called after every response and on
     * refresh, so each call replaces the previous adapter.
     */
    private void initComponent(List<Image> listData) {
        CategoryAdapter mAdapter = new CategoryAdapter(getContext(), listData);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(mAdapter);
        // A limit of zero for view type 0 keeps no scrapped views of that type, so those rows are
        // inflated afresh instead of reused.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    @Override
    public void onStart() {
        // Stops any refresh spinner still running when the fragment becomes visible again, for
        // example after returning from an activity opened from the menu.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}

/*
 * Shows featured wallpapers from the server in a two-column staggered grid and loads more pages as
 * the user reaches the end. onCreateView sets the font theme, builds the first-page URL and calls
 * jsonRequest, whose response fills the shared mData list and hands it to initComponent.
 * initComponent puts a new adapter over that same list and adds a scroll listener. When the user
 * drags to the end, that listener calls parseWalls, which raises page, appends the next page's
 * items to mData and notifies the adapter. Swipe-to-refresh resets page and reloads from the first
 * page, and tapping a tile opens WallpaperDetails with the item's fields as extras.
 */
package com.zalnezo.stock.wallpapers.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.adapter.WallpapersAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentFeaturedBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturedFragment extends Fragment {
    MainActivity mainActivity;
    /**
     * Backing list shared by every adapter that initComponent makes; jsonRequest and parseWalls
     * append to it, and refresh clears it.
     */
    private ArrayList<Image> mData;
    private FragmentFeaturedBinding binding;
    private RequestQueue requestQueue;
    private JsonObjectRequest request;
    /**
     * Number of the last page requested; parseWalls raises it before each request and lowers it
     * again if that request fails.
     */
    int page;
    SharedPref sharedPref;

    /**
     * Written only in onScrolled, to test whether the end of the grid is in view.
     */
    int totalItemCount, pastVisiblesItems, visibleItemCount;
    /**
     * Set when the user starts a drag and cleared when a load starts, so one drag triggers at most
     * one page load.
     */
    Boolean isScrolling = false;

    String QR1;
    String QR2;
    String URL;

    public static FeaturedFragment newInstance() {
        return new FeaturedFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; with any other host this cast throws
        // ClassCastException.
        this.mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,  ViewGroup viewGroup, Bundle savedInstanceState) {
        sharedPref = new SharedPref(getActivity());

        // Each flag is ORed with its own negation, so this test is always true and the font theme
        // is picked on every call; a font value that matches none of the names leaves the theme
        // unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            if (sharedPref.getFont().equals("unisans"))
                getActivity().setTheme(R.style.uni_sans);
            else if (sharedPref.getFont().equals("helvetica"))
                getActivity().setTheme(R.style.helvetica);
            else if (sharedPref.getFont().equals("lato"))
                getActivity().setTheme(R.style.lato);
            else if (sharedPref.getFont().equals("manrope"))
                getActivity().setTheme(R.style.manrope);
            else if (sharedPref.getFont().equals("titillium"))
                getActivity().setTheme(R.style.titleium);
            else if (sharedPref.getFont().equals("nothing"))
                getActivity().setTheme(R.style.nothing);
        }

        // The layout is inflated once the font theme is set, so that its views take the font.
        binding = FragmentFeaturedBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // In AMOLED mode the root layout gets the dark shadow colour and Helper adjusts the status
        // and navigation bars.
        if (sharedPref.loadAmoled()) {
            binding.rltLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(getActivity());
        }

        mData = new ArrayList<>();
        page = 1;
        // The request query is QR1, then Config.LOAD_MORE as the page size, then QR2, then the
        // page number.
        QR1 = "&order=AND g.featured = 'yes' ORDER BY g.last_update DESC&count=";
        QR2 = "&filter=g.image_extension%20!=%20%27all%27&page=";
        // With page at 1 the URL ends in "&page=1"; this field is never rebuilt, so jsonRequest
        // always asks for page 1, while later pages get their URL inside parseWalls.
        URL = Config.SER + QR1 + Config.LOAD_MORE + QR2 + page;

        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Volley delivers the response on the main thread only after this method returns,
                // so the clear below runs before any new items arrive. The list then ends up
                // holding only the fresh first page, and the adapter made here is replaced when
                // the response calls initComponent again.
                page = 1;
                initComponent(mData);
                jsonRequest();
                mData.clear();
                // The spinner is hidden at once rather than when the response arrives.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });

        jsonRequest();

        return view;
    }

    /**
     * Fetches the first page, fills mData and then builds the grid; on an empty result or a
     * network error it shows a message and animation in place of the grid.
     */
    public void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    binding.circularIndicator.setVisibility(View.GONE);

                    // Matches the string form of the response against an ok status with count 0.
                    // On a match the empty message is shown and the method returns before
                    // initComponent, so no adapter is set.
                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers Found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        return;
                    }

                    JSONArray jsonArray = response.getJSONArray("posts");
                    // Every listed key must be present; a missing key throws JSONException, which
                    // is only printed, and the items parsed before it stay in mData.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Image wallpapersData = new Image();

                        wallpapersData.setImage_id(jsonObject.getString("image_id"));
                        wallpapersData.setImage_name(jsonObject.getString("image_name"));
                        wallpapersData.setImage_upload(jsonObject.getString("image_upload"));
                        wallpapersData.setImage_url(jsonObject.getString("image_url"));
                        wallpapersData.setThumb_url(jsonObject.getString("thumb_url"));
                        wallpapersData.setType(jsonObject.getString("type"));
                        wallpapersData.setResolution(jsonObject.getString("resolution"));
                        wallpapersData.setSize(jsonObject.getString("size"));
                        wallpapersData.setMime(jsonObject.getString("mime"));
                        wallpapersData.setDownloads(jsonObject.getString("downloads"));
                        wallpapersData.setFeatured(jsonObject.getString("featured"));
                        wallpapersData.setTags(jsonObject.getString("tags"));
                        wallpapersData.setCategory_id(jsonObject.getString("category_id"));
                        wallpapersData.setCategory_name(jsonObject.getString("category_name"));
                        wallpapersData.setViews_count(jsonObject.getString("views"));

                        mData.add(wallpapersData);
                        binding.swiperefreshlayout.setRefreshing(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even after a parse error, so whatever was parsed before the error is shown.
                initComponent(mData);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first load leaves the grid without a new adapter; only a refresh tries
                // again.
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);
            }
        });

        MySingleton.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Called after each first-page load and on refresh; each call makes a fresh adapter and layout
     * manager over the given list. The list is mData, so what parseWalls appends shows through the
     * same list.
     */
    private void initComponent(List<Image> items) {
        WallpapersAdapter mAdapter = new WallpapersAdapter(getContext(), items, new WallpapersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Image wallpapersData, int pos) {
                Intent intent = new Intent(getActivity(), WallpaperDetails.class);
                intent.putExtra("image_id", wallpapersData.getImage_id());
                intent.putExtra("image_id", wallpapersData.getImage_id());
                intent.putExtra("image_name", wallpapersData.getImage_name());
                intent.putExtra("image_upload", wallpapersData.getImage_upload());
                intent.putExtra("image_url", wallpapersData.getImage_url());
                intent.putExtra("thumb_url", wallpapersData.getThumb_url());
                intent.putExtra("type", wallpapersData.getType());
                intent.putExtra("resolution", wallpapersData.getResolution());
                intent.putExtra("size", wallpapersData.getSize());
                intent.putExtra("mime", wallpapersData.getMime());
                intent.putExtra("downloads", wallpapersData.getDownloads());
                intent.putExtra("featured", wallpapersData.getFeatured());
                intent.putExtra("tags", wallpapersData.getTags());
                intent.putExtra("category_id", wallpapersData.getCategory_id());
                intent.putExtra("category_name", wallpapersData.getCategory_name());
                intent.putExtra("views", wallpapersData.getViews_count());
                intent.putExtra("EXTRA_DURATION", 600L);
                startActivity(intent);
            }

        });

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(mAdapter);
        // Only the newest adapter's listener loads more; an earlier one would fill a list that is
        // no longer shown.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this fires when the user starts a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

                    isScrolling = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = staggeredGridLayoutManager.getChildCount();
                totalItemCount = staggeredGridLayoutManager.getItemCount();
                // Holds the first visible position for each of the two spans; only span 0's value
                // is used.
                int[] firstVisibleItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                pastVisiblesItems = firstVisibleItemPosition[0];


                // Example: with 20 items loaded, span 0 showing position 14 first and 6 child
                // views laid out, 14 + 6 = 20, so the next page is requested. The test uses
                // equality, so it fires only when the sum lands exactly on the total.
                if (isScrolling && (pastVisiblesItems + visibleItemCount == totalItemCount)) {
                    isScrolling = false;

                    binding.progressBar.setVisibility(View.VISIBLE);
                    // The adapter is passed on so that parseWalls can notify it once items are
                    // appended.
                    parseWalls(mAdapter);
                }
            }
        });


        // View type 0 keeps no recycled views, so each tile scrolled into view gets a newly
        // created holder.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    /**
     * Waits Config.SCROLL_PROGRESS_DUR on the current thread's handler while the progress bar
     * shows, then requests page + 1 and appends its items to mData in place.
     */
    private void parseWalls(WallpapersAdapter mAdapter) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;

                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + Config.LOAD_MORE + QR2 + page, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // An empty page ends quietly: the bar is hidden and page keeps its
                            // raised value, so a later scroll to the end asks for the page after
                            // it.
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit", "Empty ");
                                binding.progressBar.setVisibility(View.GONE);
                                return;
                            }

                            binding.progressBar.setVisibility(View.GONE);
                            JSONArray jsonArray = response.getJSONArray("posts");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Image wallpapersData = new Image();

                                wallpapersData.setImage_id(jsonObject.getString("image_id"));
                                wallpapersData.setImage_name(jsonObject.getString("image_name"));
                                wallpapersData.setImage_upload(jsonObject.getString("image_upload"));
                                wallpapersData.setImage_url(jsonObject.getString("image_url"));
                                wallpapersData.setThumb_url(jsonObject.getString("thumb_url"));
                                wallpapersData.setType(jsonObject.getString("type"));
                                wallpapersData.setResolution(jsonObject.getString("resolution"));
                                wallpapersData.setSize(jsonObject.getString("size"));
                                wallpapersData.setMime(jsonObject.getString("mime"));
                                wallpapersData.setDownloads(jsonObject.getString("downloads"));
                                wallpapersData.setFeatured(jsonObject.getString("featured"));
                                wallpapersData.setTags(jsonObject.getString("tags"));
                                wallpapersData.setCategory_id(jsonObject.getString("category_id"));
                                wallpapersData.setCategory_name(jsonObject.getString("category_name"));
                                wallpapersData.setViews_count(jsonObject.getString("views"));

                                mData.add(wallpapersData);
                                binding.swiperefreshlayout.setRefreshing(false);
                            }

                            // The adapter holds mData itself, so a full notify is enough to show
                            // the appended items.
                            mAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The page was not loaded: the next scroll to the end asks for it again.
                        page--;
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
                MySingleton.getInstance(getActivity()).addToRequestQueue(request);
            }
        }, Config.SCROLL_PROGRESS_DUR);
    }

    @Override
    public void onStart() {
        // Clears any refresh spinner still showing when the fragment becomes visible again.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}

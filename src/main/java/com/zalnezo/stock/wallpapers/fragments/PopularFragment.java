/*
 * Shows a two-column grid of wallpapers ordered by view count, loaded page by page as JSON through
 * Volley. onCreateView builds the first-page URL and calls jsonRequest. Its response fills mData
 * and calls initComponent, which binds a new adapter and scroll listener. When the user drags to
 * the end of the grid, parseWalls waits briefly, fetches the next page into the same list and
 * notifies that adapter. Pull-to-refresh resets to page 1 and reloads. All these callbacks share
 * the page counter and mData, and they run on the main thread, where Volley delivers its
 * responses.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.MainActivity;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.adapter.WallpapersAdapter;
import com.zalnezo.stock.wallpapers.databinding.FragmentPopularBinding;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment {

    /**
     * Set in onAttach; the cast there throws ClassCastException if the host activity is not a
     * MainActivity.
     */
    MainActivity mainActivity;

    private FragmentPopularBinding binding;
    /**
     * The one list the adapters display and the loaders append to; a new list is made each time
     * the view is created.
     */
    private List<Image> mData;
    /**
     * Number of the last page requested, starting at 1; parseWalls raises it before each fetch and
     * lowers it again on failure.
     */
    int page;

    /**
     * Holds only the most recently built request; each load replaces it.
     */
    private JsonObjectRequest request;

    SharedPref sharedPref;
    /**
     * Scroll figures recomputed on every onScrolled call and read only there.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Set when a finger drag starts and cleared when a load is triggered, so one drag starts at
     * most one page load.
     */
    Boolean isScrolling = false;
    /**
     * Query pieces built once in onCreateView; URL always holds the page-1 address, and later
     * pages are built in parseWalls from QR1 and QR2.
     */
    String QR1, QR2, URL;


    public static PopularFragment newInstance() {
        return new PopularFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails here, at attach time, rather than later if the fragment is hosted elsewhere.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mData = new ArrayList<>();

        sharedPref = new SharedPref(getActivity());

        //  load font
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState()
                | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {

            // The font style is chosen from the saved font name; a name that matches none of these
            // leaves the activity theme unchanged.
            if (sharedPref.getFont().equals("unisans")) {
                getActivity().setTheme(R.style.uni_sans);
            } else if (sharedPref.getFont().equals("helvetica")) {
                getActivity().setTheme(R.style.helvetica);
            } else if (sharedPref.getFont().equals("lato")) {
                getActivity().setTheme(R.style.lato);
            } else if (sharedPref.getFont().equals("manrope")) {
                getActivity().setTheme(R.style.manrope);
            } else if (sharedPref.getFont().equals("titillium")) {
                getActivity().setTheme(R.style.titleium);
            } else if (sharedPref.getFont().equals("nothing")) {
                getActivity().setTheme(R.style.nothing);
            }
        }

        // The layout is inflated once the font theme is set, so that its views take the font.
        binding = FragmentPopularBinding.inflate(getLayoutInflater());
        CoordinatorLayout root = binding.getRoot();

        // With page 1 the URL is Config.SER, then a filter excluding the 'all' extension, then
        // ordering by view_count descending, then "&page=1&count=" and Config.LOAD_MORE.
        page = 1;
        QR1 = "&filter=g.image_extension%20!=%20%27all%27";
        QR2 = "&order=ORDER%20BY%20g.view_count%20DESC&page=";
        URL = Config.SER + QR1 + QR2 + page + "&count=" + Config.LOAD_MORE;

        // AMOLED mode paints the background with the dark shadow colour and also restyles the
        // system bars through Helper.
        if (sharedPref.loadAmoled()) {
            binding.rltLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            Helper.amoledStatusBarNavigation(getActivity());
        }


        binding.swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is asynchronous, so the clear below runs before the response appends
                // page 1 again; the grid is rebound first so it shows the emptied list until then.
                page = 1;
                initComponent(mData);
                // Reuses URL, which was built with page 1, so a refresh always fetches the first
                // page.
                jsonRequest();
                mData.clear();
                // Stops the spinner at once rather than waiting for the response.
                binding.swiperefreshlayout.setRefreshing(false);
            }
        });
        jsonRequest();
        return root;
    }


    /**
     * Fetches the first page. An empty result shows the "No Wallpapers found" message and returns
     * without binding; otherwise each post is copied into an Image and appended to mData. The grid
     * is then rebound even if parsing stopped part way, showing whatever was read.
     */
    public void jsonRequest() {
        request = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                try {
                    binding.noFoundWalls.setVisibility(View.GONE);
                    binding.noFoundAnim.setVisibility(View.GONE);
                    // Hides any earlier message or loader before the result decides what to show.
                    binding.circularIndicator.setVisibility(View.GONE);

                    // Check If Url Doesn't Contain Data
                    if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                        binding.noFoundWalls.setVisibility(View.VISIBLE);
                        binding.noFoundWalls.setText("No Wallpapers found");
                        binding.noFoundAnim.setVisibility(View.VISIBLE);
                        binding.circularIndicator.setVisibility(View.GONE);
                        return;
                    } else {

                        // Get Array
                        JSONArray jsonArray = response.getJSONArray("posts");

                        // A missing field in any post throws JSONException, which ends the loop;
                        // posts read before it stay in mData.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Image w = new Image();
                            w.setImage_id(jsonObject.getString("image_id"));
                            w.setImage_name(jsonObject.getString("image_name"));
                            w.setImage_upload(jsonObject.getString("image_upload"));
                            w.setImage_url(jsonObject.getString("image_url"));
                            w.setThumb_url(jsonObject.getString("thumb_url"));
                            w.setType(jsonObject.getString("type"));
                            w.setResolution(jsonObject.getString("resolution"));
                            w.setSize(jsonObject.getString("size"));
                            w.setMime(jsonObject.getString("mime"));
                            w.setDownloads(jsonObject.getString("downloads"));
                            w.setFeatured(jsonObject.getString("featured"));
                            w.setTags(jsonObject.getString("tags"));
                            w.setCategory_id(jsonObject.getString("category_id"));
                            w.setCategory_name(jsonObject.getString("category_name"));
                            w.setViews_count(jsonObject.getString("views"));
                            mData.add(w);

                            binding.swiperefreshlayout.setRefreshing(false);

                        }


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on success and after a JSONException, but not after the empty-result return
                // above.
                initComponent(mData);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley failure, including a server error, is reported as a connection
                // problem.
                binding.noFoundWalls.setVisibility(View.VISIBLE);
                binding.noFoundWalls.setText("Check your Internet Connection");
                binding.noFoundAnim.setVisibility(View.VISIBLE);
                binding.circularIndicator.setVisibility(View.GONE);


            }
        });
        MySingleton.getInstance(getActivity()).addToRequestQueue(request);

    }


    /**
     * Builds a new adapter over the given list each call, so any earlier adapter and its listener
     * are dropped. A tap copies every field of the chosen Image into extras for WallpaperDetails.
     */
    private void initComponent(List<Image> mData) {


        WallpapersAdapter adapter = new WallpapersAdapter(getContext(), mData, new WallpapersAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Image p, int pos) {
                Intent intent = new Intent(getActivity(), WallpaperDetails.class);

                intent.putExtra("image_id", p.getImage_id());
                intent.putExtra("image_id", p.getImage_id());
                intent.putExtra("image_name", p.getImage_name());
                intent.putExtra("image_upload", p.getImage_upload());
                intent.putExtra("image_url", p.getImage_url());
                intent.putExtra("thumb_url", p.getThumb_url());
                intent.putExtra("type", p.getType());
                intent.putExtra("resolution", p.getResolution());
                intent.putExtra("size", p.getSize());
                intent.putExtra("mime", p.getMime());
                intent.putExtra("downloads", p.getDownloads());
                intent.putExtra("featured", p.getFeatured());
                intent.putExtra("tags", p.getTags());
                intent.putExtra("category_id", p.getCategory_id());
                intent.putExtra("category_name", p.getCategory_name());
                intent.putExtra("views", p.getViews_count());
                // Passed as a long, so the receiver must read it with getLongExtra.
                intent.putExtra("EXTRA_DURATION", 600L);

                startActivity(intent);
            }
        });


        // set the Layout Manager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Set the Adapter
        binding.recyclerView.setAdapter(adapter);


        // Only the newest adapter's listener loads more; an earlier one would fill a list that is
        // no longer shown.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this fires when a finger drag begins;
                // flings alone never set the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // Only the first span's first visible position is used. Example: with 10 items, 4
                // attached children and a first visible position of 6, 4 + 6 == 10 and a load
                // starts.
                pastVisiblesItems = layoutManager.findFirstVisibleItemPositions(null)[0];


                // Needs an exact match, so a count that skips past the total does not trigger a
                // load.
                if (isScrolling && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                    isScrolling = false;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    parseWalls(adapter);
                }

            }
        });
        // Keeps no spare views of type 0 for reuse, so every row of that type is inflated fresh.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

    }

    /**
     * Loads the next page after Config.SCROLL_PROGRESS_DUR so the progress bar stays visible
     * meanwhile. It appends to mData, the list the passed adapter holds, and then notifies that
     * adapter. An empty page leaves page raised, so later scrolls ask for the page after it.
     */
    private void parseWalls(WallpapersAdapter adapter) {

        // Handler with no arguments uses the calling thread's looper; this is called from a scroll
        // callback, so the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Raised inside the delayed task, so the request and a later failure's page--
                // refer to the same number.
                page++;
                request = new JsonObjectRequest(Request.Method.GET, Config.SER + QR1 + QR2 + page + "&count=" + Config.LOAD_MORE, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        try {
                            // Check If Url Doesn't Contain Data
                            if (String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0")) {
                                Log.d("Limit", "Empty ");
                                binding.progressBar.setVisibility(View.GONE);

                            } else {


                                binding.progressBar.setVisibility(View.GONE);
                                // Get Array
                                JSONArray jsonArray = response.getJSONArray("posts");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    Image w = new Image();
                                    w.setImage_id(jsonObject.getString("image_id"));
                                    w.setImage_name(jsonObject.getString("image_name"));
                                    w.setImage_upload(jsonObject.getString("image_upload"));
                                    w.setImage_url(jsonObject.getString("image_url"));
                                    w.setThumb_url(jsonObject.getString("thumb_url"));
                                    w.setType(jsonObject.getString("type"));
                                    w.setResolution(jsonObject.getString("resolution"));
                                    w.setSize(jsonObject.getString("size"));
                                    w.setMime(jsonObject.getString("mime"));
                                    w.setDownloads(jsonObject.getString("downloads"));
                                    w.setFeatured(jsonObject.getString("featured"));
                                    w.setTags(jsonObject.getString("tags"));
                                    w.setCategory_id(jsonObject.getString("category_id"));
                                    w.setCategory_name(jsonObject.getString("category_name"));
                                    w.setViews_count(jsonObject.getString("views"));

                                    mData.add(w);

                                    binding.swiperefreshlayout.setRefreshing(false);

                                }
                                // A full refresh rather than a range insert; it also runs after a
                                // page of zero posts that did not match the empty-result text.
                                adapter.notifyDataSetChanged();

                            }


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
        // Clears any refresh spinner left over when the fragment becomes visible again; binding
        // must already exist, which onCreateView ensures before onStart.
        binding.swiperefreshlayout.setRefreshing(false);
        super.onStart();
    }
}

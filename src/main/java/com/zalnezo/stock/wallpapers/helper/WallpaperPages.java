/*
 * Pages a two-column grid of wallpapers from the server into a shared list. The constructor wires
 * up the grid, a bottom-of-list scroll listener and pull-to-refresh. load and refresh call
 * request(1), and the scroll listener calls request(page + 1). Each response rebuilds or extends
 * data and notifies the adapter. page, loading and lastPage carry state between requests, and
 * Volley delivers the callbacks on the main thread.
 */
package com.zalnezo.stock.wallpapers.helper;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.databinding.FragmentFeaturedBinding;
import com.zalnezo.stock.wallpapers.model.Image;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a two-column wallpaper grid (the views of fragment_featured) from the server, page by
 * page: the first page on load and on refresh, the next one once the list is scrolled to its
 * end, with the empty and error states of the other lists.
 */
public class WallpaperPages {

    private final Activity context;
    private final FragmentFeaturedBinding binding;
    private final List<Image> data;
    private final RecyclerView.Adapter<?> adapter;
    private final boolean sliderRow;
    private final String url;
    /**
     * The last page that loaded; set only on success, so after a failure the next scroll asks for
     * the same page again.
     */
    private int page;
    /**
     * True while a request is out; set before sending and cleared in both callbacks, it keeps the
     * scroll listener from sending a second request.
     */
    private boolean loading;
    /**
     * Set from each response; once true, scrolling requests nothing more until a refresh brings
     * back a non-empty first page.
     */
    private boolean lastPage;

    /**
     * With sliderRow, the list's first entry is a blank placeholder that holds the slider's row,
     * so that each wallpaper lands on its own row. url is the list's request with its own
     * parameters; the newest come first. The grid takes the AMOLED look when it is set.
     */
    public WallpaperPages(Activity context, FragmentFeaturedBinding binding, List<Image> data,
                          RecyclerView.Adapter<?> adapter, boolean sliderRow, String url) {
        this.context = context;
        this.binding = binding;
        this.data = data;
        this.adapter = adapter;
        this.sliderRow = sliderRow;
        this.url = url;
        if (new SharedPref(context).loadAmoled()) {
            binding.rltLayout.setBackgroundColor(context.getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(context);
        }
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        // Holders of view type 0 are never pooled, so a row that scrolls off is dropped and a new
        // one is created for the next position.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to scrolling down, and canScrollVertically(1) being false
                // means the bottom is reached. For example, with page 2 loaded, reaching the end
                // asks for page 3.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loading && !lastPage) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    request(page + 1);
                }
            }
        });
        // A refresh re-requests page 1; the old rows stay until its reply clears them, and stay
        // for good if it fails.
        binding.swiperefreshlayout.setOnRefreshListener(this::load);
    }

    public void load() {
        request(1);
    }

    private void request(int wanted) {
        loading = true;
        // url must already carry a query string, since the added parameters start with "&"; each
        // page asks for Config.LOAD_MORE items, highest id first.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url + "&order=ORDER BY g.id DESC&count="
                + Config.LOAD_MORE + "&filter=g.image_extension%20!=%20%27all%27&page=" + wanted, null, response -> {
            loading = false;
            binding.swiperefreshlayout.setRefreshing(false);
            binding.circularIndicator.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.noFoundWalls.setVisibility(View.GONE);
            binding.noFoundAnim.setVisibility(View.GONE);
            page = wanted;
            // A first page replaces the list, and with sliderRow a blank Image goes in first so
            // the wallpapers start at position 1; later pages append.
            if (wanted == 1) {
                data.clear();
                if (sliderRow) {
                    data.add(new Image());
                }
            }
            // An empty page is detected when the reply's text contains status ok with count 0. An
            // empty first page also shows the empty state, while an empty later page only stops
            // paging.
            lastPage = String.valueOf(response).contains("{\"status\":\"ok\",\"count\":0");
            if (lastPage && wanted == 1) {
                showState("No Wallpapers Found");
            }
            try {
                JSONArray posts = response.getJSONArray("posts");
                // A post missing any key throws and ends the loop; posts added before it stay in
                // the list.
                for (int i = 0; i < posts.length(); i++) {
                    data.add(image(posts.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }, error -> {
            loading = false;
            binding.swiperefreshlayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            // Any failure, on the first page or a later one, shows the connection message and
            // keeps the rows already loaded.
            showState("Check your Internet Connection");
        });
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    private void showState(String text) {
        binding.noFoundWalls.setText(text);
        binding.noFoundWalls.setVisibility(View.VISIBLE);
        binding.noFoundAnim.setVisibility(View.VISIBLE);
        binding.circularIndicator.setVisibility(View.GONE);
    }

    private static Image image(JSONObject post) throws JSONException {
        Image image = new Image();
        image.setImage_id(post.getString("image_id"));
        image.setImage_name(post.getString("image_name"));
        image.setImage_upload(post.getString("image_upload"));
        image.setImage_url(post.getString("image_url"));
        image.setThumb_url(post.getString("thumb_url"));
        image.setType(post.getString("type"));
        image.setResolution(post.getString("resolution"));
        image.setSize(post.getString("size"));
        image.setMime(post.getString("mime"));
        image.setDownloads(post.getString("downloads"));
        image.setFeatured(post.getString("featured"));
        image.setTags(post.getString("tags"));
        image.setCategory_id(post.getString("category_id"));
        image.setCategory_name(post.getString("category_name"));
        image.setViews_count(post.getString("views"));
        return image;
    }
}

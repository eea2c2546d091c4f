/*
 * Feeds a staggered-grid RecyclerView of wallpapers in which every getLoadmore()-th row is a
 * full-width native ad. getItemViewType, getItemCount and the index arithmetic in onBindViewHolder
 * and onViewAttachedToWindow all read getLoadmore() from SharedPref and must agree: a row's data
 * index is its position minus the ad rows before it. Wallpaper rows load the full image when
 * bound, switch to the thumbnail when attached, and clear the load when detached. Ad rows request
 * AdMob native ads only when getSubs() is set, and tapping a wallpaper opens WallpaperDetails with
 * its fields as extras.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.databinding.CategoryWallpapersBinding;
import com.zalnezo.stock.wallpapers.databinding.ItemNativeAdBinding;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.model.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * Wallpaper grid that inserts a native ad row after every getLoadmore() - 1 wallpapers.
 * getLoadmore() must be above one, since the position mappings and the count divide by it.
 */
public class CategoryWallpapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reassigned with a fresh SharedPref before most uses, so each method reads the current
     * settings rather than a cached copy.
     */
    SharedPref sharedPref;
    public List<Image> mData;
    private final Activity activity;
    RequestOptions option;
    boolean showingFirst = true;
    /**
     * View-type codes from getItemViewType; AD_VIEW rows also span every grid column.
     */
    private final static int ITEM_VIEW = 0;
    private final static int AD_VIEW = 1;

    /**
     * Keeps the activity and the list by reference; the activity serves inflation, themes, Glide,
     * SharedPref and starting WallpaperDetails.
     */
    public CategoryWallpapersAdapter(Activity activity, List<Image> mData) {
        this.mData = mData;
        this.activity = activity;
        option = new RequestOptions()
                .centerCrop();
    }

    /**
     * Ad rows pick the light or dark native-ad layout from the night-mode flag at creation time,
     * so a recycled ad row keeps the layout it was made with.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(activity);
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_VIEW) {
            sharedPref = new SharedPref(activity);
            view = mInflater.inflate(R.layout.category_wallpapers, parent, false);
            viewHolder = new CategoryWallpapersAdapter.MainViewHolder(view);

        } else if (viewType == AD_VIEW) {
            sharedPref = new SharedPref(activity);
            if (!sharedPref.loadNightModeState())
                view = mInflater.inflate(R.layout.item_native_ad, parent, false);
            else view = mInflater.inflate(R.layout.item_native_ad_dark, parent, false);

            viewHolder = new CategoryWallpapersAdapter.AdViewHolder(view);
        }


        return viewHolder;

    }

    /**
     * Grows a wallpaper row back from the 70% scale set at bind over 500 ms; ad rows are neither
     * scaled nor animated.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (holder.getItemViewType() == ITEM_VIEW) {
            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(500);

            sharedPref = new SharedPref(activity);
            CategoryWallpapersBinding binding = CategoryWallpapersBinding.bind(holder.itemView);
            // Uses the same position-to-data mapping as onBindViewHolder, on the layout position
            // that the row was bound at, which is known even while the data changes. This runs
            // after binding and targets the same ImageView, so Glide replaces the image_url
            // request from bindData with thumb_url.
            int dataIndex = holder.getLayoutPosition() - Math.round(holder.getLayoutPosition() / sharedPref.getLoadmore());

            // For example, with getLoadmore() of 5, layout position 7 maps to 7 - 1 = 6, the
            // seventh wallpaper, because one ad sits at position 4.
            Glide.with(activity).load(mData.get(dataIndex).getThumb_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).apply(option).centerCrop()
                    .into(binding.wallpaperThumb);
        }
    }

    /**
     * Clears the Glide request on a wallpaper row as it leaves the screen, so an off-screen view
     * is not filled later and the next attach starts a new load.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        sharedPref = new SharedPref(activity);
        if (holder.getItemViewType() == ITEM_VIEW) {
            CategoryWallpapersBinding binding = CategoryWallpapersBinding.bind(holder.itemView);

            Glide.with(holder.itemView).clear(binding.wallpaperThumb);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shrinks the row to 70% for the attach animation and subtracts the ads before it to find
        // the wallpaper: with getLoadmore() of 5, position 10 gives 10 - 2 = 8.
        if (holder.getItemViewType() == ITEM_VIEW) {
            sharedPref = new SharedPref(activity);
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);
            int dataIndex = position - Math.round(position / sharedPref.getLoadmore());
            CategoryWallpapersAdapter.MainViewHolder mainViewHolder = (CategoryWallpapersAdapter.MainViewHolder) holder;
            mainViewHolder.bindData(holder, mData.get(dataIndex));
        } else if (holder.getItemViewType() == AD_VIEW) {
            sharedPref = new SharedPref(activity);
            // Ads are requested only when getSubs() is true; otherwise the ad row stays as
            // inflated.
            if (sharedPref.getSubs()) {
                AdViewHolder viewHolder = (AdViewHolder) holder;
                viewHolder.bindAdData();
            }
        }

        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; wallpaper rows are
        // set back to one column because recycled layout params keep their old span.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (getItemViewType(position) == AD_VIEW) {
            layoutParams.setFullSpan(true);
        } else layoutParams.setFullSpan(false);
    }

    @Override
    public int getItemCount() {
        sharedPref = new SharedPref(activity);
        // An empty list has no ad rows. Otherwise an ad follows every getLoadmore() - 1 items,
        // but not the last one; 12 items with getLoadmore() of 5 give 14 rows, 19 items 23 rows.
        return mData.size() > 0 ? mData.size() + (mData.size() - 1) / (sharedPref.getLoadmore() - 1) : mData.size();
    }

    /**
     * A row is an ad when its one-based position is a multiple of getLoadmore(): with 5, positions
     * 4, 9 and 14 are ads and the rest are wallpapers.
     */
    @Override
    public int getItemViewType(int position) {
        sharedPref = new SharedPref(activity);
        return (position + 1) % sharedPref.getLoadmore() == 0 ? AD_VIEW : ITEM_VIEW;
    }

    /**
     * Binds one wallpaper row through its generated view binding.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        CategoryWallpapersBinding binding;

        public MainViewHolder(View view) {
            super(view);
            sharedPref = new SharedPref(activity);
            binding = CategoryWallpapersBinding.bind(view);
        }

        /**
         * Applies the saved font style, fills the name, view count and featured badge, sets the
         * AMOLED background, starts the full-image load and sets the click handler.
         */
        public void bindData(RecyclerView.ViewHolder holder, Image main) {
            sharedPref = new SharedPref(activity);
            // Each flag is ORed with its own negation, so the font block runs for every night and
            // AMOLED combination; unknown font keys leave the theme unchanged.
            if (!sharedPref.loadNightModeState() | sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
                if (sharedPref.getFont().equals("unisans")) {
                    activity.setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    activity.setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    activity.setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    activity.setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    activity.setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    activity.setTheme(R.style.nothing);
                }
            }
            binding.wallpaperName.setText(main.getImage_name());
            binding.viewCount.setText(main.getViews_count());

            // check out for featured picture
            if ("yes".equals(main.getFeatured())) {
                binding.featured.setVisibility(View.VISIBLE);
            } else
                binding.featured.setVisibility(View.GONE);


            // Amoled Theme Checking
            sharedPref = new SharedPref(activity);
            // AMOLED mode sets the background; other modes leave the layout's colour as it is.
            if (sharedPref.loadAmoled()) {
                binding.constraintBg.setBackgroundColor(activity.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // Loads the full image into the thumbnail; both listener callbacks return false, so
            // Glide still handles the result or the failure itself.
            Glide.with(activity).load(main.getImage_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).apply(option)
                    .centerCrop()
                    .into(binding.wallpaperThumb);


            binding.wallpapersCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the wallpaper's fields as extras, with the view count under the key
                    // views.
                    Intent intent = new Intent(holder.itemView.getContext(), WallpaperDetails.class);
                    intent.putExtra("image_id", main.getImage_id());
                    intent.putExtra("image_name", main.getImage_name());
                    intent.putExtra("image_upload", main.getImage_upload());
                    intent.putExtra("image_url", main.getImage_url());
                    intent.putExtra("thumb_url", main.getThumb_url());
                    intent.putExtra("type", main.getType());
                    intent.putExtra("resolution", main.getResolution());
                    intent.putExtra("size", main.getSize());
                    intent.putExtra("mime", main.getMime());
                    intent.putExtra("downloads", main.getDownloads());
                    intent.putExtra("featured", main.getFeatured());
                    intent.putExtra("tags", main.getTags());
                    intent.putExtra("category_id", main.getCategory_id());
                    intent.putExtra("category_name", main.getCategory_name());
                    intent.putExtra("views", main.getViews_count());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }


    }

    /**
     * Ad row whose container is given AdMob native ads.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        ItemNativeAdBinding binding;

        public AdViewHolder(View itemView) {
            super(itemView);
            binding = ItemNativeAdBinding.bind(itemView);
        }

        private void bindAdData() {

            // Builds a loader for the ad unit id in the admob_native_id string resource; every
            // native ad it delivers is handed to the same container.
            String admobTemplateStr = activity.getResources().getString(R.string.admob_native_id);
            AdLoader.Builder builder = new AdLoader.Builder(activity, admobTemplateStr);
            builder.forNativeAd(
                    ad -> {

                        sharedPref = new SharedPref(activity);
                        binding.admobNativeAdContainer.setNativeAd(ad);

                    });

            AdLoader adLoader = builder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            // Asks for up to three native ads in one request.
            adLoader.loadAds(adRequest, 3);

            // The container is shown whenever a network is connected at bind time, whether or not
            // an ad has arrived yet; otherwise its inflated visibility stays.
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }

        }

        /**
         * True only when an active network exists and reports itself connected;
         * getActiveNetworkInfo returns null when there is no active network.
         */
        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
    }

}

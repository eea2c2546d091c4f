/*
 * Binds a staggered grid that mixes wallpaper cards with full-width native ad rows, and lets each
 * card open the details screen or toggle the wallpaper as a favourite in the local database. Row
 * count, row type and the position-to-data mapping all read the same loadmore setting, so they
 * agree only while that value stays unchanged between calls. onCreateViewHolder, getItemCount and
 * getItemViewType assign the shared sharedPref field that onBindViewHolder and
 * onViewAttachedToWindow read without creating their own. Thumbnails load when a card is attached
 * to the window and are cleared on detach, while text, badge and favourite state are set during
 * binding.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.databinding.ItemNativeAdBinding;
import com.zalnezo.stock.wallpapers.databinding.WallpaperItemBinding;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.helper.SliderUtils;
import com.zalnezo.stock.wallpapers.model.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Timer;

/**
 * The list interleaves wallpapers with native ad rows. Every position p where (p + 1) % loadmore
 * == 0 is an ad. With loadmore = 5, positions 4, 9, 14 are ads. loadmore must be above one or the
 * index math divides by zero.
 */
public class WallpapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only ITEM_VIEW and AD_VIEW are ever produced by getItemViewType.
     */
    private static final int ITEM_VIEW = 0;
    private static final int AD_VIEW = 1;
    private static final int SLIDER_VIEW = 2;
    private final Context mContext;
    private final int itemLayout;
    /**
     * One Glide option set reused for every thumbnail load, cropping the image to fill the card.
     */
    RequestOptions option;
    /**
     * Reassigned by several methods; each read uses whichever instance was stored last, all of
     * which read the same stored preferences.
     */
    SharedPref sharedPref;
    /**
     * Public and held by reference, so changes made through it show up at the next count and bind.
     */
    public List<Image> mData;
    /*Slider*/
    Timer timer;
    List<SliderUtils> sliderImg;
    ViewPagerAdapterSlider viewPagerAdapterSlider;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 6000;
    int currentPage = 1;
    private final OnItemClickListener listener;
    private ImageView[] dots;
    private int dotscount;

    public WallpapersAdapter(Context mContext, List<Image> mData, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.listener = listener;
        this.itemLayout = R.layout.wallpaper_item;
        option = new RequestOptions().centerCrop();
    }


    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500L);

            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            int loadmore = sharedPref.getLoadmore();
            // This maps the layout position, which the row was bound at and which is known even
            // while the data changes, to a data index by subtracting the ads before it.
            // Integer division already truncates, so Math.round changes nothing. With loadmore 5,
            // position 7 gives 7 - 1 = 6, and position 10 gives 10 - 2 = 8.
            int dataIndex = holder.getLayoutPosition() - Math.round(holder.getLayoutPosition() / loadmore);
            // Both callbacks return false, so Glide itself still puts the drawable into the target
            // on success and applies its own error handling on failure.
            Glide.with(mContext).load(mData.get(dataIndex).getThumb_url()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable drawable, Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).apply(option).centerCrop().into(binding.wallpaperThumb);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == ITEM_VIEW) {
            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            // Clearing cancels any pending load for a card that left the screen and releases its
            // image, so a recycled card does not briefly show another wallpaper.
            Glide.with(holder.itemView).clear(binding.wallpaperThumb);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type follows getItemViewType; each branch also stores a SharedPref so later
        // bind calls find one.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == ITEM_VIEW) {
            View itemView = inflater.inflate(R.layout.wallpaper_item, parent, false);
            sharedPref = new SharedPref(mContext);
            holder = new MainViewHolder(itemView);
        } else if (viewType == AD_VIEW) {
            View itemView = inflater.inflate(R.layout.item_native_ad, parent, false);
            sharedPref = new SharedPref(mContext);
            holder = new AdViewHolder(itemView);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only while the list uses a StaggeredGridLayoutManager; any other layout
        // manager's params make it throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (holder.getItemViewType() == ITEM_VIEW) {
            int loadmore = sharedPref.getLoadmore();
            // Same mapping as in onViewAttachedToWindow, on the adapter position: with loadmore 5,
            // position 3 maps to 3 - 0 = 3 and position 5 to 5 - 1 = 4, skipping the ad at 4.
            int dataIndex = position - Math.round(position / loadmore);
            ((MainViewHolder) holder).bindData(holder, mData.get(dataIndex), listener, position);
            // Cards start at 70% scale so the attach animation can grow them back to full size.
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);
        } else if (holder.getItemViewType() == AD_VIEW && sharedPref.getSubs()) {
            ((AdViewHolder) holder).bindAdData();

            // Ads bind only when getSubs() is true; in that case the row is stretched across every
            // column of the staggered grid.
            layoutParams.setFullSpan(getItemViewType(position) == AD_VIEW);
        }


    }

    @Override
    public int getItemCount() {
        // Refreshing sharedPref here means an instance exists before any row is bound, since the
        // list asks for its count first.
        sharedPref = new SharedPref(mContext);
        if (mData.size() > 0) {
            int loadmore = sharedPref.getLoadmore();
            // The count adds one ad slot after every loadmore - 1 wallpapers but the last. With 12
            // wallpapers and loadmore 5, this gives 12 + 2 = 14 rows, with ads at 4 and 9; 9
            // wallpapers give 11 rows. An empty list yields 0 without dividing.
            return mData.size() + (mData.size() - 1) / (loadmore - 1);
        } else {
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        sharedPref = new SharedPref(mContext);
        int loadmore = sharedPref.getLoadmore();
        // loadmore is reread on every call, so changing it while the list is shown shifts which
        // positions become ads.
        int selector = position + 1;
        if (selector % loadmore == 0) {
            return AD_VIEW;
        }
        return ITEM_VIEW;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Image image, int position);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        ItemNativeAdBinding binding;

        public AdViewHolder(View view) {
            super(view);
            binding = ItemNativeAdBinding.bind(view);
        }

        /**
         * Each bind builds a new loader and requests up to three native ads; every ad that arrives
         * replaces the one in this row's container, so the last to load stays. The container is
         * made visible only if a network is connected at bind time and is not hidden again here.
         */
        private void bindAdData() {
            AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getResources().getString(R.string.admob_native_id)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    binding.admobNativeAdContainer.setNativeAd(nativeAd);

                }
            }).build();
            adLoader.loadAds(new AdRequest.Builder().build(), 3);
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }

        }

        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, hence the null check
            // before isConnected.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
    }


    public class MainViewHolder extends RecyclerView.ViewHolder {
        WallpaperItemBinding binding;

        public MainViewHolder(View view) {
            super(view);
            binding = WallpaperItemBinding.bind(view);

        }

        /**
         * Fills the card's name, view count, AMOLED background and featured badge, wires the tap
         * to the details screen, then sets the heart from the favourites table and attaches the
         * toggle listener. It runs on every bind, so the database is opened and fully scanned each
         * time a card is bound.
         */
        public void bindData(final RecyclerView.ViewHolder holder, final Image main, final OnItemClickListener listener, int position) {
            sharedPref = new SharedPref(mContext);

            // The stored font name selects one of six theme styles on mContext; an unknown name
            // leaves the theme as it is. A theme set here affects views inflated afterwards, not
            // this card, which is already inflated.
            if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
                // Font Change
                if (sharedPref.getFont().equals("unisans")) {
                    mContext.setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    mContext.setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    mContext.setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    mContext.setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    mContext.setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    mContext.setTheme(R.style.nothing);
                }
            }

            binding.wallpaperName.setText(main.getImage_name());
            binding.viewCount.setText(main.getViews_count());


            // AMOLED mode paints the card background with the dark inverse surface colour; in
            // other modes the background is left as it is.
            if (sharedPref.loadAmoled()){
                binding.constraintBg.setBackgroundColor(mContext.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // The badge shows only for the exact string "yes"; any other value hides it.
            if (main.getFeatured().equals("yes")) {
                binding.featured.setVisibility(View.VISIBLE);
            } else {
                binding.featured.setVisibility(View.GONE);
            }

            binding.wallpapersCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every field goes to the details screen as an extra; the transition call
                    // after the start requires mContext to be an Activity, or the cast throws.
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
                    intent.putExtra("check", "transNO");
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });


            sharedPref = new SharedPref(mContext);
            // The stored favourites are scanned for a row whose column 2 (the name) equals the trimmed
            // wallpaper name. A match stops the scan. Until then the heart shows a non-favourite
            // (checked, outline), and a recycled row's old listener is dropped first so that
            // setting its state stores or removes nothing.
            binding.favBtn.setOnCheckedChangeListener(null);
            binding.favBtn.setChecked(true);
            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(sharedPref.loadNightModeState()
                    ? R.drawable.ic_baseline_favorite_border_24 : R.drawable.ic_baseline_favorite_border_white));
            DatabaseHelper mDatabaseHelper = new DatabaseHelper(mContext);
            final String wallpaperName = main.getImage_name().trim();
            Cursor data = mDatabaseHelper.readAllData();
            while (data.moveToNext()) {
                if (wallpaperName.equals(data.getString(2))) {
                    if (sharedPref.loadNightModeState()) {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_vd_theme_24px));
                    } else {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.iv_favorite_vd_theme_light));
                    }
                    binding.favBtn.setChecked(false);
                    break;
                } else {
                    if (sharedPref.loadNightModeState()) {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                    } else {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_white));
                    }
                }
            }
            // Closing the cursor and the helper after the scan keeps each bind from leaving a
            // database connection open.
            data.close();
            mDatabaseHelper.close();


            // Checked means not a favourite here: checking deletes the stored row by image id and
            // shows the outline heart, while unchecking stores all the wallpaper's fields and
            // shows the filled heart. Removal goes by image id, whereas the scan above matches by
            // trimmed name.
            binding.favBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        if (sharedPref.loadNightModeState()) {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                        } else {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_white));
                        }
                        DatabaseHelper db = new DatabaseHelper(mContext);
                        db.deleteOneRowById(main.getImage_id());
                    } else {
                        DatabaseHelper wallpaperDb = new DatabaseHelper(mContext);
                        Intent intent = new Intent(mContext, WallpaperDetails.class);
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
                        // The name is trimmed before saving so that it equals the trimmed name the
                        // scan above compares against column 2.
                        wallpaperDb.addWallpaper(main.getImage_id(), main.getImage_name().trim(), main.getImage_upload().trim(), main.getImage_url().trim(), main.getThumb_url().trim(), main.getType(), main.getResolution(), main.getSize(), main.getMime(), main.getDownloads(), main.getFeatured(), main.getTags(), main.getCategory_id(), main.getCategory_name(), main.getViews_count());
                        if (sharedPref.loadNightModeState()) {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_vd_theme_24px));
                        } else {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.iv_favorite_vd_theme_light));
                        }
                    }
                }
            });
        }
    }


}

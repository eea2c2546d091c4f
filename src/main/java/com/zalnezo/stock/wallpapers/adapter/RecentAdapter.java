/*
 * Feeds a staggered RecyclerView grid with three row kinds: a slider at position 0, a native ad at
 * each later position that is a multiple of the load-more preference, and wallpaper cards in
 * between. A card's position maps back to mData by subtracting the ad slots before it. Cards bind
 * text, the featured badge and the favourite state at bind time, but load their thumbnail only
 * when attached and clear it on detach. The favourite heart reads and writes a local table through
 * DatabaseHelper, and a card click opens WallpaperDetails with the image's fields as extras. The
 * slider row fetches its slides with Volley, sets a ViewPager adapter and starts a Timer that
 * advances pages until the adapter is detached from its RecyclerView. The shared sharedPref field
 * is rebuilt in getItemCount, getItemViewType and onCreateViewHolder, and the attach and bind
 * steps read it after those have run.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.databinding.ItemNativeAdBinding;
import com.zalnezo.stock.wallpapers.databinding.WallpaperItemBinding;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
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
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in every create, bind, attach and
     * detach branch; ITEM_VIEW is declared below with value 0.
     */
    private static final int AD_VIEW = 1;
    private static final int SLIDER_VIEW = 2;
    /**
     * One centre-crop option object, built once and applied to every thumbnail load.
     */
    RequestOptions option;
    /**
     * Held by reference, not copied; per the row count, index 0 is the slider's placeholder and
     * wallpapers start at index 1.
     */
    public List<Image> mData;
    private final Context mContext;
    private final int itemLayout;
    /**
     * Replaced with a new adapter each time a slide response arrives.
     */
    ViewPagerAdapterSlider viewPagerAdapterSlider;
    /**
     * Shared by all holders and overwritten on many calls, so it always holds the most recently
     * built SharedPref.
     */
    SharedPref sharedPref;
    private static final int ITEM_VIEW = 0;
    /**
     * Created fresh by bindSliderData and filled later by the response handler in sendRequest;
     * both work on this same field.
     */
    List<SliderUtils> sliderImg;
    private ImageView[] dots;
    /**
     * Number of slides in the current slider adapter; the auto-advance wraps to page 0 when
     * currentPage reaches it.
     */
    private int dotscount;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Gap between automatic slide changes, in milliseconds.
     */
    final long PERIOD_MS = 6000;
    /**
     * Next page the timer will show; it starts at 1 because page 0 is shown first, and it is not
     * reset when the slider is rebound.
     */
    int currentPage = 1;
    /**
     * Only one timer is kept: a new slide response cancels the old one, and detaching the adapter
     * cancels the current one.
     */
    Timer timer;

    /**
     * Keeps the caller's list itself, so later edits to it appear after the usual notify calls.
     */
    public RecentAdapter(Context context, List<Image> data) {
        this.mContext = context;
        this.mData = data;
        this.itemLayout = R.layout.wallpaper_item;
        option = new RequestOptions().centerCrop();

    }


    /**
     * Rows are bound at 0.7 scale and grow back to full size over 500 ms here. Card thumbnails
     * load on attach rather than on bind, so only rows on screen hold image requests. The existing
     * dataIndex formula uses sharedPref, which getItemCount has already set by the time any row
     * attaches.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_VIEW) {

            holder.itemView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(500L);

            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);

            // Positions include ad slots, so subtract them to get the data index; the layout
            // position is the one the row was bound at, known even while the data changes
            int dataIndex = holder.getLayoutPosition() - Math.round(holder.getLayoutPosition() / sharedPref.getLoadmore());

            // Both listener methods return false, so Glide still puts the drawable, or its error
            // handling, into the target as usual.
            Glide.with(mContext).load(mData.get(dataIndex).getThumb_url()).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).apply(option).centerCrop().into(binding.wallpaperThumb);

        } else if (holder.getItemViewType() == SLIDER_VIEW) {
            holder.itemView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(500L);

        }
    }

    /**
     * Cancels the thumbnail request and frees its image when a card scrolls off. This pairs with
     * the load in onViewAttachedToWindow.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == ITEM_VIEW) {
            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            Glide.with(holder.itemView).clear(binding.wallpaperThumb);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch rebuilds sharedPref before returning its holder. An unknown view type
        // returns null, which getItemViewType never produces.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;

        if (viewType == ITEM_VIEW) {
            view = inflater.inflate(R.layout.wallpaper_item, parent, false);
            sharedPref = new SharedPref(mContext);
            return new MainViewHolder(view);
        } else if (viewType == AD_VIEW) {
            view = inflater.inflate(R.layout.item_native_ad, parent, false);
            sharedPref = new SharedPref(mContext);
            return new AdViewHolder(view);
        } else if (viewType == SLIDER_VIEW) {
            view = inflater.inflate(R.layout.custom_layout, parent, false);
            sharedPref = new SharedPref(mContext);
            return new SliderViewHolder(view);
        }

        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes a StaggeredGridLayoutManager, which is needed for setFullSpan below.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();


        if (holder.getItemViewType() == ITEM_VIEW) {
            // getLoadmore() is an int, so position / getLoadmore() is already floored. With a
            // value of 5, position 6 has one ad before it, giving data index 5, and positions 1 to
            // 4 map to indices 1 to 4.
            int dataIndex = position - Math.round(position / sharedPref.getLoadmore());

            final MainViewHolder viewHolder = (MainViewHolder) holder;
            Image main = mData.get(dataIndex);
            viewHolder.bindData(holder, main, position);

            // Starting at 0.7 lets the attach animation grow the row to full size.
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);

        } else if (holder.getItemViewType() == AD_VIEW) {

            // An ad row is only filled and made full-width when getSubs() is true. Otherwise it
            // keeps its inflated layout in a single column.
            if (sharedPref.getSubs()) {
                AdViewHolder viewHolder = (AdViewHolder) holder;
                viewHolder.bindAdData();

                layoutParams.setFullSpan(getItemViewType(position) == AD_VIEW);

            }

        } else if (holder.getItemViewType() == SLIDER_VIEW) {
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);

            ((SliderViewHolder) holder).bindSliderData();

            // The slider spans every column of the grid.
            layoutParams.setFullSpan(getItemViewType(position) == SLIDER_VIEW);
        }


    }

    /** The list lets go of this adapter when its screen goes: the slider's timer stops. */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Re-read on every call so that a change to getLoadmore() takes effect on the next layout
        // pass.
        sharedPref = new SharedPref(mContext);
        // mData already holds the slider's placeholder, so each row is one entry. An ad follows
        // every load-more value - 1 entries but the last: with 20 entries and a load-more value of
        // 5, this gives 20 + 4 = 24 rows, and 24 entries give 29.
        return mData.size() + (mData.size() - 1) / (sharedPref.getLoadmore() - 1);
    }

    /**
     * With a load-more value of 5, position 0 is the slider, 5, 10 and 15 are ads, and every other
     * position is a card. getLoadmore() must be at least 2: the modulo here fails at 0, and the
     * division in getItemCount fails at 1.
     */
    @Override
    public int getItemViewType(int position) {
        sharedPref = new SharedPref(mContext);
        if (position == 0) {

            return SLIDER_VIEW;
        } else {
            return ((position) % (sharedPref.getLoadmore()) == 0) ? AD_VIEW : ITEM_VIEW;
        }


    }

    /**
     * Holder for a wallpaper card; its binding is created once per view and reused when the row is
     * recycled.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        WallpaperItemBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = WallpaperItemBinding.bind(itemView);
        }

        /**
         * Sets up one card for one Image: theme, texts, background, badge, click-through and the
         * favourite heart.
         */
        @SuppressLint({"Range", "SetTextI18n"})
        public void bindData(RecyclerView.ViewHolder holder, Image main, int position) {

            sharedPref = new SharedPref(mContext);
            if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
                // The font preference selects a theme on the shared context, which affects views
                // inflated after it. A value outside these six leaves the theme unchanged.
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

            // getViews_count() is passed straight to setText.
            binding.viewCount.setText(main.getViews_count());

            // The AMOLED background is only ever set here, never reset, so a recycled card keeps
            // it.
            if (sharedPref.loadAmoled()) {
                binding.constraintBg.setBackgroundColor(mContext.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));

            }

            // Only the exact, case-sensitive string "yes" shows the badge.
            if (main.getFeatured().equals("yes")) {
                binding.featured.setVisibility(View.VISIBLE);
            } else {
                binding.featured.setVisibility(View.GONE);
            }

            // The extras copy every Image field under fixed keys, plus "check" = "transNO", for
            // WallpaperDetails to read. The transition call casts mContext to Activity, so the
            // adapter must be built with an Activity.
            binding.wallpapersCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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


            // A recycled row's old listener is dropped first, so that setting its state stores or
            // removes nothing, and the heart shows a non-favourite (checked, outline) until the
            // scan below finds this image.
            binding.favBtn.setOnCheckedChangeListener(null);
            binding.favBtn.setChecked(true);
            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(sharedPref.loadNightModeState()
                    ? R.drawable.ic_baseline_favorite_border_24 : R.drawable.ic_baseline_favorite_border_white));
            // Each bind opens the favourites table and scans all of its rows.
            DatabaseHelper myDB = new DatabaseHelper(mContext);

            // Favourites are stored with trimmed names by addWallpaper below, so the lookup trims
            // too.
            String imagename = main.getImage_name().trim();

            Cursor cursor = myDB.readAllData();

            while (cursor.moveToNext()) {

                // Column 2 of readAllData() (the name) is compared with the trimmed image name. The
                // first match wins, and rows before it only set the outline icon.
                if (imagename.equals(cursor.getString(2))) {
                    if (sharedPref.loadNightModeState()) {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_vd_theme_24px));
                    } else
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.iv_favorite_vd_theme_light));

                    binding.favBtn.setChecked(false);
                    break;

                } else {
                    if (sharedPref.loadNightModeState()) {
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));

                    } else
                        binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_white));

                }


            }
            // Cursor and helper are closed before the new listener is attached; each listener call
            // opens its own helper.
            cursor.close();
            myDB.close();

            // Checked means not a favourite. Checking shows the outline and deletes the row by
            // image id. Unchecking stores the image with four of its strings trimmed and shows the
            // filled heart. The lookup above matches by name, while deletion goes by id.
            binding.favBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        if (sharedPref.loadNightModeState()) {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));

                        } else
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_favorite_border_white));


                        DatabaseHelper databaseHelper = new DatabaseHelper(mContext);
                        databaseHelper.deleteOneRowById(main.getImage_id());
                    } else {
                        DatabaseHelper databaseHelper = new DatabaseHelper(mContext);

                        Intent to = new Intent(mContext, WallpaperDetails.class);
                        to.putExtra("image_id", main.getImage_id());
                        to.putExtra("image_name", main.getImage_name());
                        to.putExtra("image_upload", main.getImage_upload());
                        to.putExtra("image_url", main.getImage_url());
                        to.putExtra("thumb_url", main.getThumb_url());
                        to.putExtra("type", main.getType());
                        to.putExtra("resolution", main.getResolution());
                        to.putExtra("size", main.getSize());
                        to.putExtra("mime", main.getMime());
                        to.putExtra("downloads", main.getDownloads());
                        to.putExtra("featured", main.getFeatured());
                        to.putExtra("tags", main.getTags());
                        to.putExtra("category_id", main.getCategory_id());
                        to.putExtra("category_name", main.getCategory_name());
                        to.putExtra("views", main.getViews_count());

                        // The name, upload, image URL and thumbnail URL are trimmed before
                        // storing; the other fields are stored as given.
                        databaseHelper.addWallpaper(
                                main.getImage_id(),
                                main.getImage_name().trim(),
                                main.getImage_upload().trim(),
                                main.getImage_url().trim(),
                                main.getThumb_url().trim(),
                                main.getType(),
                                main.getResolution(),
                                main.getSize(),
                                main.getMime(),
                                main.getDownloads(),
                                main.getFeatured(),
                                main.getTags(),
                                main.getCategory_id(),
                                main.getCategory_name(),
                                main.getViews_count()
                        );

                        if (sharedPref.loadNightModeState()) {
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_vd_theme_24px));

                        } else
                            binding.favBtn.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.iv_favorite_vd_theme_light));


                    }
                }
            });

        }
    }

    /**
     * Holder for a native ad row; its binding wraps the ad container view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        ItemNativeAdBinding binding;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNativeAdBinding.bind(itemView);
        }

        /**
         * Loads up to three native ads with the unit id from resources. Each ad that arrives
         * replaces the previous one in the container, so the last to arrive is shown.
         */
        private void bindAdData() {
            AdLoader adLoader = new AdLoader.Builder(mContext,
                    mContext.getResources().getString(R.string.admob_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            binding.admobNativeAdContainer.setNativeAd(nativeAd);
                        }
                    }).build();

            adLoader.loadAds(new AdRequest.Builder().build(), 3);

            // Visibility is only ever set to VISIBLE; with no connection the container keeps
            // whatever visibility it already had.
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses the active network's connected flag; no active network counts as offline.
         */
        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, Image obj, int position);
    }

    /**
     * Holder for the full-width slider row: a ViewPager with a dots indicator, plus an image and a
     * text view found by id.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        DotsIndicator dots_indicator;
        ViewPager viewPagerForSlider;
        TextView textSlider;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPagerForSlider = itemView.findViewById(R.id.viewPagerForSlider);
            dots_indicator = itemView.findViewById(R.id.dots_indicator);
            imageView = itemView.findViewById(R.id.imageView);
            textSlider = itemView.findViewById(R.id.textSlider);

        }

        public void bindSliderData() {

            // Each bind starts a fresh list, which the response handler then fills, and replaces
            // the listener that an earlier bind of this row added.
            sliderImg = new ArrayList<>();

            viewPagerForSlider.clearOnPageChangeListeners();
            viewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @SuppressLint("DefaultLocale")
                @Override
                public void onPageSelected(int position) {
                    // The indicator is attached to the pager again on every page change.
                    dots_indicator.setViewPager(viewPagerForSlider);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The pager only gets an adapter once the network response arrives, so the row is
            // empty until then.
            sendRequest(viewPagerForSlider, textSlider);
        }

    }

    /**
     * Fetches the slide list, fills sliderImg, sets a new pager adapter and starts the
     * auto-advance timer. Each call queues a new request, so every slider bind fetches again.
     */
    private void sendRequest(ViewPager viewPagerForSlider, TextView textSlider) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Config.SM, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing "slides" array throws and reaches the outer catch, so no adapter
                    // is set and no timer starts.
                    JSONArray sliders = response.getJSONArray("slides");
                    Log.d("Slider", String.valueOf(sliders));

                    for (int i = 0; i < sliders.length(); i++) {

                        SliderUtils slid = new SliderUtils();

                        // A bad field stops the parsing of its entry, but the entry is still added
                        // with the fields set before the failure.
                        try {

                            JSONObject jsonObject = sliders.getJSONObject(i);

                            slid.setSliderImageUrl(jsonObject.getString("slider_image"));
                            slid.setUrl(jsonObject.getString("url"));
                            slid.setSlider_name(jsonObject.getString("slider_name"));
                            slid.setType(jsonObject.getString("slider_type"));
                            slid.setCat_id(jsonObject.getInt("cat_id"));
                            slid.setCollection(jsonObject.getString("collection"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        sliderImg.add(slid);

                    }


                    viewPagerAdapterSlider = new ViewPagerAdapterSlider(sliderImg, mContext);
                    viewPagerForSlider.setAdapter(viewPagerAdapterSlider);

                    // The dots array is only sized here; the dots indicator view does the drawing.
                    dotscount = viewPagerAdapterSlider.getCount();
                    dots = new ImageView[dotscount];

                    final Handler handler = new Handler();
                    final Runnable Update = new Runnable() {
                        public void run() {
                            // With three slides the timer shows pages 1, 2, 0, 1, 2 and so on: the
                            // page is shown first, then currentPage is incremented.
                            if (currentPage == dotscount) {
                                currentPage = 0;
                            }
                            viewPagerForSlider.setCurrentItem(currentPage++, true);


                        }
                    };

                    // Timer ticks run on their own thread, so each tick posts Update through the
                    // handler. This keeps ViewPager calls on the thread that created the handler.
                    // The timer of an earlier bind of the slider stops first.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer(); // This will create a new Thread
                    // The first tick comes 500 ms after the response, and later ticks come every
                    // 6000 ms, until the timer is cancelled.
                    timer.schedule(new TimerTask() { // task to be scheduled

                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, DELAY_MS, PERIOD_MS);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, so the slider stays without an adapter or a timer.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request goes onto the request queue that MySingleton provides for this context.
        MySingleton.getInstance(mContext).addToRequestQueue(request);

    }


}

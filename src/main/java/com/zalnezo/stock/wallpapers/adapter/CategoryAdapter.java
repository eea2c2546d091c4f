/*
 * Feeds a RecyclerView of category cards: each row loads its category image with Glide into a
 * centre-cropped thumbnail, shows the category name, and on tap opens WallpaperCategory for that
 * category. Rows start shrunk to 70% in onCreateViewHolder and grow back to full size when
 * attached to the window. A second row type, a slider, fetches slides over Volley, fills a
 * ViewPager through ViewPagerAdapterSlider, and pages it automatically with a Timer whose ticks
 * are posted to a Handler. getItemViewType reports ITEM_VIEW for every position, so
 * onBindViewHolder takes the category branch for each row.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.WallpaperCategory;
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
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder,
     * onViewAttachedToWindow and onBindViewHolder, so the two values must stay distinct.
     */
    private static final int SLIDER_VIEW = 1;
    private static final int ITEM_VIEW = 0;
    // Sliders variables
    ViewPagerAdapterSlider viewPagerAdapterSlider;
    /**
     * One slot per slide, sized from the slider adapter's page count once the slide request
     * succeeds; the slots themselves are not filled in this class.
     */
    private ImageView[] dots;
    private int dotscount;
    private final Context mContext;
    /**
     * Slides parsed from the latest response; bindSliderData replaces it with an empty list before
     * each request, and the list is handed to ViewPagerAdapterSlider.
     */
    List<SliderUtils> sliderImg;
    public List<Image> mData;
    RequestOptions option;
    Timer timer;
    /**
     * Auto-paging timing in milliseconds: the first page change comes half a second after the
     * slides arrive, then one every six seconds.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 6000;
    /**
     * Next slider page to show; it starts at 1 because the pager opens on page 0, so the first
     * tick advances. With three slides the ticks show pages 1, 2, 0, 1 and so on.
     */
    int currentPage = 1;


    /**
     * Keeps the context and the list by reference; mContext must be an Activity, because the click
     * handler casts it to run the transition animation.
     */
    public CategoryAdapter(Context mContext, List<Image> mData) {
        this.mContext = mContext;
        this.mData = mData;

        // Request option for Glide
        option = new RequestOptions().centerCrop();
    }

    /**
     * Inflates the layout for the requested type and pre-scales it to 70% so the attach animation
     * can grow it; a type matching neither code falls through and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType==ITEM_VIEW) {
            view = mInflater.inflate(R.layout.category,parent,false);
            viewHolder = new MyViewHolder(view);

            viewHolder.itemView.setScaleX(0.7f);
            viewHolder.itemView.setScaleY(0.7f);


            return new MyViewHolder(view);
        } else if (viewType == SLIDER_VIEW) {
            view = mInflater.inflate(R.layout.custom_layout,parent,false);
            viewHolder = new SliderViewHolder(view);

            viewHolder.itemView.setScaleX(0.7f);
            viewHolder.itemView.setScaleY(0.7f);

            return new SliderViewHolder(view);
        }
        return viewHolder;
    }
    /**
     * Animates each attached row from its starting scale back to full size over 500 ms; both
     * branches do the same.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType()==ITEM_VIEW){
            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(500);
        }else {
            holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(500);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return ITEM_VIEW;
    }

    /**
     * The click listener reads mData at the position captured at bind time, so the list must not
     * change without the row being rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == ITEM_VIEW) {
            MyViewHolder itemHolder = (MyViewHolder) holder;
            itemHolder.bindData(holder, mData.get(position),mContext,option);


            itemHolder.category_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the category screen with the category id, name, image and wallpaper
                    // total as extras; NEW_TASK lets the start work from a non-Activity context,
                    // though the cast that follows still needs an Activity.
                    Intent intent = new Intent(mContext, WallpaperCategory.class);
                    intent.putExtra("category_id", mData.get(position).getCat_category_id());
                    intent.putExtra("category_name", mData.get(position).getCat_category_name());
                    intent.putExtra("category_image", mData.get(position).getCat_category_image());
                    intent.putExtra("total_wallpaper", mData.get(position).getTotal_wall());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

                }
            });

        }else if (holder.getItemViewType() == SLIDER_VIEW) {
            ((SliderViewHolder) holder).bindSliderData();
        }
    }

    /**
     * One row per category in mData; no extra row is counted for a slider.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the views of one category row, looked up once by id when the row is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView cat_name;
        RelativeLayout cat_view;
        MaterialCardView category_card;
        ImageView img_thumbnail;
        LottieAnimationView circularProgressIndicator;

        public MyViewHolder(View itemView) {
            super(itemView);

            cat_view = itemView.findViewById(R.id.cat_view);
            cat_name = itemView.findViewById(R.id.cat_name);
            category_card = itemView.findViewById(R.id.category_card);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            circularProgressIndicator = itemView.findViewById(R.id.circular_indicator);

        }

        /**
         * Applies the saved font style to the context, starts the thumbnail load, then sets the
         * AMOLED background and the category name.
         */
        public void bindData(RecyclerView.ViewHolder holder, Image image, Context context, RequestOptions option) {

            SharedPref sharedPref = new SharedPref(context);
            // Because each flag is ORed with its own negation, the block runs for every night and
            // AMOLED combination; a font key other than the six listed leaves the theme as it is.
            if (!sharedPref.loadNightModeState() | sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
                if (sharedPref.getFont().equals("unisans")) {
                    context.setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    context.setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    context.setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    context.setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    context.setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    context.setTheme(R.style.nothing);
                }
            }

            // The image URL is Config.CAT_IMAGE_URL followed by the category's image name; a
            // failed load shows loading_shape instead.
            Glide.with(context).load(Config.CAT_IMAGE_URL + image.getCat_category_image())
                    .apply(option)
                    .error(R.drawable.loading_shape)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the progress animation and return false, so Glide
                        // still puts the loaded or error drawable into the thumbnail.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            circularProgressIndicator.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            circularProgressIndicator.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .centerCrop().into(img_thumbnail);

            // Amoled Theme Checking
            if (new SharedPref(context).loadAmoled()) {
                // Only AMOLED mode changes the background here; in other modes the layout's colour
                // is left untouched.
                cat_view.setBackgroundColor(context.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // set Category Name
            cat_name.setText(image.getCat_category_name());

        }
    }


    // View holder class for Slider
    public class SliderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the slider row; textSlider is passed on to sendRequest along with the pager.
         */
        ViewPager viewPagerForSlider;
        DotsIndicator dots_indicator;
        ImageView imageView;
        TextView textSlider;

        public SliderViewHolder(View itemView) {
            super(itemView);
            viewPagerForSlider = itemView.findViewById(R.id.viewPagerForSlider);
            dots_indicator = itemView.findViewById(R.id.dots_indicator);
            imageView = itemView.findViewById(R.id.imageView);
            textSlider = itemView.findViewById(R.id.textSlider);
        }
        /**
         * Starts a fresh slide list, attaches a listener that rebinds the dots indicator to the
         * pager on each page selection, then requests the slides; each bind adds another listener
         * to the same pager.
         */
        public void bindSliderData() {
            sliderImg = new ArrayList<>();
            viewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    dots_indicator.setViewPager(viewPagerForSlider);
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            sendRequest(viewPagerForSlider, textSlider);
        }
    }

    /**
     * Fetches the slide list from Config.SM as a JSON object through the shared Volley queue;
     * success fills the pager and starts auto-paging, while the error listener does nothing and
     * leaves the pager without an adapter.
     */
    private void sendRequest(ViewPager viewPagerForSlider, TextView textSlider) {

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Config.SM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getting the "slides" array from the response
                    JSONArray dataArray = response.getJSONArray("slides");

                    // Slider Image Response
                    Log.d("Slider", String.valueOf(dataArray));

                    // loop through each object
                    for (int i = 0; i < dataArray.length(); i++) {
                        // A slide whose fields fail to parse is still added, with only the setters
                        // that ran before the failure applied; a missing url, for example, leaves
                        // only the image URL set.
                        SliderUtils slider = new SliderUtils();
                        try {
                            JSONObject dataobj = dataArray.getJSONObject(i);
                            slider.setSliderImageUrl(dataobj.getString("slider_image"));
                            slider.setUrl(dataobj.getString("url"));
                            slider.setSlider_name(dataobj.getString("slider_name"));
                            slider.setType(dataobj.getString("slider_type"));
                            slider.setCat_id(dataobj.getInt("cat_id"));
                            slider.setCollection(dataobj.getString("collection"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sliderImg.add(slider);
                    }
                    // The adapter is built only after every slide is parsed, and dotscount comes
                    // from its page count, which the paging runnable wraps on.
                    viewPagerAdapterSlider = new ViewPagerAdapterSlider(sliderImg, mContext);
                    viewPagerForSlider.setAdapter(viewPagerAdapterSlider);
                    dotscount = viewPagerAdapterSlider.getCount();
                    dots = new ImageView[dotscount];

                    // A Handler created here belongs to the thread delivering the Volley response,
                    // so the Timer's own thread only posts Update and the page change runs on the
                    // response thread.
                    final Handler handler = new Handler();
                    final Runnable Update = new Runnable() {
                        public void run() {
                            // Wraps to page 0 once the index reaches the slide count, then shows
                            // that page and moves the index on by one.
                            if (currentPage == dotscount) {
                                currentPage = 0;
                            }
                            viewPagerForSlider.setCurrentItem(currentPage++, true);
                        }
                    };

                    // A new Timer is created on each successful response and stored in the field,
                    // replacing the reference to any earlier one.
                    timer = new Timer(); // This will create a new Thread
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

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Only queues the request; the callbacks run later, after bindSliderData has returned.
        MySingleton.getInstance(mContext).addToRequestQueue(jsonObjectRequest);
    }
}

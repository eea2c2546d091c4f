/*
 * Supplies the pages of a banner slider, where each page shows one slider entry's caption and
 * image, and a tap on its card opens a link, a search or a category screen depending on the
 * entry's type. The pager calls getCount for the page total, instantiateItem to build and attach a
 * page, and destroyItem to detach it. The page view itself is returned as the page's key object,
 * which is why isViewFromObject compares by identity. Every page build rereads the stored font and
 * AMOLED preferences, so a changed setting shows on pages built after the change.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.ActivitySearch;
import com.zalnezo.stock.wallpapers.activity.WallpaperCategory;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.helper.SliderUtils;

import java.util.List;

public class ViewPagerAdapterSlider extends PagerAdapter {

    private final Context context;
    private ImageLoader imageLoader;
    /**
     * Held by reference as passed in; its size is the page count and each position indexes
     * straight into it.
     */
    private final List<SliderUtils> sliderImg;
    SharedPref sharedPref;
    private LayoutInflater layoutInflater;


    /**
     * The context is kept for theming, inflating pages, reaching the shared image loader and
     * starting activities.
     */
    public ViewPagerAdapterSlider(List sliderImg, Context context) {
        this.sliderImg = sliderImg;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the very view it attached to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


       // The entry is captured by the click listener below, so each page's tap acts on the entry
       // it was built for.
       SliderUtils utils = sliderImg.get(position);


        // The stored font name picks one of six theme styles for the context; any other name
        // leaves the current theme unchanged.
        sharedPref = new SharedPref(context);
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            // Font Change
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

        // The page is inflated once the font theme is set, so that it takes the font.
        // Views are inflated with a null parent, and the pager attaches them itself below.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_layout, null);

        ImageView imageView = view.findViewById(R.id.imageView);
        CardView viewStart = view.findViewById(R.id.view_start);
        TextView textSlider = view.findViewById(R.id.textSlider);

        textSlider.setText(sliderImg.get(position).getSliderName());
        textSlider.setAllCaps(true);

        // Volley's ImageLoader fetches the URL asynchronously; the listener shows the given
        // drawable while loading and the same drawable on error, the AMOLED one or the day/night
        // one.
        imageLoader = MySingleton.getInstance(context).getImageLoader();
        if (sharedPref.loadAmoled()){
            imageLoader.get(utils.getSliderImageUrl(), ImageLoader.getImageListener(imageView, R.drawable.loading_shape, R.drawable.loading_shape));
        }else {
            imageLoader.get(utils.getSliderImageUrl(), ImageLoader.getImageListener(imageView, R.drawable.loading_shape_day_night, R.drawable.loading_shape_day_night));
        }

        viewStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type string selects the action: "url" opens the link through ACTION_VIEW,
                // "collection" opens search with the collection as its query, "cat" opens the
                // category screen; any other type does nothing. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work even when the context is not an Activity.
                if (utils.getType().equals("url")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(sliderImg.get(position).getUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if (utils.getType().equals("collection")) {
                    Intent intent = new Intent(context, ActivitySearch.class);
                    intent.putExtra("bt_search", sliderImg.get(position).getCollection());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else if (utils.getType().equals("cat")) {
                    Intent intent = new Intent(context, WallpaperCategory.class);
                    intent.putExtra("category_id", String.valueOf(sliderImg.get(position).getCat_id()));
                    intent.putExtra("category_name", sliderImg.get(position).getSliderName());
                    intent.putExtra("category_image", sliderImg.get(position).getSliderImageUrl());
                    // The wallpaper total is always sent as the fixed string "10", whatever the
                    // category holds.
                    intent.putExtra("total_wallpaper", "10");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            }
        });


        // The same view is returned as the key, so destroyItem can remove it by casting the key
        // back to a View.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}

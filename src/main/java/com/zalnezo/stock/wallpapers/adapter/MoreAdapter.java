/*
 * Shows a list of PojoMore entries as thumbnails, and tapping one opens the string from getName as
 * a URI with ACTION_VIEW. Each row is bound at 0.7 scale and grows to full size over 500 ms when
 * it is attached to the window, so rows pop in as they scroll into view. The font theme and amoled
 * background are applied when a holder is created, not on each bind. A progress indicator stays on
 * each row until Glide delivers its image.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.helper.PojoMore;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MyViewHolder> {

    RequestOptions option;
    SharedPref sharedPref;
    private Context mContext;
    private List<PojoMore> mData;

    public MoreAdapter(Context mContext, List<PojoMore> mData) {
        this.mContext = mContext;
        this.mData = mData;
        option = new RequestOptions().centerCrop();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        // Runs after onBindViewHolder has shrunk the row to 0.7, so each newly shown row animates
        // from 0.7 up to 1.0.
        holder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(500);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.more_apps_item, parent, false);

        final MyViewHolder viewHolder;
        viewHolder = new MyViewHolder(view);

        // The listener is set once per holder and reads getAdapterPosition at click time, so it
        // follows whatever item the recycled holder currently shows.
        viewHolder.view_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // getName must hold a parseable URI such as a store or web link, because it
                // becomes the intent data.
                intent.setData(Uri.parse(mData.get(viewHolder.getAdapterPosition()).getName()));
                mContext.startActivity(intent);
            }
        });

        sharedPref = new SharedPref(mContext);

        // Each flag is ORed with its own negation, so this is always true and the font lookup
        // always runs.
        boolean nightMode = sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled();

        if (nightMode) {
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

        // This runs only when a holder is created, so a recycled holder keeps the background it
        // was given at creation.
        if (sharedPref.loadAmoled()) {
            viewHolder.view_container.setBackground(mContext.getDrawable(R.drawable.container_bg_amoled));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The scale is reset on every bind so a recycled row that was already at full size shrinks
        // again before the attach animation.
        holder.itemView.setScaleX(0.7f);
        holder.itemView.setScaleY(0.7f);
        Glide.with(mContext)
                .load(mData.get(position).getImage_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling; the
                        // indicator is not hidden, so it stays visible when a load fails.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The indicator is hidden only once the image is ready.
                        holder.circular_indicator.setVisibility(View.GONE);
                        // Returning false lets Glide go on to put the drawable into img_thumbnail
                        // itself.
                        return false;
                    }
                })
                .apply(option)
                .fitCenter()
                .into(holder.img_thumbnail);
    }

    @Override
    public int getItemCount() {
        // Returns the number of entries in mData, which sets how many rows the list shows.
        return mData.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter; the click listener reaches
     * mData through the adapter instead.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout view_container;
        ShapeableImageView img_thumbnail;
        CircularProgressIndicator circular_indicator;

        public MyViewHolder(View itemView) {
            super(itemView);
            view_container = itemView.findViewById(R.id.container);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            circular_indicator = itemView.findViewById(R.id.circular_indicator);
        }
    }
}

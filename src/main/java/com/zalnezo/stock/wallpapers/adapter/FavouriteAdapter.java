/*
 * Shows the saved favourite wallpapers, with each entry spread across sixteen parallel lists that
 * share one index. Binding loads the thumbnail with Glide, sets the name, applies a font theme
 * picked from SharedPref and, in amoled mode, a darker background. Tapping a card opens
 * WallpaperDetails with every field of that entry passed as a string extra. Tapping delete removes
 * the database row and then calls notifytoview, which drops the same index from all lists. The
 * lists are stored as passed in, so the caller and the adapter work on the same list objects.
 */
package com.zalnezo.stock.wallpapers.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {
    /**
     * All sixteen lists must have the same length and order, since every lookup uses one shared
     * index; image_id_local is only read when notifytoview removes from it, which keeps it aligned
     * with the others.
     */
    private final ArrayList image_id_local;
    private final ArrayList image_id;
    private final ArrayList image_name;
    private final ArrayList image_upload;
    private final ArrayList image_url;
    private final ArrayList thumb_url;
    private final ArrayList type;
    private final ArrayList resolution;
    private final ArrayList size;
    private final ArrayList mime;
    private final ArrayList downloads;
    private final ArrayList featured;
    private final ArrayList tags;
    private final ArrayList category_id;
    private final ArrayList category_name;
    private final ArrayList views;
    /**
     * Used to inflate rows, load images with Glide, set the theme, open the database and start
     * WallpaperDetails.
     */
    Context context;
    /**
     * Replaced with a new SharedPref on every bind, so it always reflects the current settings.
     */
    SharedPref sharedPref;
    RequestOptions option;

    public FavouriteAdapter(Context context, ArrayList image_id_local, ArrayList image_id, ArrayList image_name,
                            ArrayList image_upload, ArrayList image_url, ArrayList thumb_url,
                            ArrayList type, ArrayList resolution, ArrayList size, ArrayList mime,
                            ArrayList downloads, ArrayList featured, ArrayList tags,
                            ArrayList category_id, ArrayList category_name, ArrayList views) {
        this.context = context;
        this.image_id_local = image_id_local;
        this.image_id = image_id;
        this.image_name = image_name;
        this.image_upload = image_upload;
        this.image_url = image_url;
        this.thumb_url = thumb_url;
        this.type = type;
        this.resolution = resolution;
        this.size = size;
        this.mime = mime;
        this.downloads = downloads;
        this.featured = featured;
        this.tags = tags;
        this.category_id = category_id;
        this.category_name = category_name;
        this.views = views;
        // One centerCrop option object is built here and reused for every thumbnail load.
        option = new RequestOptions().centerCrop();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        view = LayoutInflater.from(context).inflate(R.layout.wallpaper_item_fav, parent, false);
        // Calling the ViewHolder that we have created in the below section
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // String.valueOf turns whatever each list holds into the URL string; a null element
        // becomes the text "null".
        Glide.with(context).load(String.valueOf(thumb_url.get(position))).apply(option).centerCrop().into(holder.wallpaper_thumb_img);
        holder.wallpaper_name_txt.setText(String.valueOf(image_name.get(position)));

        sharedPref = new SharedPref(context);

        // Each flag is ORed with its own negation, so this value is always true and the font check
        // below runs on every bind.
        boolean nightMode = sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled();

        if (nightMode) {
            // A font name that matches none of these branches leaves the context theme as it was.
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

        // In amoled mode the row background is switched to the dark inverse surface colour; in
        // other modes the layout's own background stays.
        if (sharedPref.loadAmoled()) {
            holder.constraint_bg.setBackgroundColor(context.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
        }

        // Logs the category name of the bound row under the tag "image_id".
        Log.d("image_id", String.valueOf(category_name.get(position)));

        // The listener captures the position from this bind; notifytoview rebinds the rows below a
        // removal so this value stays correct after a delete.
        holder.material_wallpapers_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All values are sent as strings, so WallpaperDetails must parse any numeric
                // field, such as downloads or views, itself.
                Intent intent = new Intent(context, WallpaperDetails.class);
                intent.putExtra("image_id", String.valueOf(image_id.get(position)));
                intent.putExtra("image_name", String.valueOf(image_name.get(position)));
                intent.putExtra("image_upload", String.valueOf(image_upload.get(position)));
                intent.putExtra("image_url", String.valueOf(image_url.get(position)));
                intent.putExtra("thumb_url", String.valueOf(thumb_url.get(position)));
                intent.putExtra("type", String.valueOf(type.get(position)));
                intent.putExtra("resolution", String.valueOf(resolution.get(position)));
                intent.putExtra("size", String.valueOf(size.get(position)));
                intent.putExtra("mime", String.valueOf(mime.get(position)));
                intent.putExtra("downloads", String.valueOf(downloads.get(position)));
                intent.putExtra("featured", String.valueOf(featured.get(position)));
                intent.putExtra("tags", String.valueOf(tags.get(position)));
                intent.putExtra("category_id", String.valueOf(category_id.get(position)));
                intent.putExtra("category_name", String.valueOf(category_name.get(position)));
                intent.putExtra("views", String.valueOf(views.get(position)));
                // The extra "check" is set to "trans" on every open from this list.
                intent.putExtra("check", "trans");
                // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity,
                // but the transition call after it casts context to Activity, so context must be
                // one or the cast throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The database row is deleted first. Then the entry is dropped from every list and the view
        // is notified, so the stored favourites and the shown list shrink together.
        holder.fav_del_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new DatabaseHelper is made on each tap instead of being kept in a field.
                DatabaseHelper myDB = new DatabaseHelper(context);

                // Current position, since earlier removals shift the items
                int currentPosition = holder.getAdapterPosition();
                // The row is found by the wallpaper's image_id, not by image_id_local.
                myDB.deleteOneRowById(image_id.get(currentPosition).toString());
                notifytoview(currentPosition);
            }
        });
    }

    /**
     * Drops entry i from every list, lets RecyclerView animate row i out, and rebinds the rows
     * below so that each opens its own wallpaper. i must be a valid index or remove throws.
     */
    public void notifytoview(int i) {
        // The same index is removed from every list in one pass, so the lists keep equal lengths.
        for (ArrayList list : new ArrayList[]{image_id_local, image_id, image_name, image_upload, image_url,
                thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views}) {
            list.remove(i);
        }
        notifyItemRemoved(i);
        // Rebinds every row from i to the new end. Example: with 5 items, removing i = 1 leaves
        // size 4, so rows 1 to 3 (count 4 − 1 = 3) are rebound with their shifted data.
        notifyItemRangeChanged(i, image_id.size() - i);
    }

    @Override
    public int getItemCount() {
        // The item count comes from image_id alone, which relies on all the lists having the same
        // length.
        return image_id.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView wallpaper_name_txt, author_name_txt;
        ConstraintLayout constraint_bg;
        CircularProgressIndicator circularProgressIndicator;
        ImageView wallpaper_thumb_img;
        MaterialCardView material_wallpapers_card;
        MaterialButton fav_del_btn;

        public MyViewHolder(View view) {
            super(view);
            wallpaper_name_txt = view.findViewById(R.id.wallpaper_name);
            constraint_bg = view.findViewById(R.id.constraint_bg);
            wallpaper_thumb_img = view.findViewById(R.id.wallpaper_thumb);
            material_wallpapers_card = view.findViewById(R.id.wallpapers_card);
            fav_del_btn = view.findViewById(R.id.fav_del_Btn);
            circularProgressIndicator = view.findViewById(R.id.circular_indicator);
        }
    }
}

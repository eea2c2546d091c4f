package com.zalnezo.stock.wallpapers.helper;

import android.app.Activity;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.ActivityFavorite;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;

/**
 * The system bar looks that the screens share.
 */
public class Helper {

    public static void amoledStatusBarNavigation(Activity activity) {
        ActivityFavorite.amoledStatusBarNavigation(activity);
    }

    public static void transparentStatusBarNavigation(Activity activity) {
        WallpaperDetails.transparentStatu(activity);
    }

    /** Applies the chosen font style; a name matching none keeps the current theme. */
    public static void fontTheme(Activity activity) {
        String[] fonts = {"unisans", "helvetica", "lato", "manrope", "titillium", "nothing"};
        int[] styles = {R.style.uni_sans, R.style.helvetica, R.style.lato, R.style.manrope,
                R.style.titleium, R.style.nothing};
        String font = new SharedPref(activity).getFont();
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(font)) {
                activity.setTheme(styles[i]);
            }
        }
    }
}

/*
 * Static helpers the screens share. The two system bar styles delegate to static methods on
 * activity classes, fontTheme maps the stored font name to a style through the parallel FONTS and
 * STYLES arrays, and indexOf searches an int array.
 */
package com.zalnezo.stock.wallpapers.helper;

import android.app.Activity;

import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.activity.ActivityFavorite;
import com.zalnezo.stock.wallpapers.activity.WallpaperDetails;

import java.util.Arrays;

/**
 * The system bar looks and the font styles that the screens share.
 */
public class Helper {
    /** The font names that settings stores; "" keeps the app's theme. */
    public static final String[] FONTS = {"", "unisans", "helvetica", "lato", "manrope", "titillium", "nothing"};
    /** The style of each font name, in the order of FONTS. */
    private static final int[] STYLES = {0, R.style.uni_sans, R.style.helvetica, R.style.lato, R.style.manrope,
            R.style.titleium, R.style.nothing};

    public static void amoledStatusBarNavigation(Activity activity) {
        ActivityFavorite.amoledStatusBarNavigation(activity);
    }

    public static void transparentStatusBarNavigation(Activity activity) {
        WallpaperDetails.transparentStatu(activity);
    }

    /** Applies the chosen font style; a name matching none keeps the current theme. */
    public static void fontTheme(Activity activity) {
        // indexOf gives -1 for an unknown name and 0 for "", and both fail the test below, so only
        // a listed font changes the theme. For example, "lato" is index 3 and applies
        // R.style.lato; STYLES[0] is never read.
        int font = Arrays.asList(FONTS).indexOf(new SharedPref(activity).getFont());
        if (font > 0) {
            activity.setTheme(STYLES[font]);
        }
    }

    /** The position of id in ids, or -1. */
    public static int indexOf(int[] ids, int id) {
        // A linear scan that returns the first match, so with duplicates the lowest index wins; an
        // empty array gives -1.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }
}

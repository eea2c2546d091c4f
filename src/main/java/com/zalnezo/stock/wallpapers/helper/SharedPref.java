/*
 * Wraps one private preferences file. Each getter reads one key with a fixed default, and each
 * setter writes it with apply, which updates memory at once and disk later. Instances on the same
 * file share values, so a new SharedPref sees an earlier instance's writes straight away.
 */
package com.zalnezo.stock.wallpapers.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnezo.stock.wallpapers.Config;

/**
 * The user's settings and premium state, in the preferences file Config.PREF_FILE.
 */
public class SharedPref {
    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE);
    }

    public boolean loadNightModeState() {
        return prefs.getBoolean("NightMode", Config.DARK_DEFAULT);
    }

    public void setNightModeState(boolean state) {
        prefs.edit().putBoolean("NightMode", state).apply();
    }

    public boolean loadAmoled() {
        return prefs.getBoolean("Amoled", Config.AMOLED_DEFAULT);
    }

    public void setAmoled(boolean state) {
        prefs.edit().putBoolean("Amoled", state).apply();
    }

    /** One of unisans, helvetica, lato, manrope, titillium, nothing; "" keeps the app's theme. */
    public String getFont() {
        return prefs.getString("font", "");
    }

    public void setFont(String font) {
        prefs.edit().putString("font", font).apply();
    }

    /** "On" or "Off": the automatic wallpaper change. */
    public String getAuto() {
        return prefs.getString("auto", "Off");
    }

    public void setAuto(String auto) {
        prefs.edit().putString("auto", auto).apply();
    }

    /** The interval of the automatic change, in milliseconds. */
    public Long getDuration() {
        // The stored long comes back boxed as a Long, defaulting to Config.one_hour until set.
        return prefs.getLong("duration", Config.one_hour);
    }

    public void setDuration(long duration) {
        prefs.edit().putLong("duration", duration).apply();
    }

    /** home_screen_conf, lock_screen_conf, or both_screen_conf for both screens. */
    public String getApplyScreen() {
        return prefs.getString("apply_screen", "both_screen_conf");
    }

    public void setApplyScreen(String screen) {
        prefs.edit().putString("apply_screen", screen).apply();
    }

    /** True for a free user, who sees ads and gates; false once premium is bought. */
    public boolean getSubs() {
        // Defaults to true, so a fresh install counts as a free user until setSubs(false) is
        // stored.
        return prefs.getBoolean("subs", true);
    }

    public void setSubs(boolean subs) {
        prefs.edit().putBoolean("subs", subs).apply();
    }

    /** Every how many rows the lists put a native ad. */
    public int getLoadmore() {
        // Not stored: reads Config.NATIVE_ADS_PER_ITEM and raises anything below 1 to 1, so 0 or
        // -3 give 1 and callers never get a zero or negative step.
        return Math.max(1, Config.NATIVE_ADS_PER_ITEM);
    }
}

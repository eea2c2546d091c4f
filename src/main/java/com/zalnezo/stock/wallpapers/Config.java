/*
 * Holds app-wide settings as static constants: feature flags, ad and timing values, product
 * identifiers, and server endpoint strings built when the class loads from a properties resource.
 * Config fails to initialize if that resource cannot be read.
 */
package com.zalnezo.stock.wallpapers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Config {

    public static final String ONESIGNAL_APP_ID = "";

    public static final boolean DARK_DEFAULT = true;
    public static final boolean AMOLED_DEFAULT = false;
    public static final int DEFAULT_POSITION_CURSOR = 1;

    public static final boolean ENABLE_CAT_SLIDER = false;
    public static final boolean ENABLE_RECENT_SLIDER = true;

    public static final boolean ENABLE_DOWNLOAD = true;
    public static final int INTERSTITIAL_INTERVAL_CLICK = 6;

    // Endpoints come from the setting endpoints.properties, shipped with the app's resources
    private static final Properties ENDPOINTS = endpoints();
    /**
     * Static fields initialize in textual order, so ENDPOINTS must stay above these lines or it is
     * still null here. Properties.getProperty returns null for a missing key, and concatenation
     * then appends the text "null" to MAN.
     */
    public static final String MAN = ENDPOINTS.getProperty("MAN");
    public static final String SER = Config.MAN + ENDPOINTS.getProperty("SER");
    public static final String SERCAT = Config.MAN + ENDPOINTS.getProperty("SERCAT");
    public static final String CAT_URL = Config.MAN + ENDPOINTS.getProperty("CAT_URL");
    /**
     * Unlike SER, SERCAT, CAT_URL and SM, this, UPDATE_VIEW and MU are used as read, without the
     * MAN prefix.
     */
    public static final String CAT_IMAGE_URL = ENDPOINTS.getProperty("CAT_IMAGE_URL");

    public static final String UPDATE_VIEW = ENDPOINTS.getProperty("UPDATE_VIEW");
    public static final String MU = ENDPOINTS.getProperty("MU");
    public static final String SM = Config.MAN + ENDPOINTS.getProperty("SM");

    public static final int SPLASH_TIME = 2200;
    public static int NATIVE_ADS_PER_ITEM = 51;
    public static final int LOAD_MORE = 150;
    public static final int DELAY_ADS = 1000;
    public static final int SCROLL_PROGRESS_DUR = 1000;

    public static final String BASE_64 = "";

    public static final boolean ENABLE_ADS = true;
    public static final String PREF_FILE = "MyPref";

    // Durations in milliseconds
    public static int five_min = 300000;
    public static int ten_min = 600000;
    public static int fifteen_min = 900000;
    public static int thirty_minutes = 1800000;
    public static int forty_five_min = 2700000;
    /**
     * Example: one_hour is 60 × 60 × 1000 = 3600000; the largest value, 86400000, stays well
     * inside int range.
     */
    public static int one_hour = 3600000;
    public static int three_hour = 10800000;
    public static int twelve_hour = 43200000;
    public static int twenty_four_hour = 86400000;

    public static String premium_user = "remove_ads";
    public static String don_1 = "donation1";
    public static String don_2 = "donation2";
    public static String don_3 = "donation3";
    public static String don_4 = "donation5";
    public static String sub_1 = "subs_id1";
    public static String sub_2 = "subs_id2";

    private static Properties endpoints() {
        Properties properties = new Properties();
        // A missing resource makes getResourceAsStream return null, so load throws
        // NullPointerException; that or an IOException becomes IllegalStateException, surfacing as
        // ExceptionInInitializerError on first use of Config.
        try (InputStream in = Config.class.getResourceAsStream("/endpoints.properties")) {
            properties.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("endpoints.properties could not be read", e);
        }
        return properties;
    }

}

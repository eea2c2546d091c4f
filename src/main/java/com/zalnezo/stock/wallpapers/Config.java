package com.zalnezo.stock.wallpapers;

import com.zalnezo.stock.wallpapers.helper.Dev;

public class Config {

    public static final String ONESIGNAL_APP_ID = "";

    public static final boolean DARK_DEFAULT = true;
    public static final boolean AMOLED_DEFAULT = false;
    public static final int DEFAULT_POSITION_CURSOR = 1;

    public static final boolean ENABLE_CAT_SLIDER = false;
    public static final boolean ENABLE_RECENT_SLIDER = true;

    public static final boolean ENABLE_DOWNLOAD = true;
    public static final int INTERSTITIAL_INTERVAL_CLICK = 6;

    // Encoded endpoint values, decoded at class load
    public static final String MAN = Dev.taiyab("",
            Integer.parseInt(""));
    public static final String SER = Config.MAN + Dev.taiyab("", Integer.parseInt(""));
    public static final String SERCAT = Config.MAN + Dev.taiyab("",
            Integer.parseInt(""));
    public static final String CAT_URL = Config.MAN + Dev.taiyab("",
            Integer.parseInt(""));
    public static final String CAT_IMAGE_URL = Dev.taiyab("", Integer.parseInt(""));

    public static final String UPDATE_VIEW = Dev.taiyab("",
            Integer.parseInt(""));
    public static final String MU = Dev.taiyab("",
            Integer.parseInt(""));
    public static final String SM = Config.MAN + Dev.taiyab("",
            Integer.parseInt(""));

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

}

/*
 * Shows one wallpaper full screen from the fields passed in the launching Intent, and lets the
 * user share it, download it, apply it to the home screen, the lock screen or both, hand it to
 * another app, mark it as a favourite and view its colour palette. onCreate reads the extras,
 * starts the Glide load and a separate progress download, and wires the buttons; the image actions
 * wait until the Glide listener sets load_image. When getSubs() returns true, ads load, and a
 * gated button on a "featured" wallpaper first needs a rewarded ad whose reward callback replays
 * the action named in dialog_value. Several button taps and back presses also feed a persisted
 * interstitial counter.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.helper.DatabaseHelper;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.RestAdapter;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.helper.Wallpaper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-wallpaper state lives in the fields below, so the button handlers, the reward callback and
 * the async tasks all read and write the same values instead of passing them around.
 */
public class WallpaperDetails extends AppCompatActivity {
    private final String TAG = "WallpaperDetails";
    /**
     * This field and the fourteen after it, up to views, are copied once from the launching
     * Intent's extras in onCreate and passed in this order to DatabaseHelper.addWallpaper; a
     * missing extra leaves its field null.
     */
    String image_id_str;
    String image_name;
    String image_upload;
    String image_url;
    String thumb_url;
    String type;
    String resolution;
    String size;
    String mime;
    String downloads;
    /**
     * Only the exact value "yes" marks a wallpaper whose share, info, download, set and favourite
     * actions need a reward while getSubs() is true.
     */
    String featured;
    String tags;
    String category_id_str;
    String category_name;
    String views;
    MaterialTextView wallpaper_name;
    /**
     * True while the wallpaper counts as not yet a favourite, so the next heart tap adds it; it
     * turns false after an add, or when the startup scan of the favourites table finds image_url.
     */
    boolean showingFirst = true;
    PhotoView photoView;
    TapBarMenu tapBarMenu;
    private Menu menu_icon;
    MaterialTextView author_name;
    private MaterialToolbar materialToolbar;
    boolean barsShown = true;
    Snackbar snackbar;
    /**
     * Shows the percentage published by DownloadFileTask at startup, and is hidden once Glide
     * delivers the displayed image.
     */
    LinearProgressIndicator circularProgressIndicator;
    /**
     * Set true only in the Glide listener once the full image is ready; share, set, download and
     * info check it and show the when_available toast until then, while the heart button does not
     * check it.
     */
    boolean load_image = false;
    /**
     * Google admob advertising
     */

    private AdView mAdView;
    /**
     * Holds a loaded interstitial until it is shown; it is set to null when shown and on a failed
     * load, and the user dismissing it starts the next load.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * The loaded rewarded ad, or null before a load finishes, after a failed load and after the
     * user dismisses a shown ad.
     */
    private RewardedAd mRewardedAd;
    /**
     * Names the gated action ("share", "bottom_sheet", "download", "favBox" or "setwallpaper")
     * that was last sent to showPremiumGoDialog; the reward callback in showRewardAd reads it to
     * choose what to run.
     */
    String dialog_value;
    /**
     * Replaced by each showPremiumGoDialog call; the reward callback dismisses whichever dialog
     * this field holds at that moment.
     */
    Dialog dialog;
    /**
     * True only from the moment a reward is earned until the replayed action finishes; while it is
     * true, a gated button runs its action directly instead of asking for another ad.
     */
    boolean checkRewardAds = false;
    SharedPref sharedPref;
    RelativeLayout relativeLayout;


    /**
     * Preferences file and key for the interstitial tap counter, which is stored as a decimal
     * string and wiped by clear() each time an interstitial is shown.
     */
    public static final String SHARED_PREFS = "sharedPrefsDetail";
    public static final String TEXT = "text";


    /**
     * Gesture detector
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * Pixel and pixel-per-second limits read only by SwipeDetector.onFling.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Fed every touch from dispatchTouchEvent before the views see it.
     */
    private GestureDetector gestureDetector;
    /**-----------------------------------------
     *
     *
     * Code for transparent statusbar
     *
     * ------------------------------*/

    public  static  void transparentStatu(Activity activity)
    {
        // Lets content lay out under the status and navigation bars. The two translucent flags are
        // cleared next because a window with FLAG_TRANSLUCENT_STATUS ignores setStatusBarColor, so
        // the transparent colours below would not take effect.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);

    }



    /**
     * Sets or clears the given bits in the window's flags, and writes the attributes back, which
     * is what applies them. Example: flags 0b1110 with bits 0b0110 and on false gives 0b1110 &
     * ~0b0110 = 0b1000.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on){
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on){
            winParams.flags |= bits;
        }else{
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // determine initial preferences
        sharedPref = new SharedPref(this);
        // The outer test is true for any pair of stored flags, so a font theme is chosen on every
        // create; a font value that matches none of the six names keeps the activity's current
        // theme.
        if (sharedPref.loadNightModeState() == true | sharedPref.loadNightModeState()==false | sharedPref.loadAmoled() == true | sharedPref.loadAmoled()==false){
            if (sharedPref.getFont().equals("unisans")){
                // if font style changes
                setTheme(R.style.uni_sans);
            } else if (sharedPref.getFont().equals("helvetica")){
                setTheme(R.style.helvetica);
            } else if (sharedPref.getFont().equals("lato")){
                setTheme(R.style.lato);
            }
            else if (sharedPref.getFont().equals("manrope")){
                setTheme(R.style.manrope);
            } else if (sharedPref.getFont().equals("titillium")){
                setTheme(R.style.titleium);
            }  else if (sharedPref.getFont().equals("nothing")){
                setTheme(R.style.nothing);
            }
        }
        // The layout is inflated once the font theme is set, so that its views take the font.
        setContentView(R.layout.activity_wallpaper_detail_main);
        circularProgressIndicator = findViewById(R.id.circular_indicator);

        // Runs after setContentView, so the decor view whose flags it sets already holds this
        // layout.
        transparentStatu(this);

        // SwipeDetector handles only flings; the detector gets touches through dispatchTouchEvent
        // and onTouchEvent.
        gestureDetector = new GestureDetector(new SwipeDetector());

        Intent i = getIntent();
        // Each extra is read only here; the rest of the class reads only the fields.
        image_id_str= i.getStringExtra("image_id");
        image_name= i.getStringExtra("image_name");
        image_upload= i.getStringExtra("image_upload");
        image_url= i.getStringExtra("image_url");
        thumb_url= i.getStringExtra("thumb_url");
        type= i.getStringExtra("type");
        resolution= i.getStringExtra("resolution");
        size= i.getStringExtra("size");
        mime= i.getStringExtra("mime");
        downloads= i.getStringExtra("downloads");
        featured= i.getStringExtra("featured");
        tags= i.getStringExtra("tags");
        category_id_str= i.getStringExtra("category_id");
        category_name= i.getStringExtra("category_name");
        views= i.getStringExtra("views");
        MaterialTextView textView = findViewById(R.id.title_toolbar);
        textView.setText(image_name);

        MaterialTextView subtitle = findViewById(R.id.sub_title_toolbar);
        subtitle.setText(category_name);


        // circular percentage
        updateview(image_id_str);
        // Streams image_url with OkHttp on a background thread to publish a download percentage,
        // while Glide loads the image shown on screen by itself further down.
        new DownloadFileTask().execute(this.image_url);
        // The listener is empty and nothing waits for it, so the ad loads further down start
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // setInflatedId must come before inflate(). inflate() swaps the stub for
        // include_set_action and works only once, because the stub is removed from its parent.
        ViewStub stub = findViewById(R.id.lyt_action);
        View view = null;
        stub.setInflatedId(R.id.viewstub);
        stub.setLayoutResource(R.layout.include_set_action);
        view = stub.inflate();


        // The menu lives in the inflated action layout, so it is looked up in that view rather
        // than in the activity.
        tapBarMenu = view.findViewById(R.id.tapBarMenu);

        // Each tap opens or closes the menu.
        tapBarMenu.setOnClickListener(view1 -> {
            tapBarMenu.toggle();
        });
        // Calling admob banner request
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner and the other ads load only when getSubs() returns true; otherwise the banner
        // view is removed from the layout.
        if (sharedPref.getSubs()) {
            mAdView.loadAd(adRequest);
        }
        else {
            mAdView.setVisibility(View.GONE);
        }
        // A first instance so the field is never null; showPremiumGoDialog replaces it with the
        // premium dialog.
        dialog = new Dialog(this);

        // Parent for every Snackbar shown here; each one is anchored above lyt_bottom.
        relativeLayout = findViewById(R.id.relative_layout);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Head image
        photoView = findViewById(R.id.image_view);

        // Opens the info sheet with the palette and file details.
        findViewById(R.id.btn_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interstitial ads
                if (sharedPref.getSubs()) {
                    // The tap counts toward the interstitial before the gating check, whether or
                    // not the action then runs.
                    showInterstitialAdNetwork();
                }
                // Gating shared by most image buttons: a featured wallpaper with getSubs() true
                // needs checkRewardAds, or else opens the premium dialog with dialog_value set so
                // the reward can replay the action; any other wallpaper goes straight to the
                // load_image check. & evaluates both sides, so getSubs() is read even when the
                // wallpaper is not featured.
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {
                        if (load_image) {
                            showBottomSheetDialog();
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog_value = "bottom_sheet";
                        showPremiumGoDialog();
                    }
                }
                else {
                    if (load_image) {
                        showBottomSheetDialog();
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Its gated branch differs from the others: with no reward held it shows only the
        // when_available toast rather than the premium dialog, and with a reward held but the
        // image not ready it shares a plain-text store link instead.
        findViewById(R.id.btn_share_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interstitial ads
                if (sharedPref.getSubs()) {
                    showInterstitialAdNetwork();
                }
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {
                        if (load_image) {
                            // Fetches the image as a Bitmap, writes it into MediaStore with
                            // insertImage, and attaches the content URI string it returns as
                            // EXTRA_STREAM, so the app picked in the chooser can read the image.
                            Glide.with(WallpaperDetails.this)
                                    .asBitmap()
                                    .load(image_url)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null)));
                                            intent.setType("image/*");
                                            startActivity(Intent.createChooser(intent, "Share image via..."));
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // this is called when imageView is cleared on lifecycle call or for
                                            // some other reason.
                                            // if you are referencing the bitmap somewhere else too other than this imageView
                                            // clear it here as you can no longer have the bitmap
                                        }
                                    });
                        } else {
                            // Text-only share made from string resources followed by the store
                            // link for this package name.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + getString(R.string.app_name) + " app!\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                            intent.setType("text/plain");
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Non-gated path: the same image share, but only after load_image is set.
                    if (load_image) {
                        Glide.with(WallpaperDetails.this)
                                .asBitmap()
                                .load(image_url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                        intent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null)));
                                        intent.setType("image/*");
                                        startActivity(Intent.createChooser(intent, "Share image via..."));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                });
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Starts DownloadImageTask, which saves the file to Pictures and shows a progress dialog
        // while it runs.
        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interstitial ads
                if (sharedPref.getSubs()) {
                    showInterstitialAdNetwork();
                }
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {
                        if (load_image) {
                            new DownloadImageTask().execute(image_url);
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog_value = "download";
                        showPremiumGoDialog();
                    }
                }
                else {
                    if (load_image) {
                        new DownloadImageTask().execute(image_url);
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Loads both kinds of ad, then asks for an interstitial at once; that request runs after
        // Config.DELAY_ADS and does nothing if the interstitial has not loaded by then.
        if (sharedPref.getSubs()){
            loadRewardedAd();
            loadInterstitialAdNetwork();
            showInterstitialAdNetwork();
        }
        setTheme(R.style.AppTheme);
        setSupportActionBar(materialToolbar);
        wallpaper_name = findViewById(R.id.wallpaper_name);
        // With the AMOLED preference on, transparentStatu runs after Helper's bar styling, so
        // whatever colours Helper sets, both bars end transparent, and the container gets the dark
        // shadow colour.
        if (sharedPref.loadAmoled() == true) {
            // sets amoled
            setTheme(R.style.amoled_theme);
            // sets statusbar and navigationbar
            Helper.amoledStatusBarNavigation(this);
            // set transparent statu
            transparentStatu(this);

            CoordinatorLayout coordinatorLayout = findViewById(R.id.detail_container);
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
        }
        // The navigation arrow goes through onBackPressed, so it also counts toward the
        // interstitial and plays the same exit animation.
        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The same image share as btn_share_v but without the interstitial count; when no reward
        // is held it opens the premium dialog with dialog_value "share".
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {
                        if (load_image) {
                            Glide.with(WallpaperDetails.this)
                                    .asBitmap()
                                    .load(image_url)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null)));
                                            intent.setType("image/*");
                                            startActivity(Intent.createChooser(intent, "Share image via..."));
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // this is called when imageView is cleared on lifecycle call or for
                                            // some other reason.
                                            // if you are referencing the bitmap somewhere else too other than this imageView
                                            // clear it here as you can no longer have the bitmap
                                        }
                                    });
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        dialog_value = "share";
                        showPremiumGoDialog();
                    }
                }
                else {
                    if (load_image) {
                        Glide.with(WallpaperDetails.this)
                                .asBitmap()
                                .load(image_url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                        intent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null)));
                                        intent.setType("image/*");
                                        startActivity(Intent.createChooser(intent, "Share image via..."));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                });
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The order of these options fixes what the checked position means in the dialogs below: 0
        // home, 1 lock, 2 both, 3 open in another app.
        String[] items = new String[]{getResources().getString(R.string.set_home_screen), getResources().getString(R.string.set_lock_screen), getResources().getString(R.string.set_both), getResources().getString(R.string.set_with)};
        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Gated the same way as the other buttons; with no reward held, the premium dialog
                // gets dialog_value "setwallpaper".
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {
                        if (load_image) {
                            // The list starts with position 0 checked, so pressing apply without
                            // changing the choice sets the home screen.
                            new MaterialAlertDialogBuilder(WallpaperDetails.this).setTitle(R.string.set_wallpaper)
                                    .setNegativeButton(R.string.cancel, null) //dismisses by default
                                    .setPositiveButton(R.string.apply_wall, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AlertDialog alert = (AlertDialog) dialog;
                                            int version = Build.VERSION.SDK_INT;

                                            // Reads the radio choice at the moment apply is
                                            // pressed; INVALID_POSITION would mean that no option
                                            // is checked, and then nothing runs.
                                            int checkedItem = alert.getListView().getCheckedItemPosition();
                                            if (checkedItem != AdapterView.INVALID_POSITION) {
                                                switch (checkedItem) {
                                                    case 0:
                                                        // setWallpaper loads and applies the image
                                                        // asynchronously, so the Snackbar only says that
                                                        // applying has started, not that it worked.
                                                        setWallpaper("Home Screen");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 1:
                                                        setWallpaper("Lock Screen");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 2:
                                                        setWallpaper("Both");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 3:

                                                        // Up to API 32 (S_V2), writing to the public
                                                        // Pictures folder needs WRITE_EXTERNAL_STORAGE. When
                                                        // it is missing, checkPermissions asks for it and
                                                        // this tap ends, so the user must pick the option
                                                        // again after granting it.
                                                        if (version <= Build.VERSION_CODES.S_V2) {
                                                            if (!checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                                                                break;
                                                            }
                                                        }
                                                        // The file goes to Pictures under the name URLUtil
                                                        // guesses from the URL, which is the same name
                                                        // onComplete later rebuilds to find it; any WebView
                                                        // cookie stored for the URL is sent as a header.
                                                        DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(image_url));
                                                        String fileName = URLUtil.guessFileName(image_url, null, null);
                                                        request1.setTitle(fileName);
                                                        request1.setDescription("Preparing");
                                                        String cookie = CookieManager.getInstance().getCookie(image_url);
                                                        request1.addRequestHeader("cookie", cookie);
                                                        request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
                                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                                        manager.enqueue(request1);
                                                        // Registered after the download is queued; the
                                                        // receiver removes itself on the first completion
                                                        // broadcast it gets.
                                                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                        snackbar = Snackbar.make(relativeLayout, R.string.preparing, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                }
                                            }
                                        }
                                    })
                                    .setSingleChoiceItems(items, 0, null)
                                    .show();
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        dialog_value = "setwallpaper";
                        showPremiumGoDialog();
                    }
                }
                else {
                    if (load_image) {
                        // The same set dialog as in the gated branch, reached directly by
                        // non-featured wallpapers, or by any wallpaper while getSubs() is false.
                        new MaterialAlertDialogBuilder(WallpaperDetails.this).setTitle(R.string.set_wallpaper)
                                .setNegativeButton(R.string.cancel, null) //dismisses by default
                                .setPositiveButton(R.string.apply_wall, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AlertDialog alert = (AlertDialog) dialog;
                                        int version = Build.VERSION.SDK_INT;

                                        int checkedItem = alert.getListView().getCheckedItemPosition();
                                        if (checkedItem != AdapterView.INVALID_POSITION) {
                                            switch (checkedItem) {
                                                case 0:
                                                    setWallpaper("Home Screen");
                                                    snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                    snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                    break;
                                                case 1:
                                                    setWallpaper("Lock Screen");
                                                    snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                    snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                    break;
                                                case 2:
                                                    setWallpaper("Both");
                                                    snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                    snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                    break;
                                                case 3:

                                                    // The same permission check as the gated dialog;
                                                    // when the permission is missing, this tap ends
                                                    // without queuing a download.
                                                    if (version <= Build.VERSION_CODES.S_V2) {
                                                        if (!checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                                                            break;
                                                        }
                                                    }
                                                    DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(image_url));
                                                    String fileName = URLUtil.guessFileName(image_url, null, null);
                                                    request1.setTitle(fileName);
                                                    request1.setDescription("Preparing");
                                                    String cookie = CookieManager.getInstance().getCookie(image_url);
                                                    request1.addRequestHeader("cookie", cookie);
                                                    request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
                                                    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                                    manager.enqueue(request1);
                                                    registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                    snackbar = Snackbar.make(relativeLayout, R.string.preparing, Snackbar.LENGTH_SHORT);
                                                    snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                    break;
                                            }
                                        }
                                    }
                                })
                                .setSingleChoiceItems(items, 0, null)
                                .show();
                    } else {
                        Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // favourite button
        findViewById(R.id.favBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // interstitial ads
                if (sharedPref.getSubs()) {
                    showInterstitialAdNetwork();
                }
                // Toggles the favourite without checking load_image: showingFirst chooses between
                // adding all fifteen fields and deleting the row by image_id_str, then flips so
                // the next tap does the opposite.
                if (featured.equals("yes") & sharedPref.getSubs()){
                    if (checkRewardAds) {

                        if (showingFirst) {
                            ((ImageView) findViewById(R.id.favBtn)).setImageResource(R.drawable.iv_favorite_vd_theme_light);
                            DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                            snackbar = Snackbar.make(relativeLayout, R.string.added_to_fav, Snackbar.LENGTH_SHORT);
                            snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                            // The argument order must match DatabaseHelper.addWallpaper; the
                            // startup scan compares column 4 of the stored rows with image_url.
                            databaseHelper.addWallpaper( image_id_str,image_name,image_upload,image_url,thumb_url,type,resolution,size,mime,downloads,featured,tags,category_id_str,category_name,views);
                            showingFirst = false;
                        } else {
                            ((ImageView) findViewById(R.id.favBtn)).setImageResource(com.zalnezo.stock.wallpapers.R.drawable.ic_baseline_favorite_border_24);
                            DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                            snackbar = Snackbar.make(relativeLayout, R.string.remove_from_fav, Snackbar.LENGTH_SHORT);
                            snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                            databaseHelper.deleteOneRowById(image_id_str);
                            findViewById(R.id.favBtn).setTag(70);
                            showingFirst = true;
                        }

                    }
                    else {
                        dialog_value = "favBox";
                        showPremiumGoDialog();
                    }
                }
                else {
                    // Non-gated toggle, identical to the rewarded one above.
                    if (showingFirst) {
                        ((ImageView) findViewById(R.id.favBtn)).setImageResource(R.drawable.iv_favorite_vd_theme_light);
                        DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                        snackbar = Snackbar.make(relativeLayout, R.string.added_to_fav, Snackbar.LENGTH_SHORT);
                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                        databaseHelper.addWallpaper( image_id_str,image_name,image_upload,image_url,thumb_url,type,resolution,size,mime,downloads,featured,tags,category_id_str,category_name,views);
                        showingFirst = false;
                    } else {
                        ((ImageView) findViewById(R.id.favBtn)).setImageResource(com.zalnezo.stock.wallpapers.R.drawable.ic_baseline_favorite_border_24);
                        DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                        snackbar = Snackbar.make(relativeLayout, R.string.remove_from_fav, Snackbar.LENGTH_SHORT);
                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                        databaseHelper.deleteOneRowById(image_id_str);
                        findViewById(R.id.favBtn).setTag(70);
                        showingFirst = true;
                    }
                }

            }
        });

        // Loading image
        Glide.with(this)
                .load(image_url)
                .listener(new RequestListener<Drawable>() {
                    // A failed load shows the indicator and leaves load_image false, so every
                    // image action keeps showing the toast; returning false leaves the failure to
                    // Glide's normal handling of the target.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        circularProgressIndicator.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Marks the image ready and hides both loaders. Returning false lets Glide
                        // still put the centre-cropped drawable into photoView, and the bitmap
                        // load started here then replaces it with an image that has no centerCrop
                        // transform.
                        circularProgressIndicator.setVisibility(View.GONE);
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        circularProgressIndicator.setProgress(100);
                        load_image = true;
                        Glide.with(WallpaperDetails.this)
                                .asBitmap()
                                .load(image_url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        circularProgressIndicator.setVisibility(View.GONE);
                                        findViewById(R.id.loading).setVisibility(View.GONE);
                                        circularProgressIndicator.setProgress(100);
                                        photoView.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        // this is called when imageView is cleared on lifecycle call or for
                                        // some other reason.
                                        // if you are referencing the bitmap somewhere else too other than this imageView
                                        // clear it here as you can no longer have the bitmap
                                    }
                                });

                        return false;
                    }
                }).centerCrop()
                .into(photoView);

        // checking favourite
        Cursor cursor = new DatabaseHelper(WallpaperDetails.this).readAllData();
        // Scans every favourite row: a match on image_url sets the filled heart and stops, and
        // each row that does not match sets the outline. With no rows, the icon keeps its layout
        // default and showingFirst stays true.
        while (cursor.moveToNext()) {
            String check_fav = cursor.getString(4);
            if (image_url.equals(check_fav)){
                ((ImageView) findViewById(R.id.favBtn)).setImageResource(R.drawable.iv_favorite_vd_theme_light);
                showingFirst = false;
                break;
            }
            else {
                ((ImageView) findViewById(R.id.favBtn)).setImageResource(com.zalnezo.stock.wallpapers.R.drawable.ic_baseline_favorite_border_24);
                showingFirst = true;
            }
        }
        // Closed after the scan, whether it broke early on a match or read every row.
        cursor.close();

        findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // barsShown is true while the toolbar and bottom bar are shown. Each tap on the
                // image flips between that state and full screen.
                if (barsShown) {
                    fullScreenMode(true);
                    findViewById(R.id.lyt_bottom).setVisibility(View.GONE);
                    barsShown = false;
                } else {
                    fullScreenMode(false);
                    // fullScreenMode(false) hides lyt_bottom, so this VISIBLE has to come after
                    // that call for the bottom bar to come back.
                    findViewById(R.id.lyt_bottom).setVisibility(View.VISIBLE);
                    barsShown = true;
                }
            }
        });

    }


    /**
     * Downloading image for the API
     */


    public class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * Widgets of the progress dialog built in onPreExecute; this dialog field is separate from
         * the activity's dialog that the reward flow dismisses.
         */
        LinearProgressIndicator mProgressBar;
        MaterialTextView mTextView;
        MaterialTextView mTextViewSize;
        Dialog dialog;
        /**
         * Written on the background thread and read in onProgressUpdate for the size text; OkHttp
         * reports -1 when the server sends no length.
         */
        long fileLength;
        long downloaded;
        View customView;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = LayoutInflater.from(WallpaperDetails.this);
            // Replaces the activity's sharedPref with a new instance; only loadAmoled is read from
            // it here.
            sharedPref = new SharedPref(WallpaperDetails.this);
            customView = inflater.inflate(R.layout.download_dialog,null);
            mProgressBar = customView.findViewById(R.id.linear_progress);
            mTextView = customView.findViewById(R.id.progress);
            mTextViewSize = customView.findViewById(R.id.file_size);
            dialog = new Dialog(WallpaperDetails.this);
            dialog.setContentView(customView);
            mProgressBar.setMax(100);

            // The transparent window background lets the layout's own background show; the dialog
            // cannot be cancelled, so it stays until onPostExecute dismisses it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            dialog.show();

            if (sharedPref.loadAmoled() == true){
                dialog.findViewById(R.id.download_dialog_rlt).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            }
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Two downloads of the same URL happen here. DownloadManager saves the file to
            // Pictures and posts a notification when it completes, while a separate OkHttp stream
            // feeds the dialog's percentage, so the bar follows the OkHttp read, not the saved
            // file.
            String url = strings[0];
            Bitmap bitmap = null;
            InputStream input = null;
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String fileName = URLUtil.guessFileName(url, null, null);
                request.setTitle(fileName);
                request.setDescription("Downloading wallpaper");
                String cookie = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookie);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);

                OkHttpClient client = new OkHttpClient();
                Request request_ok = new Request.Builder().url(url).build();
                okhttp3.Response response = client.newCall(request_ok).execute();
                // A reply that is not 2xx closes the response and returns null; onPostExecute
                // still dismisses the dialog.
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                fileLength = response.body().contentLength();
                input = response.body().byteStream();
                byte[] data = new byte[1024];
                downloaded = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    downloaded += count;
                    // Percent is computed with integer division on longs before the cast. Example:
                    // 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. Reads are at most
                    // 1024 bytes, so a 3 MB file publishes up to about 3072 updates.
                    // A server that sends no length (-1) gives no percentage.
                    if (fileLength > 0) {
                        // Progress reaches 100 only when the whole advertised length has been
                        // read; the dialog closes in onPostExecute either way.
                        publishProgress((int) (downloaded * 100 / fileLength));
                    }
                }
                bitmap = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                // I/O failures are only printed; the method then returns null and the dialog
                // closes the same way.
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the main thread for each published value; the size text reads downloaded and
            // fileLength as they are now, which can be ahead of progress[0].
            mProgressBar.setProgress(progress[0]);
            mProgressBar.invalidate();
            mTextView.setText("Downloaded " + progress[0] + "%");
            mTextViewSize.setText(Formatter.formatFileSize(WallpaperDetails.this,downloaded)+"/"+Formatter.formatFileSize(WallpaperDetails.this,fileLength));
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Checked first, so a dialog that has already gone away is not dismissed again.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }


    /**
     * Downloads image_url with OkHttp once at startup and publishes whole percentages to
     * circularProgressIndicator; the displayed image comes from Glide, which hides the indicator
     * when it is done.
     */
    public class DownloadFileTask extends AsyncTask<String, Integer, Bitmap> {

        long fileLength;
        long downloaded;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A maximum of 100 lets the published values be used as percentages directly.
            circularProgressIndicator.setMax(100);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String url = strings[0];
            Bitmap bitmap = null;
            InputStream input = null;
            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                okhttp3.Response response = client.newCall(request).execute();
                // An unsuccessful reply publishes no progress, so the indicator stays where it was
                // until Glide hides it.
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                fileLength = response.body().contentLength();
                input = response.body().byteStream();
                byte[] data = new byte[1024];
                downloaded = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    downloaded += count;
                    // Same percentage as the dialog download: downloaded * 100 / contentLength.
                    // Example: 1500000 of 3000000 bytes gives 50.
                    // A server that sends no length (-1) gives no percentage.
                    if (fileLength > 0) {
                        publishProgress((int) (downloaded * 100 / fileLength));
                    }
                }
                bitmap = BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bitmap;
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Runs on the main thread, the only thread allowed to touch the indicator.
            circularProgressIndicator.setProgress(progress[0]);
            circularProgressIndicator.invalidate();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
        }

    }


    /**
     * This receiver fires for the first ACTION_DOWNLOAD_COMPLETE broadcast after it is registered,
     * not only for the request enqueued by "set with". It always looks for the file derived from
     * the current image_url.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // One "set with" download opens one chooser: later downloads do not reopen it.
            unregisterReceiver(this);

            // The file is found again by rebuilding the guessed name from the current image_url,
            // so it matches the name used when the download was queued; if no such file exists, no
            // chooser opens.
            String fileName = URLUtil.guessFileName(image_url, null, null);
            File extStore = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File myFile = new File(extStore, fileName);

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (myFile.exists()) {
                Intent intentSet = new Intent(Intent.ACTION_ATTACH_DATA);
                intentSet.addCategory(Intent.CATEGORY_DEFAULT);
                // ACTION_ATTACH_DATA with an image type offers the file to apps that accept
                // images; the mimeType extra is always image/jpeg, whatever the file's format.
                intentSet.setDataAndType(Uri.parse("file://" + myFile.getAbsolutePath()), "image/*");
                intentSet.putExtra("mimeType", "image/jpeg");
                startActivity(Intent.createChooser(intentSet, "Set as:"));
            }
        }
    };

    /**
     * Fire-and-forget Retrofit call to updateView on Config.UPDATE_VIEW with the wallpaper id;
     * Retrofit calls onResponse for any HTTP status, including errors, and both outcomes are only
     * logged.
     */
    private void updateview(String id) {

        Call<Wallpaper> call = RestAdapter.createAPI(Config.UPDATE_VIEW).updateView(id);
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
                Log.d("update_view","success update view");
            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
                Log.d(TAG,"failed update view");
            }
        });
    }



    /**
     a dialog alert popup function
     */
    private void showPremiumGoDialog() {

        // Assigns the activity's dialog field, which the reward callback in showRewardAd later
        // dismisses, so this must be the dialog that is on screen.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_ads);

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The WRAP_CONTENT size is prepared here but written to the window only after show() at
        // the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // if amoled is true
        if(sharedPref.loadAmoled() == true){
            dialog.findViewById(R.id.prem_fun_dialog).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
        }

        // These comparisons are by reference; they match because dialog_value is only ever
        // assigned these same string literals in this class, and identical literals share one
        // instance.
        if (dialog_value == "share") {

            dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardAd();

                }
            });

            MaterialButton dialogMsg = dialog.findViewById(R.id.watch_ads_to_action);
            dialogMsg.setText("WATCH AD TO SHARE");
        }
        else if (dialog_value == "bottom_sheet") {
            MaterialButton dialogMsg = dialog.findViewById(R.id.watch_ads_to_action);
            dialogMsg.setText("WATCH AD TO ABOUT");
            dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardAd();

                }
            });
        }

        else if (dialog_value == "download") {

            MaterialButton dialogMsg = dialog.findViewById(R.id.watch_ads_to_action);
            dialogMsg.setText("WATCH AD TO ABOUT");
            dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardAd();

                }
            });

            // Replaces the "ABOUT" text set above, so the button finally reads DOWNLOAD.
            dialogMsg.setText("WATCH AD TO DOWNLOAD");

        }

        else if (dialog_value == "favBox") {
            MaterialButton dialogMsg = dialog.findViewById(R.id.watch_ads_to_action);
            dialogMsg.setText("WATCH AD TO ABOUT");


            dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    showRewardAd();

                }
            });

            // Replaces the "ABOUT" text set above, so the button finally reads ACCESS FAVORITE.
            dialogMsg.setText("WATCH AD TO ACCESS FAVORITE");
        }
        else if (dialog_value == "setwallpaper") {

            MaterialButton dialogMsg = dialog.findViewById(R.id.watch_ads_to_action);
            dialogMsg.setText("WATCH AD TO SET");

            dialog.findViewById(R.id.watch_ads_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardAd();
                }
            });
        }

        // Closing without watching leaves checkRewardAds false, so the action does not run.
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opens PremiumActivity and leaves this dialog open behind it.
        dialog.findViewById(R.id.remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(WallpaperDetails.this, PremiumActivity.class);
                startActivity(intent);

            }
        });

        dialog.show();

        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the loaded rewarded ad; if none is loaded, it starts a load and returns, so the user
     * must tap again once the ad arrives. Earning the reward sets checkRewardAds, dismisses the
     * premium dialog and replays the action named in dialog_value, and each branch resets
     * checkRewardAds afterwards, so one reward pays for one action. Dismissing the ad clears
     * mRewardedAd, so a later call loads a new one.
     */
    private void showRewardAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(WallpaperDetails.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    checkRewardAds = true;
                    dialog.dismiss();
                    // dialog_value holds the action chosen by the last gated button tapped. It
                    // decides which action runs after the reward; a value matching no branch runs
                    // nothing, and checkRewardAds then stays true.
                    if (dialog_value == "share") {
                        // Same image share as the buttons, still waiting for load_image.
                        if (load_image) {
                            Glide.with(WallpaperDetails.this)
                                    .asBitmap()
                                    .load(image_url)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_TEXT, "Check out more amazing wallpaper from here " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", null)));
                                            intent.setType("image/*");
                                            startActivity(Intent.createChooser(intent, "Share image via..."));
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // this is called when imageView is cleared on lifecycle call or for
                                            // some other reason.
                                            // if you are referencing the bitmap somewhere else too other than this imageView
                                            // clear it here as you can no longer have the bitmap
                                        }
                                    });
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }

                        checkRewardAds = false;
                    }
                    else if (dialog_value == "bottom_sheet") {
                        if (load_image) {
                            showBottomSheetDialog();
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }

                        checkRewardAds = false;
                    }

                    else if (dialog_value == "download") {
                        if (load_image) {
                            new DownloadImageTask().execute(image_url);
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }

                        checkRewardAds = false;
                    }

                    else if (dialog_value == "favBox") {

                        // Same favourite toggle as the heart button, run once for this reward.
                        if (showingFirst) {
                            ((ImageView) findViewById(R.id.favBtn)).setImageResource(R.drawable.iv_favorite_vd_theme_light);
                            DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                            snackbar = Snackbar.make(relativeLayout, R.string.added_to_fav, Snackbar.LENGTH_SHORT);
                            snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                            databaseHelper.addWallpaper( image_id_str,image_name,image_upload,image_url,thumb_url,type,resolution,size,mime,downloads,featured,tags,category_id_str,category_name,views);
                            showingFirst = false;
                        } else {
                            ((ImageView) findViewById(R.id.favBtn)).setImageResource(com.zalnezo.stock.wallpapers.R.drawable.ic_baseline_favorite_border_24);
                            DatabaseHelper databaseHelper = new DatabaseHelper(WallpaperDetails.this);
                            snackbar = Snackbar.make(relativeLayout, R.string.remove_from_fav, Snackbar.LENGTH_SHORT);
                            snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                            databaseHelper.deleteOneRowById(image_id_str);
                            findViewById(R.id.favBtn).setTag(70);
                            showingFirst = true;
                        }
                        checkRewardAds = false;
                    }
                    else if (dialog_value == "setwallpaper") {
                        // Rebuilt with the same order as in onCreate, so positions 0 to 3 keep the
                        // same meaning in this dialog.
                        String[] items = new String[]{getResources().getString(R.string.set_home_screen), getResources().getString(R.string.set_lock_screen), getResources().getString(R.string.set_both), getResources().getString(R.string.set_with)};

                        if (load_image) {
                            new MaterialAlertDialogBuilder(WallpaperDetails.this).setTitle(com.zalnezo.stock.wallpapers.R.string.set_wallpaper)
                                    .setNegativeButton(R.string.cancel, null) //dismisses by default
                                    .setPositiveButton(R.string.apply_wall, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AlertDialog alert = (AlertDialog) dialog;
                                            int version = Build.VERSION.SDK_INT;

                                            int checkedItem = alert.getListView().getCheckedItemPosition();
                                            if (checkedItem != AdapterView.INVALID_POSITION) {
                                                switch (checkedItem) {
                                                    case 0:
                                                        setWallpaper("Home Screen");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 1:
                                                        setWallpaper("Lock Screen");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 2:
                                                        setWallpaper("Both");
                                                        snackbar = Snackbar.make(relativeLayout, R.string.wallpaper_applying, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                    case 3:

                                                        // As in the other set dialogs, a missing storage
                                                        // permission ends the tap, and the reward is already
                                                        // spent by then.
                                                        if (version <= Build.VERSION_CODES.S_V2) {
                                                            if (!checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                                                                break;
                                                            }
                                                        }
                                                        DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(image_url));
                                                        String fileName = URLUtil.guessFileName(image_url, null, null);
                                                        request1.setTitle(fileName);
                                                        request1.setDescription("Preparing");
                                                        String cookie = CookieManager.getInstance().getCookie(image_url);
                                                        request1.addRequestHeader("cookie", cookie);
                                                        request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
                                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                                        manager.enqueue(request1);
                                                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                        snackbar = Snackbar.make(relativeLayout, R.string.preparing, Snackbar.LENGTH_SHORT);
                                                        snackbar.setAnchorView(com.zalnezo.stock.wallpapers.R.id.lyt_bottom).show();
                                                        break;
                                                }
                                            }
                                        }
                                    })
                                    .setSingleChoiceItems(items, 0, null)
                                    .show();
                        } else {
                            Toast.makeText(WallpaperDetails.this, getResources().getString(R.string.when_available), Toast.LENGTH_SHORT).show();
                        }
                        checkRewardAds = false;
                    }
                }
            });
            // Attached right after show(); clearing mRewardedAd on dismissal means each loaded ad
            // is shown only once.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "Ad failed to show.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d(TAG, "Ad was dismissed.");
                    mRewardedAd = null;
                }
            });
        } else {
            // The tap that found no ad only starts a load; nothing is queued to run when the ad
            // arrives.
            loadRewardedAd();
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }


    /**
     * Requests a rewarded ad for the admob_reward_id unit; the result arrives asynchronously in
     * mRewardedAd, or null on failure, so no caller can show it during the same call.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getResources().getString(R.string.admob_reward_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * true hides the toolbar, also sliding it up 112 px, then calls transparentStatu before
     * hideSystemUI, because each call replaces the decor's UI flags and the hide flags must be
     * written last. false shows the toolbar in place and hides lyt_bottom, so callers that want
     * the bottom bar must show it afterwards; its transparentStatu call drops the hide flags,
     * which brings the navigation bar back.
     */
    public void fullScreenMode(boolean value) {
        if (value == true) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            findViewById(R.id.toolbar).animate().translationY(-112);
            transparentStatu(this);
            hideSystemUI();
        } else {
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar).animate().translationY(0);
            findViewById(R.id.lyt_bottom).setVisibility(View.GONE);
            findViewById(R.id.lyt_bottom).animate().translationY(0);
            transparentStatu(this);
        }
    }

    /**
     * Replaces the decor's UI flags with the layout flags plus HIDE_NAVIGATION and IMMERSIVE, so
     * the navigation bar stays hidden while the user interacts until a swipe from the screen edge
     * brings it back.
     */
    private void hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Writes only the three layout flags, the same set transparentStatu writes, which shows the
     * navigation bar again while content stays drawn under the bars.
     */
    private void showSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Shows the info sheet at once and fills it as two Glide loads return: the thumbnail feeds a
     * Palette whose six swatches colour the copy buttons and whose callback also writes the text
     * fields, and the full image writes the measured resolution. Both loads also put their bitmap
     * into photoView, so it ends with whichever arrives last, and res_size keeps the text of
     * whichever callback runs last.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        // determine initial preferences
        sharedPref = new SharedPref(this);
        // Chooses the font theme from the stored preference using the same six names as onCreate;
        // any other value leaves the theme as it is.
        if (sharedPref.getFont().equals("unisans")){
            // if font style changes
            setTheme(R.style.uni_sans);
        } else if (sharedPref.getFont().equals("helvetica")){
            setTheme(R.style.helvetica);
        } else if (sharedPref.getFont().equals("lato")){
            setTheme(R.style.lato);
        }
        else if (sharedPref.getFont().equals("manrope")){
            setTheme(R.style.manrope);
        } else if (sharedPref.getFont().equals("titillium")){
            setTheme(R.style.titleium);
        }  else if (sharedPref.getFont().equals("nothing")){
            setTheme(R.style.nothing);
        }

        // Centre-crop scaling here affects the bitmaps that the two loads below put into
        // photoView.
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(WallpaperDetails.this)
                .asBitmap()
                .load(thumb_url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(bitmap);
                        // Palette's listener form of generate works off the main thread and calls
                        // back on it, so the buttons and text fields fill in after the sheet is
                        // already visible.
                        Palette.from(bitmap).generate(palette -> {
                            if (palette != null) {
                                // A swatch that the image lacks takes the theme's primary colour.
                                int colorPrimary = MaterialColors.getColor(photoView, com.onesignal.R.attr.colorPrimary);
                                bottomSheetDialog.findViewById(R.id.materialButton4).setBackgroundColor(palette.getLightVibrantColor(colorPrimary));
                                bottomSheetDialog.findViewById(R.id.materialButton5).setBackgroundColor(palette.getVibrantColor(colorPrimary));
                                bottomSheetDialog.findViewById(R.id.materialButton6).setBackgroundColor(palette.getDarkVibrantColor(colorPrimary));
                                bottomSheetDialog.findViewById(R.id.materialButton7).setBackgroundColor(palette.getLightMutedColor(colorPrimary));
                                bottomSheetDialog.findViewById(R.id.materialButton8).setBackgroundColor(palette.getMutedColor(colorPrimary));
                                bottomSheetDialog.findViewById(R.id.materialButton9).setBackgroundColor(palette.getDarkMutedColor(colorPrimary));

                                // Masking with 0xFFFFFF drops the alpha byte, so the text shows
                                // RGB only; for example, 0xFF3366CC becomes "#3366CC".
                                String materialButton4_hex = String.format("#%06X", (0xFFFFFF & palette.getLightVibrantColor(colorPrimary)));
                                String materialButton5_hex = String.format("#%06X", (0xFFFFFF & palette.getVibrantColor(colorPrimary)));
                                String materialButton6_hex = String.format("#%06X", (0xFFFFFF & palette.getDarkVibrantColor(colorPrimary)));
                                String materialButton7_hex = String.format("#%06X", (0xFFFFFF & palette.getLightMutedColor(colorPrimary)));
                                String materialButton8_hex = String.format("#%06X", (0xFFFFFF & palette.getMutedColor(colorPrimary)));
                                String materialButton9_hex = String.format("#%06X", (0xFFFFFF & palette.getDarkMutedColor(colorPrimary)));

                                MaterialButton materialButton4 = bottomSheetDialog.findViewById(R.id.materialButton4);
                                MaterialButton materialButton5 = bottomSheetDialog.findViewById(R.id.materialButton5);
                                MaterialButton materialButton6 = bottomSheetDialog.findViewById(R.id.materialButton6);
                                MaterialButton materialButton7 = bottomSheetDialog.findViewById(R.id.materialButton7);
                                MaterialButton materialButton8 = bottomSheetDialog.findViewById(R.id.materialButton8);
                                MaterialButton materialButton9 = bottomSheetDialog.findViewById(R.id.materialButton9);


                                materialButton4.setText(materialButton4_hex);
                                materialButton5.setText(materialButton5_hex);
                                materialButton6.setText(materialButton6_hex);
                                materialButton7.setText(materialButton7_hex);
                                materialButton8.setText(materialButton8_hex);
                                materialButton9.setText(materialButton9_hex);


                                // Each button copies to the clipboard the hex string that was
                                // captured for it when the palette was ready.
                                bottomSheetDialog.findViewById(R.id.materialButton4).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton4_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });
                                bottomSheetDialog.findViewById(R.id.materialButton5).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton5_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });
                                bottomSheetDialog.findViewById(R.id.materialButton6).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton6_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });
                                bottomSheetDialog.findViewById(R.id.materialButton7).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton7_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });
                                bottomSheetDialog.findViewById(R.id.materialButton8).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton8_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });
                                bottomSheetDialog.findViewById(R.id.materialButton9).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("label",materialButton9_hex);
                                        clipboardManager.setPrimaryClip(clipData);
                                    }
                                });



                                MaterialTextView name = bottomSheetDialog.findViewById(R.id.wallpaper_name);
                                MaterialTextView name_cat = bottomSheetDialog.findViewById(R.id.category_name);
                                MaterialTextView res_size = bottomSheetDialog.findViewById(R.id.res_size);
                                MaterialTextView file_size = bottomSheetDialog.findViewById(R.id.file_size);
                                MaterialTextView views = bottomSheetDialog.findViewById(R.id.views);
                                MaterialTextView image_type = bottomSheetDialog.findViewById(R.id.image_type);

                                name.setText(image_name);
                                name_cat.setText(category_name);
                                res_size.setText(resolution);
                                file_size.setText(size);
                                // WallpaperDetails.this.views names the field, because the local
                                // views TextView hides it inside this callback.
                                views.setText(WallpaperDetails.this.views);
                                image_type.setText(mime);
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // this is called when imageView is cleared on lifecycle call or for
                        // some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                    }
                });


        Glide.with(WallpaperDetails.this)
                .asBitmap()
                .load(image_url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(bitmap);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        MaterialTextView res_size = bottomSheetDialog.findViewById(R.id.res_size);
                        // Shows the decoded bitmap's width and height, such as "1080 x 2400", in
                        // place of the resolution extra.
                        res_size.setText(width+" x " +height);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // this is called when imageView is cleared on lifecycle call or for
                        // some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                    }
                });



        // Shown before either load returns, so the sheet first appears with its layout's default
        // contents.
        bottomSheetDialog.show();
    }


    /*
     * Checking permissions for accessing external storage
     * */
    public boolean checkPermissions(String permission, int requestCode) {
        // Checking if permission is not granted
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
            // Asks for the permission and returns false; the user's answer arrives later through
            // the activity's permission result callback, so callers stop here and rely on a later
            // tap.
            ActivityCompat.requestPermissions(this, new String[] { permission }, requestCode);
            return false;
        }

        return true;
    }


    /**
     * Loads the full image and applies it as home screen, lock screen
     * or both wallpapers, posted through a Handler on the main thread
     */
    private void setWallpaper(String type_wallpaper) {
        // Posted with zero delay through a Handler on the calling thread's looper, so the Glide
        // load starts after the current click handler has returned.
        new Handler().postDelayed(() ->
        {
            // Spaces are encoded before loading; for example, ".../my wall.jpg" becomes
            // ".../my%20wall.jpg".
            Glide.with(WallpaperDetails.this)
                    .load(image_url.replace(" ", "%20"))
                    .into(new CustomTarget<Drawable>() {


                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            try {
                                // When getSubs() is true, applying counts toward the interstitial,
                                // in addition to any count from the button that led here.
                                if (sharedPref.getSubs()){
                                    showInterstitialAdNetwork();
                                }
                                WallpaperManager wallmanager = WallpaperManager.getInstance(WallpaperDetails.this);
                                // FLAG_SYSTEM sets the home screen and FLAG_LOCK the lock screen,
                                // each with a null crop hint (the whole image) and backup allowed;
                                // the one-argument setBitmap sets both. Any other string applies
                                // nothing.
                                if (type_wallpaper.equals("Home Screen")) {
                                    wallmanager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                }
                                else if (type_wallpaper.equals("Lock Screen")){
                                    wallmanager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);                                }
                                else if (type_wallpaper.equals("Both")){
                                    wallmanager.setBitmap(bitmap);
                                }

                            } catch (IOException e) {
                                // A failed set is only printed, while the Snackbar shown earlier
                                // still said applying.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }, 0);
    }

    /**
     * Loads an interstitial for the admob_interstitial_id unit into mInterstitialAd; the field is
     * cleared once the ad is shown, and the user dismissing the ad starts the next load, so a new
     * ad is usually ready by the time the counter is next due.
     */
    private void loadInterstitialAdNetwork() {
        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                loadInterstitialAdNetwork();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent (AdError adError){
                                // Called when fullscreen content failed to show.
                                Log.d("Interstitial", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent () {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("Interstitial", "The ad was shown.");
                            }

                        });

                        Log.i("Interstitial", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad (LoadAdError loadAdError){
                        Log.i("Interstitial", loadAdError.getMessage());
                        mInterstitialAd = null;

                        Log.d("Interstitial", "Failed load AdMob Interstitial Ad");
                    }
                });
    }

    /**
     * After Config.DELAY_ADS on the main thread, and only if an interstitial is loaded, reads the
     * stored counter (default "1"): if it equals Config.INTERSTITIAL_INTERVAL_CLICK, the ad shows
     * and the file is cleared, otherwise the counter goes up by one. With an interval of 3, calls
     * read 1, 2, then 3, and the third shows the ad; the next call reads the default 1 again.
     * Calls made while no ad is loaded leave the counter unchanged.
     */
    private void showInterstitialAdNetwork() {
        new Handler(Looper.getMainLooper()).postDelayed(
                ()->
                {
                    if (mInterstitialAd != null) {
                        SharedPreferences sharedp = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
                        String text = sharedp.getString(TEXT, "1");
                        int clicks = Integer.parseInt(text);

                        // show the interstitial on every sixth call, then restart the count
                        if (clicks == Config.INTERSTITIAL_INTERVAL_CLICK){
                            mInterstitialAd.show(WallpaperDetails.this);
                            sharedp.edit().clear().apply();
                        }
                        else {
                            SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                            editor.putString(TEXT, String.valueOf(clicks + 1));
                            editor.apply();
                        }

                    }
                }, Config.DELAY_ADS);
    }

    @Override
    public void onBackPressed() {
        // finish() runs first and the exit animation is set right after it; the interstitial
        // request that follows is posted and runs only after Config.DELAY_ADS.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (sharedPref.getSubs()) {
            showInterstitialAdNetwork();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // A "set with" download still running opens no chooser once the screen is gone.
        try {
            unregisterReceiver(onComplete);
        } catch (IllegalArgumentException notRegistered) {
            // No "set with" download was waiting.
        }
        super.onDestroy();
    }

    /**
     * Gestue Detector for activity
     */
    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling closes the screen only when all of these hold: horizontal drift is at most
            // 250 px, the finger moved more than 120 px downward, and vertical fling speed
            // exceeds 200 px/s. Example: moving 150 px down with 40 px of drift closes it when
            // |velocityY| is 210, but not when it is 150.
            if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH)
                return false;

            // Only a downward fling counts, since e2's y must exceed e1's; an upward swipe of any
            // length returns false.
            if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
            }
            return false;
        }

    }

    /**
     * Every touch reaches the fling detector before any view; a recognised fling closes the screen
     * and the event stops here, and otherwise it is dispatched normally, so PhotoView zooming and
     * the buttons still get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(ev))
                // If the gestureDetector handles the event, a swipe has been
                // executed and no more needs to be done.
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns the detector's answer for touches that no view consumed.
        return gestureDetector.onTouchEvent(ev);
    }


}

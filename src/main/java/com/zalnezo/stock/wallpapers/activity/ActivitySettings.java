/*
 * Ties each settings control to a SharedPref value. onCreate first puts the stored value into the
 * control, then adds a listener that writes every later change straight back. Fonts, intervals and
 * screens are held as parallel arrays whose positions line up, so an index found from a view id or
 * a stored value selects the matching entry in the other array. Turning the automatic change on or
 * off also starts or stops MyForegroundService.
 */
package com.zalnezo.stock.wallpapers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.helper.Helper;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.services.MyForegroundService;

import java.util.Arrays;

/**
 * Font style, dark mode, AMOLED, and the automatic wallpaper change: on or off, its interval and
 * its screens. Each choice is stored at once; a new look shows on the screens opened afterwards.
 */
public class ActivitySettings extends AppCompatActivity {
    /** The font group's buttons, in the order of Helper.FONTS. */
    private static final int[] FONT_BUTTONS = {R.id.font_default, R.id.font_unisans, R.id.font_helvetica,
            R.id.font_lato, R.id.font_manrope, R.id.font_titillium, R.id.font_nothing};
    /** Intervals, in the order of the interval_labels array. */
    private static final int[] DURATIONS = {Config.five_min, Config.ten_min, Config.fifteen_min,
            Config.thirty_minutes, Config.forty_five_min, Config.one_hour, Config.three_hour,
            Config.twelve_hour, Config.twenty_four_hour};
    /**
     * Stored apply-screen values, matched by position to SCREEN_BUTTONS.
     */
    private static final String[] SCREENS = {"home_screen_conf", "lock_screen_conf", "both_screen_conf"};
    private static final int[] SCREEN_BUTTONS = {R.id.screen_home, R.id.screen_lock, R.id.screen_both};

    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Helper.fontTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedPref = new SharedPref(this);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // With AMOLED on, this screen's background is darkened, and Helper darkens its status and
        // navigation bars.
        if (sharedPref.loadAmoled()) {
            findViewById(R.id.settings_layout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            Helper.amoledStatusBarNavigation(this);
        }

        RadioGroup fonts = findViewById(R.id.font_group);
        // A stored font that is not in Helper.FONTS makes indexOf return -1. Math.max turns that
        // into 0, so the first button, font_default, is checked.
        fonts.check(FONT_BUTTONS[Math.max(0, Arrays.asList(Helper.FONTS).indexOf(sharedPref.getFont()))]);
        // The listener is attached after the initial check, so restoring the saved font does not
        // write it back.
        fonts.setOnCheckedChangeListener((group, checkedId) ->
                sharedPref.setFont(Helper.FONTS[Helper.indexOf(FONT_BUTTONS, checkedId)]));

        CompoundButton dark = findViewById(R.id.switch_dark);
        dark.setChecked(sharedPref.loadNightModeState());
        dark.setOnCheckedChangeListener((button, checked) -> sharedPref.setNightModeState(checked));

        CompoundButton amoled = findViewById(R.id.switch_amoled);
        amoled.setChecked(sharedPref.loadAmoled());
        amoled.setOnCheckedChangeListener((button, checked) -> sharedPref.setAmoled(checked));

        CompoundButton auto = findViewById(R.id.switch_auto);
        // Only the exact string On counts as enabled; any other stored value, including null,
        // leaves the switch off.
        auto.setChecked("On".equals(sharedPref.getAuto()));
        // The stored flag and the service change together: On starts MyForegroundService as a
        // foreground service, and Off stops it.
        auto.setOnCheckedChangeListener((button, checked) -> {
            sharedPref.setAuto(checked ? "On" : "Off");
            Intent service = new Intent(this, MyForegroundService.class);
            if (checked) {
                startForegroundService(service);
            } else {
                stopService(service);
            }
        });

        Spinner interval = findViewById(R.id.spinner_interval);
        // Example: a stored duration equal to Config.ten_min gives index 1. A value that is not
        // among DURATIONS gives -1, and the next line falls back to the first interval.
        int duration = Helper.indexOf(DURATIONS, sharedPref.getDuration().intValue());
        // The false argument selects the item without animation; the listener is attached only
        // afterwards.
        interval.setSelection(Math.max(0, duration), false);
        interval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes DURATIONS directly, so the spinner's entries must keep the
                // array's order and count.
                sharedPref.setDuration(DURATIONS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        RadioGroup screens = findViewById(R.id.screen_group);
        // As with fonts, a stored screen value that is not in SCREENS falls back to the first
        // button, home_screen_conf.
        screens.check(SCREEN_BUTTONS[Math.max(0, Arrays.asList(SCREENS).indexOf(sharedPref.getApplyScreen()))]);
        screens.setOnCheckedChangeListener((group, checkedId) ->
                sharedPref.setApplyScreen(SCREENS[Helper.indexOf(SCREEN_BUTTONS, checkedId)]));
    }

}

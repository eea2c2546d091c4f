/*
 * Checks ActivitySettings. Each control writes its choice to SharedPref, and a second open reads
 * the stored values back into the controls. The auto switch starts and stops MyForegroundService.
 * The stored font and amoled choice change the theme of screens started later. Only the last test
 * calls Server.start, because it is the only one that opens a screen that loads wallpapers.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.zalnezo.stock.wallpapers.services.MyForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivitySettings open() {
        return Robolectric.buildActivity(ActivitySettings.class).setup().get();
    }

    @Test
    public void eachChoiceIsStoredAndShowsWhenTheScreenOpensAgain() {
        ActivitySettings settings = open();
        ((RadioGroup) settings.findViewById(R.id.font_group)).check(R.id.font_lato);
        ((CompoundButton) settings.findViewById(R.id.switch_dark)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.switch_amoled)).setChecked(true);
        ((Spinner) settings.findViewById(R.id.spinner_interval)).setSelection(2);
        ((RadioGroup) settings.findViewById(R.id.screen_group)).check(R.id.screen_lock);
        Server.waitFor(() -> true);

        SharedPref pref = new SharedPref(app);
        // The radio button font_lato is stored as "lato", and turning the dark switch off stores
        // false for night mode.
        assertEquals("lato", pref.getFont());
        assertFalse(pref.loadNightModeState());
        assertTrue(pref.loadAmoled());
        // Spinner position 2 is stored as Config.fifteen_min.
        assertEquals(Config.fifteen_min, pref.getDuration().intValue());
        // The screen_lock radio button is stored as "lock_screen_conf".
        assertEquals("lock_screen_conf", pref.getApplyScreen());

        // A fresh activity must restore every control from SharedPref instead of the layout
        // defaults.
        ActivitySettings again = open();
        assertEquals(R.id.font_lato, ((RadioGroup) again.findViewById(R.id.font_group)).getCheckedRadioButtonId());
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_dark)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_amoled)).isChecked());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_interval)).getSelectedItemPosition());
        assertEquals(R.id.screen_lock, ((RadioGroup) again.findViewById(R.id.screen_group)).getCheckedRadioButtonId());
    }

    @Test
    public void theAutomaticChangeStartsAndStopsTheService() {
        ActivitySettings settings = open();
        CompoundButton auto = settings.findViewById(R.id.switch_auto);
        // Each click toggles the stored auto value between "On" and "Off" and starts or stops
        // MyForegroundService to match.
        auto.performClick();
        assertEquals("On", new SharedPref(app).getAuto());
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        auto.performClick();
        assertEquals("Off", new SharedPref(app).getAuto());
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theChosenLookShowsOnScreensOpenedAfterwards() {
        Server.start();
        SharedPref pref = new SharedPref(app);
        pref.setFont("titillium");
        pref.setAmoled(true);
        // WallpaperCategory is started with only a category id, which is enough to build its
        // themed screen.
        WallpaperCategory screen = Robolectric.buildActivity(WallpaperCategory.class,
                new android.content.Intent(app, WallpaperCategory.class).putExtra("category_id", "1")).setup().get();
        TypedArray font = screen.getTheme().obtainStyledAttributes(new int[]{android.R.attr.fontFamily});
        // The "titillium" choice gives the activity theme the serif fontFamily.
        assertEquals("serif", font.getString(0));
        font.recycle();
        // With amoled on, rlt_layout is painted in md_theme_dark_shadow.
        assertEquals(app.getColor(R.color.md_theme_dark_shadow),
                ((ColorDrawable) screen.findViewById(R.id.rlt_layout).getBackground()).getColor());

        // Turning amoled off leaves the font choice alone, so the favourites screen still uses
        // Typeface.SERIF.
        pref.setAmoled(false);
        ActivityFavorite favourites = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        assertEquals(Typeface.SERIF, ((TextView) favourites.findViewById(R.id.no_found)).getTypeface());
    }
}

/*
 * Checks the premium purchase flow through StoreBilling's test hooks. The buy helper opens
 * PremiumActivity, clicks the buy button, drains the main looper and returns the status text. A
 * purchase is refused unless ownForTest has marked the product owned first. After a purchase the
 * SharedPref subs flag turns false, and the banner, the pro badge and the rewarded-ad gate on
 * featured downloads all go away.
 */
package com.zalnezo.stock.wallpapers.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.Server;
import com.zalnezo.stock.wallpapers.billing.StoreBilling;
import com.zalnezo.stock.wallpapers.helper.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Server.start();
    }

    @After
    public void tearDown() {
        // Clears products owned through ownForTest, so a purchase in one test does not make the
        // next test premium.
        StoreBilling.clearForTest();
    }

    private String buy() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        activity.findViewById(R.id.buy_premium).performClick();
        // The purchase result is handled on the main looper, so the looper is drained before the
        // status is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.premium_status)).getText().toString();
    }

    @Test
    public void aPurchaseIsRefusedByDefault() {
        assertEquals(context.getString(R.string.premium_failed), buy());
        // A refused purchase keeps the user free, so getSubs stays true.
        assertTrue(new SharedPref(context).getSubs());
    }

    @Test
    public void anOwnedPurchaseMakesTheUserPremiumEverywhere() {
        StoreBilling.ownForTest(Config.premium_user);
        assertEquals(context.getString(R.string.premium_owned), buy());
        assertEquals(false, new SharedPref(context).getSubs());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3's img_pro badge is hidden for a premium user.
        assertEquals(View.GONE, Server.page(main, 3).findViewById(R.id.img_pro).getVisibility());

        // A featured wallpaper's download runs at once, without the premium dialog.
        WallpaperDetails details = Robolectric.buildActivity(WallpaperDetails.class, Server.details(context, "3")).setup().get();
        Server.waitFor(() -> details.findViewById(R.id.loading).getVisibility() == View.GONE);
        details.findViewById(R.id.btn_download).performClick();
        // The latest dialog has no watch_ads_to_action view, so the ad gate was not shown; the
        // download is then counted through the DownloadManager shadow.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.watch_ads_to_action));
        Server.waitFor(() -> shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() == 1);
    }
}

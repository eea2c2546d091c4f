/*
 * Checks that Robolectric created the manifest's application as OneSignalNorif, and that starting
 * it already handed OneSignal the app id "ONESIGNAL_APP_ID", which getAppId reads back.
 */
package com.zalnezo.stock.wallpapers.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneSignalNorifTest {

    @Test
    public void theAppStartsPushNotificationsWhenItStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneSignalNorif);
        assertEquals("ONESIGNAL_APP_ID", OneSignal.getAppId());
    }
}

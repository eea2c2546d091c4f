/*
 * Application subclass that initializes the OneSignal SDK with this context when the process
 * starts, then sets its app id.
 */
package com.zalnezo.stock.wallpapers.notification;

import android.app.Application;

import com.onesignal.OneSignal;

public class OneSignalNorif extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize OneSignal
        OneSignal.initWithContext(this);

        OneSignal.setAppId("ONESIGNAL_APP_ID");
    }
}

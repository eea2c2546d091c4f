// Stand-in for the OneSignal push SDK (push sign-up is a service not rebuilt here); see README.
package com.onesignal;

import android.content.Context;

/** Keeps what the app hands it, so that a start can be checked. */
public class OneSignal {
    private static Context appContext;
    private static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        if (appContext == null) {
            throw new IllegalStateException("initWithContext must come first");
        }
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}

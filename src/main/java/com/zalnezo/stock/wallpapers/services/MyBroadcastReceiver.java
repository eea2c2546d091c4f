/*
 * Starts the wallpaper-changing foreground service once the device finishes booting, but only when
 * the stored auto setting reads "On".
 */
package com.zalnezo.stock.wallpapers.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnezo.stock.wallpapers.helper.SharedPref;

public class MyBroadcastReceiver extends BroadcastReceiver {
    SharedPref sharedPref;
    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPref = new SharedPref(context);
        // Any other broadcast action, or any auto value other than the exact string "On", leaves
        // the service stopped.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && sharedPref.getAuto().equals("On")) {
            Intent myIntent = new Intent(context, MyForegroundService.class);
            context.startForegroundService(myIntent);
        }
    }
}

/*
 * Foreground service that repeatedly fetches one random wallpaper record from the server,
 * downloads its image and applies it to the home screen, the lock screen or both. onStartCommand
 * clears any earlier loop and posts a self-rescheduling runnable on the main-thread handler that
 * calls jsonRequest, but only when getSubs() is false. It then promotes the service to the
 * foreground with a low-importance notification. jsonRequest queues a Volley GET whose response
 * passes the first post's image_url to setwall, which decodes it with Glide and hands the bitmap
 * to WallpaperManager.
 */
package com.zalnezo.stock.wallpapers.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.stock.wallpapers.Config;
import com.zalnezo.stock.wallpapers.R;
import com.zalnezo.stock.wallpapers.helper.MySingleton;
import com.zalnezo.stock.wallpapers.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyForegroundService extends Service {
    /**
     * Holds only the latest request; each jsonRequest call overwrites it.
     */
    private JsonObjectRequest request;
    /**
     * Assigned in onStartCommand and read by the loop and by setwall's target, so both need
     * onStartCommand to have run first.
     */
    SharedPref sharedPref;
    /** Runs the one change loop, on the main thread. */
    private final Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPref = new SharedPref(getApplicationContext());
        // A new start replaces the loop of an earlier one, so that one loop runs at a time.
        handler.removeCallbacksAndMessages(null);
        // When getSubs() is true no loop starts, yet the service still goes to the foreground
        // below.
        if (!sharedPref.getSubs()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("Service",  String.valueOf(sharedPref.getDuration()));
                    // The request is asynchronous, so the next pass is scheduled without waiting
                    // for the wallpaper to be set.
                    jsonRequest();
                    // Schedule the next execution after a delay
                    handler.postDelayed(this, sharedPref.getDuration().intValue());
                }
            });
        }


        Notification notification;
        String NOTIFICATION_CHANNEL_ID = "Auto Wallpaper Change Service";
        String channelName = "Auto Wallpaper Change Service";
        // Creating a channel with an id that already exists does not duplicate it, so repeating
        // this on every start is harmless.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(chan);
        Notification.Builder builder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
        notification = builder.setContentText(getResources().getString(R.string.app_name)).setContentTitle(channelName).setSmallIcon(R.mipmap.ic_launcher).build();
        // The receiver launches this service with startForegroundService, which requires this call
        // soon after the start, so it must not sit behind slow work.
        startForeground(2056, notification);
        return super.onStartCommand(intent, flags, startId);
    }

    public void jsonRequest() {

        // Asks for a single post in random order from page 1; the response is read as a "posts"
        // array.
        request = new JsonObjectRequest(Request.Method.GET, Config.MAN + "get_wallpapers&order=ORDER BY RAND()&count=1&filter=g.image_extension%20!=%20%27all%27&page=1", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonArray = null;

                // A missing "posts" key, an empty array or a missing image_url throws
                // JSONException, which is only logged, so that pass changes nothing.
                try {
                    jsonArray = response.getJSONArray("posts");
                    try {
                        JSONObject objectName = jsonArray.getJSONObject(0);
                        String url = objectName.getString("image_url");
                        Log.d("Service" , url);
                        setwall(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);

    }

    private void setwall(String url) {
        // Spaces in the image URL are encoded as %20 before loading.
        // Glide decodes to a Bitmap, so an animated image gives its first frame.
        new Handler().postDelayed(() -> Glide.with(this).asBitmap().load(url.replace(" ", "%20")).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WallpaperManager wpm;
                try {
                    wpm = WallpaperManager.getInstance(getApplicationContext());
                    // Calling equals on the literal tolerates a null setting, which falls to the
                    // last branch and sets both screens.
                    if ("home_screen_conf".equals(sharedPref.getApplyScreen())){
                        // A null crop rectangle uses the whole bitmap, and true allows the
                        // wallpaper to be backed up.
                        wpm.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                    }
                    else if ("lock_screen_conf".equals(sharedPref.getApplyScreen())) {
                        wpm.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                    }
                    else{
                        wpm.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                        wpm.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        }), 0);
    }

    @Override
    public void onDestroy() {
        // The loop ends with the service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is only used as a started service.
        return null;
    }
}

/*
 * Builds a Retrofit client with a single call, updateView, which sends a GET to update_view with
 * the image id as a query parameter; Gson maps the JSON reply onto Wallpaper.
 */
package com.zalnezo.stock.wallpapers.helper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RestAdapter {

    public interface ApiInterface {
        /** Adds one to the wallpaper's view count on the server. */
        @GET("update_view")
        Call<Wallpaper> updateView(@Query("image_id") String image_id);
    }

    public static ApiInterface createAPI(String baseUrl) {
        // Builds a new Retrofit instance on every call; Retrofit rejects a baseUrl whose path does
        // not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}

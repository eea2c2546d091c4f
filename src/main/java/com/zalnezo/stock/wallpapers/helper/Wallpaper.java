/*
 * Gson fills both fields from keys of the same names; absent keys leave null.
 */
package com.zalnezo.stock.wallpapers.helper;

/**
 * The server's answer to a view count update.
 */
public class Wallpaper {
    public String status;
    public String views;
}

package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class of later SDKs, which SDK 35 lacks;
 * without it no WallpaperManager call can run in a test.
 */
public final class WallpaperDescription {
}

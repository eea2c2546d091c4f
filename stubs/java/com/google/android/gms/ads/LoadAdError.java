// Stand-in for Google Mobile Ads (not served here; ads are not rebuilt): loads answer with an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

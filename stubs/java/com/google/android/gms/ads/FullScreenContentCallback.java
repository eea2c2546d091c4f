// Stand-in for Google Mobile Ads (not served here; ads are not rebuilt): loads answer with an ad.
package com.google.android.gms.ads;

/**
 * Lacks the real class's onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

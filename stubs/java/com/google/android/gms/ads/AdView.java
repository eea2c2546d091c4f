// Stand-in for Google Mobile Ads (not served here; ads are not rebuilt): loads answer with an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: loadAd shows a plain "Ad" label in place of the ad. */
public class AdView extends TextView {
    private boolean loaded;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * No request is made and no listener is called, unlike the real banner's load.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        setText("Ad");
    }

    public boolean isLoaded() {
        return loaded;
    }
}

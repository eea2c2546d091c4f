// Stand-in for Google's native ad template view (not served here; ads are not rebuilt).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** Shows a plain "Ad" row once a native ad is set. */
public class TemplateView extends TextView {
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Shows only "Ad"; the real template fills its headline and media views from the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setText("Ad");
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}

// Stand-in for TapBarMenu (not served here): a bar whose toggle() opens and closes it.
package com.michaldrabik.tapbarmenulib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Its buttons (the children) show while it is open; closed, it shows the word "Menu". */
public class TapBarMenu extends LinearLayout {
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!opened) {
            // Draws the word Menu where the real bar shows an icon.
            canvas.drawText("Menu", getWidth() / 2f, (getHeight() + label.getTextSize()) / 2f, label);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(false);
    }

    public void toggle() {
        show(!opened);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Switches with no animation, unlike the real bar's animated open and close.
     */
    private void show(boolean open) {
        opened = open;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
        invalidate();
    }
}

/*
 * Scroller whose startScroll multiplies the requested duration by speedFactor before passing it
 * on, so factors above 1 slow scrolling and factors below 1 speed it up.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double speedFactor = 1.0;

    public ScaledScroller(Context context) { super(context); }

    public ScaledScroller(Context context, Interpolator interpolator) { super(context, interpolator); }

    public void setSpeedFactor(double factor) {
        this.speedFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int number1, int number2, int time) {
        // The product is truncated to int: 250 ms at factor 1.5 becomes 375, and at 0.33 it is
        // 82.5, which truncates to 82.
        super.startScroll(startX, startY, number1, number2, (int)(time * speedFactor));
    }
}

/*
 * Maps progress t to 1 + (t-1)^5, fast at first and reaching 1 at t=1; e.g. t=0.5 gives 0.96875.
 */
package com.cyberia.tourGuide.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    public EaseOutQuintInterpolator() {
    }

    public float getInterpolation(float t) {
        --t;
        return t * t * t * t * t + 1.0F;
    }
}

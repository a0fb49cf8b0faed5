package com.cyberia.tourGuide.widget;

import android.view.animation.Animation;

/**
 * Listens to the slide-in of a VoucherDialog; the dialog stays open when the slide ends.
 */
class VoucherSlideListener implements Animation.AnimationListener {
    final VoucherDialog dialog;

    VoucherSlideListener(VoucherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}

package com.cyberia.tourGuide.widget;

import android.view.animation.Animation;

/**
 * Listens to the slide-in of a GuiderDateDialog; the dialog stays open when the slide ends.
 */
class GuiderSlideListener implements Animation.AnimationListener {
    final GuiderDateDialog dialog;

    GuiderSlideListener(GuiderDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Left empty, so the end of the slide neither closes nor changes the dialog.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }
}

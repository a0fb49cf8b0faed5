/*
 * Keeps the rating bar at a minimum of one star. Any change below 1, including clearing it to 0,
 * is set back to 1, which calls this listener again with 1.
 */
package com.cyberia.tourGuide.chat.ui;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final SatisfactionActivity activity;

    RatingChangeListener(SatisfactionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        if (v<1) {
            ratingBar.setRating(1);
        }
    }
}

/*
 * Handles a click on a child of a RatingBarView: when rating is enabled, the child's index plus
 * one becomes the rating, so the third child sets 3. The rating listener, if set, receives the
 * same value.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class RatingClickListener implements View.OnClickListener {
    final RatingBarView ratingBar;

    RatingClickListener(RatingBarView paramRatingBar) {
        this.ratingBar = paramRatingBar;
    }

    public void onClick(View paramView) {
        if (this.ratingBar.ratingEnabled) {
            this.ratingBar.setRating(1 + this.ratingBar.indexOfChild(paramView));
            if (this.ratingBar.ratingListener != null)
                this.ratingBar.ratingListener.onRatingChanged(this.ratingBar, 1 + this.ratingBar.indexOfChild(paramView));
        }
    }
}

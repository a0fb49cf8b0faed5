/*
 * Closes the itinerary editing screen when the click passes SafeClickListener's check.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class ItineraryEditFinishClickListener extends SafeClickListener {
    final ItineraryEditStepOneActivityGuide guide;

    ItineraryEditFinishClickListener(ItineraryEditStepOneActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onValidClick(View v) {
        guide.finish();
    }
}

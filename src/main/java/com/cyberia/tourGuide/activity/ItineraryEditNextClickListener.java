/*
 * Advances the itinerary editor with goToNextStep when the click passes SafeClickListener's check.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class ItineraryEditNextClickListener extends SafeClickListener {
    final ItineraryEditStepOneActivityGuide guide;

    ItineraryEditNextClickListener(ItineraryEditStepOneActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onValidClick(View v) {
        guide.goToNextStep();
    }
}

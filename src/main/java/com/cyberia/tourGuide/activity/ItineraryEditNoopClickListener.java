/*
 * A SafeClickListener for the itinerary editor whose onValidClick takes no action.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class ItineraryEditNoopClickListener extends SafeClickListener {
    final ItineraryEditStepOneActivityGuide guide;

    ItineraryEditNoopClickListener(ItineraryEditStepOneActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onValidClick(View v) {

    }
}

/*
 * Passes a spot list loaded for DiscoverMyLocFragment straight to the fragment's updateSpots.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.Spots;

class SpotsResponseListener implements Response.Listener<Spots.SpotList> {
    final DiscoverMyLocFragment fragment;

    SpotsResponseListener(DiscoverMyLocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Spots.SpotList response) {
        // The response goes through onSpotsLoaded, which can also be called directly with a
        // result.
        onSpotsLoaded(response);
    }

    public void onSpotsLoaded(Spots.SpotList result) {
        fragment.updateSpots(result);
    }
}

/*
 * Receives the detail response for GuiderFlectIntroActivity and casts it to HomeRestuarantDetail
 * before handing it to onDetailLoaded.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.HomeRestuarantDetail;

class GuiderFlectIntroDetailListener implements com.android.volley.Response.Listener {
    final GuiderFlectIntroActivity activity;

    GuiderFlectIntroDetailListener(GuiderFlectIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a HomeRestuarantDetail throws ClassCastException here.
        onDetailLoaded((HomeRestuarantDetail) response);
    }

    public void onDetailLoaded(HomeRestuarantDetail detail) {
    }
}

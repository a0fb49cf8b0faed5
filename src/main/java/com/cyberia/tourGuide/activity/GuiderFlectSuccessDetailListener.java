/*
 * Receives the detail response for GuiderFlectSuccessActivity and casts it to HomeRestuarantDetail
 * before handing it to onDetailLoaded.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.HomeRestuarantDetail;

class GuiderFlectSuccessDetailListener implements com.android.volley.Response.Listener {
    final GuiderFlectSuccessActivity activity;

    GuiderFlectSuccessDetailListener(GuiderFlectSuccessActivity activity) {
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

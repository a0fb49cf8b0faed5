/*
 * Casts a successful detail response for the message detail screen to HomeRestuarantDetail and
 * hands it to handleDetail.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.HomeRestuarantDetail;

class DetailLoadListener implements Response.Listener {

    final GuiderMessageDetailActivity activity;

    DetailLoadListener(GuiderMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked; a response of another type throws ClassCastException.
        handleDetail((HomeRestuarantDetail) o);
    }

    public void handleDetail(HomeRestuarantDetail detail){

    }
}

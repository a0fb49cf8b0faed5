/*
 * Error listener for guide authentication requests that logs the error and passes it to the shared
 * Volley handler, with no dialog of its own.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class GuideAuthenticationNetworkErrorListener implements com.android.volley.Response.ErrorListener {


    final GuideAuthenticationActivity activity;

    GuideAuthenticationNetworkErrorListener(GuideAuthenticationActivity guideauthenticationactivity) {
        this.activity = guideauthenticationactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(activity.activity, error);
    }


}

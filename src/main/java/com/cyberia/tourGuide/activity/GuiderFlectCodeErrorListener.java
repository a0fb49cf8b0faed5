/*
 * When sending a code fails, shows the message taken from the error by ResponseError.messageOf in
 * GuiderFlectActivity's tip dialog, then passes the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderFlectCodeErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderFlectActivity activity;

    GuiderFlectCodeErrorListener(GuiderFlectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String  message = ResponseError.messageOf(error);
        activity.showTipDialog(message);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

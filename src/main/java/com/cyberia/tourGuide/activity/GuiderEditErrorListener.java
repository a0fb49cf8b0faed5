/*
 * Reports a failed GuiderEditActivity request by toasting the error's message, then hands the
 * error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderEditErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderEditActivity activity;

    GuiderEditErrorListener(GuiderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Appending an empty string turns a null message into the text "null" rather than passing
        // null to the toast.
        ToastUtils.showToast(activity, error.getMessage()+"");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

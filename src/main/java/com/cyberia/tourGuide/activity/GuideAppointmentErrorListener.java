/*
 * Error listener on the appointment screen that passes the error to the shared Volley handler and
 * then finishes the activity.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class GuideAppointmentErrorListener implements com.android.volley.Response.ErrorListener {

    final GuideAppointmentActivity activity;

    GuideAppointmentErrorListener(GuideAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TourUtils.handleVolleyError(activity.activity, error);
        activity.finish();
    }


}

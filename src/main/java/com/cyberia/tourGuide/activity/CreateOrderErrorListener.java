/*
 * Handles a failed order creation on the appointment screen. It logs the error, hides the loading
 * dialog, shows the server's message or a fallback, and then passes the error to the shared Volley
 * handler.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class CreateOrderErrorListener implements com.android.volley.Response.ErrorListener {
    final GuideAppointmentActivity activity;


    CreateOrderErrorListener(GuideAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        activity.hideLoadingDialog();
        // messageOf pulls a message out of the error. A null or empty result falls back to the
        // appointment_error string.
        String tips3 = ResponseError.messageOf(error);
        if (tips3 != null && tips3.length() >= 1 && !tips3.equals("")) {
            activity.showTipDialog(tips3);
        } else {
            activity.showTipDialog(activity.getResources().getString(
                    R.string.appointment_error));
        }
        Log.e("----", "tips3:" + tips3);
        // The shared handler receives the activity's own activity field as its first argument.
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

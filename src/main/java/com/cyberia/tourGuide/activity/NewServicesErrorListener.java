/*
 * Error handler for the feedback request sent from NewServicesActivity: it logs the error, shows
 * the feedback_error toast and passes the error to TourUtils. Unlike the success listener, it does
 * not finish the activity, so the screen stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class NewServicesErrorListener implements Response.ErrorListener {
    final NewServicesActivity activity;

    NewServicesErrorListener(NewServicesActivity newServicesActivity) {
        this.activity = newServicesActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        ToastUtils.showToast(this.activity.activity, this.activity.getResources().getString(R.string.feedback_error));
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}

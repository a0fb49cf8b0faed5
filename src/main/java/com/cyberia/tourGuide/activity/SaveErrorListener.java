/*
 * On a failed save from the message detail screen, sets the activity result to RESULT_OK, the same
 * result SaveSuccessListener sets, and passes the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class SaveErrorListener implements Response.ErrorListener {

    final GuiderMessageDetailActivity activity;

    SaveErrorListener(GuiderMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setResult(Activity.RESULT_OK);
        TourUtils.handleVolleyError(activity.activity, error);
    }

}

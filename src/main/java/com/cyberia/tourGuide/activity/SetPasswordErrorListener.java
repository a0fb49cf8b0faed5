/*
 * Passes a failed set-password request to TourUtils.handleVolleyError with the activity's activity
 * field; the screen stays open and nothing else changes.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class SetPasswordErrorListener implements Response.ErrorListener {
    final SetPasswordActivity activity;

    SetPasswordErrorListener(SetPasswordActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}

/*
 * Volley error handler for a request on the register screen. It logs, finishes the activity with
 * RESULT_OK just as the success path does, and then passes the error to the shared Volley error
 * handling.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class ResultErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    ResultErrorListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Log.e("error", "onErrorResponse");
        this.activity.setResult(-1);
        this.activity.finish();
        // finish() only schedules the close, so the activity is still valid as a context for the
        // error handling.
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}

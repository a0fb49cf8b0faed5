/*
 * Volley success handler paired with ResultErrorListener. It logs at error level, sets RESULT_OK
 * and finishes the register activity, and the response body is never read.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class ResultSuccessListener implements Response.Listener<PlaceholderModel> {
    final RegisterActivity activity;

    ResultSuccessListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final PlaceholderModel response) {
        this.handleResult(response);
    }

    public void handleResult(final PlaceholderModel result) {
        Log.e("sucdess", "sucdess");
        this.activity.setResult(-1);
        this.activity.finish();
    }
}

/*
 * Logs a failed wallet request, tagged with the source string given at construction, and hands the
 * error to the shared Volley error handler. The values already shown stay unchanged.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class WalletErrorListener implements Response.ErrorListener {

    final GuiderMyWalletActivity activity;
    final String source;

    WalletErrorListener(GuiderMyWalletActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", source);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

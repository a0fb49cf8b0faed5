/*
 * Error handler for the order submission: it logs the error, hides the loading progress view (8 is
 * View.GONE) so the screen stops showing as busy, and hands the error to TourUtils.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class OrderSettingSubmitErrorListener implements Response.ErrorListener {
    final OrderSettingActivity activity;

    OrderSettingSubmitErrorListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        this.activity.loading_progress.setVisibility(8);
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}

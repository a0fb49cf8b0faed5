/*
 * Handles a failed image upload.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class InformationInputImageErrorListener implements Response.ErrorListener {
    final InformationInputActivity activity;

    InformationInputImageErrorListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The R.string.upload_error text is shown in the image tip dialog first, and then
        // TourUtils.handleVolleyError is given the error.
        activity.showImgTipDialog(activity.getResources().getString(R.string.upload_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

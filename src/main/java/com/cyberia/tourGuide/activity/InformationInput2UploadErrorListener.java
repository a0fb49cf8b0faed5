/*
 * Handles a failed upload on the second input form.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class InformationInput2UploadErrorListener implements Response.ErrorListener {
    final InformationInputActivity2 activity;

    InformationInput2UploadErrorListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A fixed failure tip is shown first, and then TourUtils.handleVolleyError is given the
        // error.
        activity.showImgTipDialog("上传失败!");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

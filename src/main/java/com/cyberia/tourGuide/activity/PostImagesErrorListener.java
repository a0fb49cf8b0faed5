/*
 * Error handler for posting the image list: it logs the error together with its text, calls the
 * activity's onUploadFailed, then passes the error to TourUtils for generic handling.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class PostImagesErrorListener implements Response.ErrorListener {
    final PostImagesActivityGuide activity;

    PostImagesErrorListener(PostImagesActivityGuide postImagesActivityGuide) {
        this.activity = postImagesActivityGuide;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error post new image list, error=%s", error);
        this.activity.onUploadFailed();
        TourUtils.handleVolleyError(this.activity.activity, error);

    }
}

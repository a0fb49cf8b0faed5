/*
 * Handles a failed comment post from the image-adding screen. It logs the Volley error, has the
 * activity show its upload error, and then passes the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class CommentPostErrorListener implements Response.ErrorListener {
    final GuiderAddImgActivity activity;

    CommentPostErrorListener(GuiderAddImgActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error post new comment, error=%s", error);
        activity.showUploadError();
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

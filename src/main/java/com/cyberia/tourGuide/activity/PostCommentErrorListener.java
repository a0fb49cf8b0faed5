/*
 * Volley error handler on the add-route screen. It logs the error, shows the screen's publish
 * error, and passes the error to the shared Volley error handling with the activity's activity
 * field as context.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class PostCommentErrorListener implements Response.ErrorListener {
    final AddRouteActivity2 activity;

    PostCommentErrorListener(final AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.logError(error, "Error post new comment, error=%s", error);
        this.activity.showPublishError();
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}

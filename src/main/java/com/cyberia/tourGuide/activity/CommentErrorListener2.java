/*
 * Handles a failed comment request by first telling the activity through onCommentError, then
 * passing the Volley error to TourUtils.handleVolleyError with the activity's own activity field
 * as context.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class CommentErrorListener2 implements Response.ErrorListener {
    final GuiderAddCommentActivityGuide activity;

    CommentErrorListener2(GuiderAddCommentActivityGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onCommentError();
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

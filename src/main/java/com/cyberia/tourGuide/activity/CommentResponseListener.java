/*
 * Receives a successful comment response and tells the add-comment activity through
 * onCommentSuccess.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class CommentResponseListener implements Response.Listener<PlaceholderModel> {
    final GuiderAddCommentActivityGuide activity;

    CommentResponseListener(GuiderAddCommentActivityGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PlaceholderModel response) {
        handleComment(response);
    }

    /**
     * The response argument is not read here, so only the arrival of the callback matters.
     */
    public void handleComment(PlaceholderModel response) {
        activity.onCommentSuccess();
    }
}

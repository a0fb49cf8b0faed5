/*
 * Volley success handler for comment submission. It toasts the under-review message, sets the
 * result and closes the comment screen, and the response body is never read.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class CommentSubmitSuccessListener implements Response.Listener<PlaceholderModel> {
    final RouteCommentActivity activity;

    CommentSubmitSuccessListener(final RouteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final PlaceholderModel response) {
        this.handleCommentResult(response);
    }

    public void handleCommentResult(final PlaceholderModel result) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.comment_to_examine));
        // -1 is Activity.RESULT_OK, so the caller that started this screen for a result sees the
        // submission as accepted.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}

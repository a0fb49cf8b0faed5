/*
 * Volley error handler for comment submission that shows the comment error string as a toast. The
 * error itself is neither logged nor inspected, and the activity is left open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class CommentSubmitErrorListener implements Response.ErrorListener {
    final RouteCommentActivity activity;

    CommentSubmitErrorListener(final RouteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.comment_error));
    }
}

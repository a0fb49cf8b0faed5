/*
 * Error handler for the order comment submission: it only shows the comment_error toast, using the
 * activity itself as context. The error is not logged or passed to TourUtils, and the screen stays
 * open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class OrderCommentErrorListener implements Response.ErrorListener {
    final OrderCommentActivity activity;

    OrderCommentErrorListener(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.comment_error));
    }
}

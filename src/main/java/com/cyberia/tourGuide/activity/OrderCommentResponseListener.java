/*
 * Success handler for the order comment submission: it shows a success toast, sets the result and
 * finishes OrderCommentActivity.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class OrderCommentResponseListener implements Response.Listener<PlaceholderModel> {
    final OrderCommentActivity activity;

    OrderCommentResponseListener(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }

    @Override
    public void onResponse(PlaceholderModel placeholderModel) {
        handleCommentResponse(placeholderModel);
    }

    public void handleCommentResponse(PlaceholderModel placeholderModel) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.comment_success));
        // -1 is Activity.RESULT_OK, so an activity that started this one for a result sees it as
        // succeeded. The result must be set before finish() to be delivered.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}

/*
 * Handles a failed tag save on GuiderEditTagsActivity. It logs the error, hides the progress bar,
 * toasts the modify_label_error text, and then passes the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderEditTagsErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderEditTagsActivity activity;

    GuiderEditTagsErrorListener(GuiderEditTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error post new comment, error=%s",
                error);

        // 关闭进度条，显示错误Toast
        activity.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.modify_label_error));

        // Runs after the activity's own progress bar and toast have been dealt with.
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

/*
 * When moving a photo fails, hides the loading dialog, shows the move-error tip and passes the
 * error to the shared Volley error handler. The photo list is not changed.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class PhotoMoveErrorListener implements Response.ErrorListener {

    final GuiderPhotoSelectActivity activity;

    PhotoMoveErrorListener(GuiderPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoadingDialog();
        activity.showTipDialog(activity.getResources().getString(R.string.image_move_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

/*
 * Upload error listener for guide authentication. It shows a tip dialog with the document-upload
 * error text, then passes the error to the shared Volley handler without logging it.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class GuideAuthenticationErrorListener implements com.android.volley.Response.ErrorListener {

    final GuideAuthenticationActivity activity;

    GuideAuthenticationErrorListener(GuideAuthenticationActivity guideauthenticationactivity) {
        activity = guideauthenticationactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showTipDialog(activity.getResources().getString(
                R.string.documents_according_upload_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}

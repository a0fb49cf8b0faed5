/*
 * Upload error listener for the guide authentication change screen. It shows the document-upload
 * error in a tip dialog, then passes the error to the shared Volley handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class GuideChangeErrorListener implements com.android.volley.Response.ErrorListener {


    final GuideAuthenticationChange activity;

    GuideChangeErrorListener(GuideAuthenticationChange guideauthenticationchange) {
        this.activity = guideauthenticationchange;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showTipDialog(activity.getResources().getString(
                R.string.documents_according_upload_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }


}

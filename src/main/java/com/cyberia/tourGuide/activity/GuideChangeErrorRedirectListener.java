/*
 * On a failed request from the guide authentication change screen, still opens GuideIndexActivity
 * with the defaultIndex extra set to 2 and FLAG_ACTIVITY_CLEAR_TOP. It then passes the error to
 * the shared Volley handler.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class GuideChangeErrorRedirectListener implements com.android.volley.Response.ErrorListener {


    final GuideAuthenticationChange activity;

    GuideChangeErrorRedirectListener(GuideAuthenticationChange guideauthenticationchange) {
        this.activity = guideauthenticationchange;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Intent intent = new Intent(activity.activity,
                GuideIndexActivity.class);
        intent.putExtra("defaultIndex", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        TourUtils.handleVolleyError(activity.activity, volleyerror);

    }

}

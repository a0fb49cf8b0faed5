/*
 * On success, reveals the content view, hides the loading view, and hands the certification info
 * to the activity to display.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.model.GuideCertificationInfo;

class GuideCertificationResponseListener implements com.android.volley.Response.Listener<GuideCertificationInfo> {


    final GuideCertificationInfoActivity activity;

    GuideCertificationResponseListener(GuideCertificationInfoActivity guidecertificationinfoactivity) {
        this.activity = guidecertificationinfoactivity;
    }

    @Override
    public void onResponse(GuideCertificationInfo response) {
        handleCertificationInfo(response);
    }

    public void handleCertificationInfo(GuideCertificationInfo response) {
        // The views are swapped before showCertificationInfo fills them with the response.
        activity.contentView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        activity.showCertificationInfo(response);
    }
}

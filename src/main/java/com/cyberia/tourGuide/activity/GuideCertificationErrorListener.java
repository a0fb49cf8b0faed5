/*
 * When loading certification info fails, shows a failure toast but still swaps the loading view
 * for the content view.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class GuideCertificationErrorListener implements com.android.volley.Response.ErrorListener {


    final GuideCertificationInfoActivity activity;

    GuideCertificationErrorListener(GuideCertificationInfoActivity guidecertificationinfoactivity) {
        this.activity = guidecertificationinfoactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.get_information_fail));
        // This is the same swap as on success, so the screen does not stay on the loading view.
        activity.contentView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
    }


}

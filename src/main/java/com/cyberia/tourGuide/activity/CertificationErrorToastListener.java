/*
 * Volley error listener for GuideCertificationInfoActivity that shows a generic try-again toast.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class CertificationErrorToastListener implements com.android.volley.Response.ErrorListener {


    final GuideCertificationInfoActivity activity;

    CertificationErrorToastListener(GuideCertificationInfoActivity guidecertificationinfoactivity) {
        this.activity = guidecertificationinfoactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is neither logged nor inspected, so every failure shows the same
        // resource string in the device's locale.
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.please_try_again_later));
    }
}

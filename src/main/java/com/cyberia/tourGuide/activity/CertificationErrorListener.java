/*
 * Reacts to any failed certification request by showing a generic try-again-later toast; the error
 * itself is neither logged nor inspected.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class CertificationErrorListener implements Response.ErrorListener {
	final GuideCertificationInfoActivity activity;

	CertificationErrorListener(final GuideCertificationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.showToast(activity, activity.getResources().getString(R.string.please_try_again_later));
	}
}

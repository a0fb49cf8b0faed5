/*
 * After a successful certification info update, shows a fixed success toast and calls
 * loadCertificationInfo to fetch the data again; the response body is not read.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class InfoUpdateSuccessListener implements Response.Listener<PlaceholderModel> {
	final GuideCertificationInfoActivity activity;

	InfoUpdateSuccessListener(final GuideCertificationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PlaceholderModel response) {
		onModifySuccess(response);
	}

	public void onModifySuccess(PlaceholderModel response) {
		ToastUtils.showToast(activity, "修改成功");
		activity.loadCertificationInfo();
	}
}

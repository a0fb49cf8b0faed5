/*
 * Logs a successful JPush login from the home screen; the response body is not read.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;

class JpushLoginResponseListener implements Response.Listener<PlaceholderModel> {
	final GuideIndexActivity activity;
	JpushLoginResponseListener(final GuideIndexActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(PlaceholderModel jsonObject) {
		handleLoginSuccess(jsonObject);
	}

	/**
	 * As a public method it can also be called directly with a response, outside Volley's
	 * onResponse.
	 */
	public void handleLoginSuccess(PlaceholderModel jsonObject) {
		Logger.logInfo("jpush login in index activity success");
	}
}

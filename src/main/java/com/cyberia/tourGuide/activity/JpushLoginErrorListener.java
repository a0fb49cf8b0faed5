/*
 * Logs a failed JPush login from the home screen; the error details are dropped and the screen is
 * left unchanged.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class JpushLoginErrorListener implements Response.ErrorListener {
	final GuideIndexActivity activity;
	JpushLoginErrorListener(final GuideIndexActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logInfo("jpush login in index activity error");
	}
}

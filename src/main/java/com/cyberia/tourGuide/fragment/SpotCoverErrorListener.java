/*
 * Logs an error line when a spot cover image fails to load. No retry is made, and the held
 * fragment is never read.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class SpotCoverErrorListener implements Response.ErrorListener {
	final DiscoverMyLocFragment discoverFragment;

	SpotCoverErrorListener(DiscoverMyLocFragment discoverFragment) {
		this.discoverFragment = discoverFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.error("error", "load image error……");
	}
}

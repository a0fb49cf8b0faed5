/*
 * Relays location fixes from LocationRequester to PlaybackService.onLocationChanged; timeouts and
 * errors are only logged, and they leave the service untouched.
 */
package com.cyberia.tourGuide.media;

import com.cyberia.tourGuide.data.LocationRequester;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.model.Location;

class PlaybackLocationListener implements LocationRequester.LocationCallback {
	final PlaybackService service;

	PlaybackLocationListener(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onLocation(Location location) {
		service.onLocationChanged(location);
	}

	@Override
	public void onTimeout() {
		Logger.debug("onLocationTimeout");
	}

	@Override
	public void onError() {
		Logger.debug("onLocationError");
	}
}

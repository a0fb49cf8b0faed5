/*
 * Volley image callback: it stores a loaded bitmap on its AudioIntro, then has PlaybackService
 * refresh its views and broadcast META_CHANGED. Load errors are ignored.
 */
package com.cyberia.tourGuide.media;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cyberia.tourGuide.model.AudioIntro;

class AudioIntroImageListener implements ImageLoader.ImageListener {
	final PlaybackService service;
	final AudioIntro intro;

	AudioIntroImageListener(PlaybackService service, AudioIntro intro) {
		this.service = service;
		this.intro = intro;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
		// ImageLoader can call this with a null bitmap before the load completes, so only a real
		// bitmap triggers the update.
		if (response.getBitmap() != null) {
			// success
			intro.imageBitmap = response.getBitmap();
			service.updateViews();
			service.notifyChange("com.cyberia.tourGuide.action.META_CHANGED");
		}
	}
}

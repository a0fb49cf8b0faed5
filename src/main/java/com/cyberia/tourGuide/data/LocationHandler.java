/*
 * Runs LocationRequester callbacks on the main looper: message 1 hands its Location object to
 * onLocation and message 2 calls onTimeout, while any other code is ignored.
 */
package com.cyberia.tourGuide.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyberia.tourGuide.model.Location;

class LocationHandler extends Handler {
	final LocationRequester owner;

	LocationHandler(LocationRequester owner, Looper mainLooper) {
		super(mainLooper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The callback is read from the owner when the message is delivered, so whichever callback
		// the last requestLocation call stored gets the result.
		case 1: // location update
			Location loc = (Location) msg.obj;
			owner.callback.onLocation(loc);
			break;

		case 2: // timeout
			owner.callback.onTimeout();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}

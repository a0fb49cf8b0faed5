/*
 * Receives location broadcasts for a LocationRequester, cancels its pending timeout, passes the
 * location to its handler, and unregisters itself after the first broadcast in one-shot mode.
 */
package com.cyberia.tourGuide.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.cyberia.tourGuide.model.Location;

class LocationReceiver extends BroadcastReceiver {
	final LocationRequester owner;

	LocationReceiver(LocationRequester owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Location loc = intent.getParcelableExtra("extra_coordinates");

		// 2: timeout message, 1: location update message
		owner.handler.removeMessages(2);

		Message msg = owner.handler.obtainMessage(1);
		msg.obj = loc;
		msg.sendToTarget();
		
        // Checking the flag keeps a second broadcast from unregistering twice, which Android
        // rejects with IllegalArgumentException.
        if (owner.oneShot && owner.isReceiverRegistered) {
			owner.context.unregisterReceiver(owner.receiver);
			owner.isReceiverRegistered = false;
		}
	}
}

/*
 * Calls the owning OfflineCache's refresh() on its looper for every message, whatever its code.
 */
package com.cyberia.tourGuide.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {
	final OfflineCache owner;

	RefreshHandler(OfflineCache owner, Looper l) {
		super(l);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.refresh();
		super.handleMessage(msg);
	}
}

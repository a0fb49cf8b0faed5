/*
 * For any message, has the stopwatch widget refresh its display on the Looper this handler was
 * created on; the timer tasks post here after each tick.
 */
package com.cyberia.tourGuide.widget;

import android.os.Handler;
import android.os.Message;

class StopWatchHandler extends Handler {

	final StopWatchWidget widget;

	StopWatchHandler(StopWatchWidget widget) {
		this.widget = widget;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		widget.refreshDisplay();
	}
}

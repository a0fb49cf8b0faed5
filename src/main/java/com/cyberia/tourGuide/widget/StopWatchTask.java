/*
 * Same tick without a callback: adds one elapsed second and posts to the UI handler for a redraw.
 */
package com.cyberia.tourGuide.widget;

import java.util.TimerTask;

class StopWatchTask extends TimerTask {

	final StopWatchWidget widget;

	StopWatchTask(StopWatchWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		widget.elapsedSeconds++;
		widget.uiHandler.sendEmptyMessage(0);
	}
}

/*
 * Timer task for one tick: adds one to the widget's elapsed seconds, hands the new count to the
 * tick listener on the timer thread, then posts message 0 so the refresh goes through the UI
 * handler.
 */
package com.cyberia.tourGuide.widget;

import java.util.TimerTask;

class StopWatchListenerTask extends TimerTask {
	final StopWatchWidget widget;
	final StopWatchWidget.OnTickListener listener;

	StopWatchListenerTask(StopWatchWidget widget, StopWatchWidget.OnTickListener listener) {
		this.widget = widget;
		this.listener = listener;
	}

	@Override
	public void run() {
		widget.elapsedSeconds++;
		listener.onTick(widget.elapsedSeconds);
		widget.uiHandler.sendEmptyMessage(0);
	}
}

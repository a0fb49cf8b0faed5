/*
 * Refreshes the home screen's unread count, and also the chat list when the chat tab is showing
 * and its fragment exists.
 */
package com.cyberia.tourGuide.activity;

class IndexRefreshTask implements Runnable {
	final GuideIndexActivity activity;

	IndexRefreshTask(final GuideIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateUnreadCount();
		if (activity.chatTabShown && activity.chatFragment != null) {
			activity.chatFragment.refresh();
		}
	}
}

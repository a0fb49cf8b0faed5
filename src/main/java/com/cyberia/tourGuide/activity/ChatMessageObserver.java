/*
 * Watches chat events for the guide home screen and redraws its UI whenever new messages arrive;
 * changes, command messages, read and delivery acknowledgements are ignored.
 */
package com.cyberia.tourGuide.activity;

import com.hyphenate.chat.EMMessage;
import com.cyberia.tourGuide.chat.ChatCallbacks;

import java.util.List;

class ChatMessageObserver implements ChatCallbacks.ChatMessageListener {
	final GuideIndexActivity activity;

	ChatMessageObserver(final GuideIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessageChanged(EMMessage message, Object change) {
	}

	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		// The received list is not examined, so one refresh covers any number of messages.
		activity.refreshUi();
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {
	}

	@Override
	public void onMessageReadAck(List<EMMessage> messages) {
	}

	@Override
	public void onMessageDeliveryAck(List<EMMessage> message) {
	}
}

/*
 * App-level message listener that MessageDispatcher forwards Hyphenate chat events to, one method
 * for each kind of event.
 */
package com.cyberia.tourGuide.chat.helper;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface ChatMessageListener {

    void onMessageChanged(EMMessage emMessage, Object o);

    void onMessageReceived(List<EMMessage> list);

    void onCmdMessageReceived(List<EMMessage> list);

    void onMessageReadAck(List<EMMessage> list);

    void onMessageDeliveryAck(List<EMMessage> list);
}

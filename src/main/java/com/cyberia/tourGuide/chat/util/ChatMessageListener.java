/*
 * App-side mirror of the SDK's message events; ChatClient.addMessageListener forwards each SDK
 * callback to the matching method here.
 */
package com.cyberia.tourGuide.chat.util;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface ChatMessageListener {

    void onMessageReceived(List<EMMessage> list);


    void onCmdMessageReceived(List<EMMessage> list);

    void onMessageReadAckReceived(List<EMMessage> list);

    void onMessageDeliveryAckReceived(List<EMMessage> list);

    void onMessageChanged(EMMessage emMessage, Object o);
}

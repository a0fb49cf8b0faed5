/*
 * Adapts the SDK's EMMessageListener to the app's ChatMessageListener, forwarding each callback
 * unchanged; ChatClient.addMessageListener2 creates one dispatcher per registration.
 */
package com.cyberia.tourGuide.chat.helper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

class MessageDispatcher implements EMMessageListener{

    final ChatClient owner;
    final ChatMessageListener listener;


    MessageDispatcher(ChatClient owner, ChatMessageListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The list is passed through as is, on whatever thread the SDK calls from.
        listener.onMessageReceived(list);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        listener.onCmdMessageReceived(list);
    }

    /**
     * The SDK's read and delivery acknowledgement callbacks map onto the shorter onMessageReadAck
     * and onMessageDeliveryAck names.
     */
    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
        listener.onMessageReadAck(list);
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        listener.onMessageDeliveryAck(list);
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        listener.onMessageChanged(emMessage, o);
    }


}

// Stand-in for the Hyphenate chat SDK's EMChatManager: in-memory conversations; a sent message is stored in its
// conversation and reported to the message listeners and its status callback on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMMessageListener> listeners = new ArrayList<EMMessageListener>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /** The conversation with the user, or null when no message has passed between them. */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    /** The stored message with the id, or null. */
    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : conversations.values()) {
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.getMsgId().equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    public List<EMConversation> getAllConversations() {
        return new ArrayList<EMConversation>(conversations.values());
    }

    /** Nothing arrives from outside the in-memory chat, so nothing is ever unread. */
    public int getUnreadMsgsCount() {
        return 0;
    }

    public void sendMessage(final EMMessage message) {
        EMConversation conversation = conversations.get(message.to);
        if (conversation == null) {
            conversation = new EMConversation(message.to);
            conversations.put(message.to, conversation);
        }
        conversation.appendMessage(message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (message.statusCallback != null) {
                    message.statusCallback.onSuccess();
                }
                for (EMMessageListener listener : new ArrayList<EMMessageListener>(listeners)) {
                    listener.onMessageChanged(message, null);
                }
            }
        });
    }
}

// Stand-in for the Hyphenate chat SDK's EMChatManager: in-memory conversations; a sent message is stored in its
// conversation and reported to the message listeners and its status callback on the main looper; a message
// arrives only through a test's own call (receiveMessage), stored unread and reported to the listeners.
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

    /** The unread messages of all conversations. */
    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Every send succeeds here and onError is never called; the SDK sends over the network and
     * reports a failed send through onError.
     */
    public void sendMessage(final EMMessage message) {
        conversationWith(message.to).appendMessage(message);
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

    /**
     * A test's own call: a text message from the user arrives, is stored unread in the conversation with that user and
     * is reported to the message listeners on the main looper. Returns it, so that the test may add attributes.
     */
    public static EMMessage receiveMessage(String from, String text) {
        final EMChatManager chatManager = EMClient.getInstance().chatManager();
        final EMMessage message = EMMessage.createReceivedTxtMessage(text, from);
        chatManager.conversationWith(from).appendMessage(message);
        chatManager.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> received = new ArrayList<EMMessage>();
                received.add(message);
                for (EMMessageListener listener : new ArrayList<EMMessageListener>(chatManager.listeners)) {
                    listener.onMessageReceived(received);
                }
            }
        });
        return message;
    }

    private EMConversation conversationWith(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }
}

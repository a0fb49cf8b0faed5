package com.cyberia.tourGuide.chat;

import com.cyberia.tourGuide.chat.helper.ChatService;

/**
 * The chat client and its callback types under the names the sign-in, sign-out and index screens
 * use; each one is the chat.helper type of the same name.
 */
public final class ChatCallbacks {

    /**
     * This class only holds names and is never instantiated.
     */
    private ChatCallbacks() {
    }

    public interface ChatCallback extends com.cyberia.tourGuide.chat.helper.ChatCallback {
    }

    public interface ChatMessageListener extends com.cyberia.tourGuide.chat.helper.ChatMessageListener {
    }

    public static final class ChatClient {

        private ChatClient() {
        }

        /**
         * Returns whatever the helper ChatClient.getInstance returns, so both names reach the same
         * client.
         */
        public static ChatService getInstance() {
            return com.cyberia.tourGuide.chat.helper.ChatClient.getInstance();
        }
    }
}

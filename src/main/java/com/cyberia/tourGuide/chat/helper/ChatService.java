package com.cyberia.tourGuide.chat.helper;

import android.content.Context;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public interface ChatService {

    /**
     * Initialize the ChatClient with the given {@link Context} and {@link EMOptions}
     */
    void init2(Context context, EMOptions options);

    /**
     * Get the user profile with the given userName.
     */
    EaseUser getUser2(String username);

    /**
     * Login with given username and password.
     */
    void login2(String username, String password, ChatCallback callback);

    void login(String username, String password, ChatCallback callback);

    /**
     * Each call registers a further listener; none of them is ever removed.
     */
    void addMessageListener2(ChatMessageListener listener);

    void addMessageListener(ChatMessageListener listener);

    /**
     * Logout.
     */
    void logout(boolean unbindDeviceToken, ChatCallback callback);

    /**
     * Check whether user logged in now.
     */
    boolean isLoggedIn();

    /**
     * Get current user's userName.
     */
    String getCurrentUserName();

    /**
     * Counts unread messages across all conversations.
     */
    int getUnreadCount();

    /**
     * Exposes the SDK chat manager directly for calls the interface does not wrap.
     */
    EMChatManager getChatManager();




}

/*
 * Contract that ChatClient implements: chat setup, session control, user lookup, message listening
 * and unread counts. init supplies the context that isLoggedIn later relies on, so it comes first.
 */
package com.cyberia.tourGuide.chat.util;

import android.content.Context;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public interface IChatClient {
    void init(Context context, EMOptions emOptions);

    EaseUser getUserInfo(String msgFrom);

    void login(String username, String password, IChatCallBack invoke);

    void logout(boolean isUnbind, IChatCallBack callback);

    boolean isLoggedIn();

    String getCurrentUserID();

    void addMessageListener(ChatMessageListener chatMessageListener);

    int getUnreadMsgCount();

    EMChatManager getChatManager();

}

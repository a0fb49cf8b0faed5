/*
 * Process-wide chat facade over the Hyphenate EMClient and EaseUI singletons. init2 must run
 * first: it stores the Context that isLoggedIn uses and installs the profile and notification
 * providers that getUser2 relies on. Login, logout and message listening pass straight to
 * EMClient, and each app listener is wrapped in a MessageDispatcher.
 */
package com.cyberia.tourGuide.chat.helper;

import android.content.Context;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.cyberia.tourGuide.chat.notification.ChatNotificationProvider;
import com.cyberia.tourGuide.util.UserStore;

public class ChatClient implements ChatService {

    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares one
     * instance.
     */
    private static ChatClient instance = new ChatClient();

    EMClient client = EMClient.getInstance();

    private Context context;

    private ChatClient() {

    }

    public static ChatClient getInstance() {
        return instance;
    }

    @Override
    public void init2(Context context, EMOptions options) {
        this.context = context;
        EaseUI.getInstance().init(context, options);

        // set logger mode
        EMClient.getInstance().setDebugMode(true);

        // Every later getUser2 call goes through this provider, so it must be installed before any
        // profile is looked up.
        EaseUI.getInstance().setUserProfileProvider(new ChatUserProfileProvider(context));
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(
                new ChatNotificationProvider(context));
    }

    @Override
    public EaseUser getUser2(String username) {
        return EaseUI.getInstance().getUserProfileProvider().getUser(username);
    }

    @Override
    public void login2(String username, String password, ChatCallback callback) {
        EMClient.getInstance().login(username, password, callback);
    }

    @Override
    public void login(String username, String password, ChatCallback callback) {
        login2(username, password, callback);
    }

    @Override
    public void logout(boolean unbindDeviceToken, ChatCallback callback) {
        // A null callback selects the overload that takes no callback; otherwise the result is
        // reported through the given callback.
        if(callback == null){
            client.logout(unbindDeviceToken);
        }else {
            client.logout(unbindDeviceToken, callback);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // All three must hold: a live connection, an earlier SDK login and a locally stored app
        // user. The context here is the one set by init2.
        return client.isConnected() && client.isLoggedInBefore() && UserStore.getUser(context) != null;
    }

    @Override
    public String getCurrentUserName() {
        return client.getCurrentUser();
    }

    @Override
    public void addMessageListener2(ChatMessageListener listener) {
        // Each call wraps the listener in a fresh MessageDispatcher, so registering the same
        // listener twice delivers each event to it twice.
        client.chatManager().addMessageListener(new MessageDispatcher(this, listener));
    }

    @Override
    public void addMessageListener(ChatMessageListener listener) {
        addMessageListener2(listener);
    }

    @Override
    public int getUnreadCount() {
        return client.chatManager().getUnreadMsgsCount();
    }

    @Override
    public EMChatManager getChatManager() {
        return EMClient.getInstance().chatManager();
    }

}

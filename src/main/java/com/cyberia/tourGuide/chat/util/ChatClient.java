/*
 * Wraps the Hyphenate chat SDK behind IChatClient as one eagerly created instance. init has to run
 * first: it keeps the context that isLoggedIn later reads, initialises EaseUI with the caller's
 * options, and registers the profile and notification providers. Login, logout, unread counts and
 * message listening are passed through to the SDK client, and incoming SDK events are forwarded to
 * the app's own ChatMessageListener.
 */
package com.cyberia.tourGuide.chat.util;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.cyberia.tourGuide.chat.notification.ChatNotificationProvider;
import com.cyberia.tourGuide.util.AppUtils;

import java.util.List;

public class ChatClient implements IChatClient {
    /**
     * Created when the class loads and the constructor is private, so getInstance never returns
     * null and always returns this same object.
     */
    private static IChatClient ourInstance = new ChatClient();
    EMClient mEmClient;

    /**
     * Set only in init; isLoggedIn passes it to AppUtils.getUser, so before init that call
     * receives a null context.
     */
    private Context mContext;

    private ChatClient() {
        mEmClient = EMClient.getInstance();
    }

    public static IChatClient getInstance() {
        return ourInstance;
    }


    @Override
    public void init(Context context, EMOptions emOptions) {
        mContext = context;
        // EaseUI is initialised before the providers below are attached to it.
        EaseUI.getInstance().init(context, emOptions);
        EMClient.getInstance().setDebugMode(true);

        // From here on, getUserInfo and EaseUI's own name and avatar lookups go through
        // ChatUserProfileProvider.getUser.
        EaseUI.getInstance().setUserProfileProvider(new ChatUserProfileProvider(context));
        EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new ChatNotificationProvider(context));
    }

    public EaseUser getUserInfo(String msgFrom) {
        // Resolves through the provider that init registered, so the result follows
        // ChatUserProfileProvider's rules for the current user versus a peer.
        return EaseUI.getInstance().getUserProfileProvider().getUser(msgFrom);
    }

    @Override
    public void login(String username, String password, IChatCallBack invoke) {
        EMClient.getInstance().login(username, password, invoke);
    }

    @Override
    public void logout(boolean isUnbind, IChatCallBack callback) {
        // A null callback selects the SDK overload that takes no callback, so logout still happens
        // when the caller does not need the outcome.
        if (callback == null) {
            mEmClient.logout(isUnbind);
        } else {
            mEmClient.logout(isUnbind, callback);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // All three must hold: connected now, the SDK has a stored login, and the app has a saved
        // local user; a stored login while offline therefore yields false.
        if (mEmClient.isConnected() && mEmClient.isLoggedInBefore() && AppUtils.getUser(mContext) != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getCurrentUserID() {
        return mEmClient.getCurrentUser();
    }

    @Override
    public void addMessageListener(final ChatMessageListener listener) {
        // Each call registers a new anonymous adapter that passes every SDK callback, arguments
        // unchanged, to the given listener.
        mEmClient.chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                listener.onMessageReceived(list);
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                listener.onCmdMessageReceived(list);
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> list) {
                listener.onMessageReadAckReceived(list);
            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> list) {
                listener.onMessageDeliveryAckReceived(list);
            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                listener.onMessageChanged(emMessage, o);
            }
        });
    }

    @Override
    public int getUnreadMsgCount() {
        // The total is the one counted by the SDK chat manager, not computed here.
        return mEmClient.chatManager().getUnreadMsgsCount();
    }

    @Override
    public EMChatManager getChatManager() {
        return EMClient.getInstance().chatManager();
    }


}

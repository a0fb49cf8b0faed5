// Stand-in for the Hyphenate chat SDK's EMClient: every sign-in succeeds (answered on the main looper) and the
// signed-in user is kept in memory.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/**
 * A single in-memory instance with no server behind it, so nothing set here outlives the process.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; in the chat SDK this switches on debug logging.
     */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Any name and password succeed and the callback never gets onError, unlike the chat SDK,
     * which checks the account with its server.
     */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        succeed(callback);
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        succeed(callback);
    }

    /**
     * Only reflects whether someone is signed in; the chat SDK reports the live server connection,
     * which can drop while the user is still logged in.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    private void succeed(final EMCallBack callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}

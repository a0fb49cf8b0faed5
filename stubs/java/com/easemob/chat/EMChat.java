// Stand-in for the older EaseMob chat SDK's EMChat: the same signed-in state as the Hyphenate stand-in's EMClient.
package com.easemob.chat;

import com.hyphenate.chat.EMClient;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private EMChat() {
    }

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}

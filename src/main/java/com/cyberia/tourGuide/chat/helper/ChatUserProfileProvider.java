/*
 * Supplies EaseUI with a nickname and avatar for a chat username. The logged-in user's details
 * come from the locally stored User, and anyone else's come from the newest message in their
 * conversation.
 */
package com.cyberia.tourGuide.chat.helper;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

public class ChatUserProfileProvider implements EaseUI.EaseUserProfileProvider {

	private Context context;
	
	public ChatUserProfileProvider(Context context){
		this.context = context;
	}
    @Override
    public EaseUser getUser(String username) {
        EaseUser easeUser = new EaseUser(username);

        String nickName = username;
        String avatarUrl;

        // username must be non-null, because equals is called on it.
        if (username.equals(ChatClient.getInstance().getCurrentUserName())) {
            // current user
            User user = UserStore.getUser(context);
            if(user == null){
            	// With no stored user, this returns a profile whose username is empty rather than
            	// the requested one.
            	return new EaseUser("");
            }
            nickName = user.name;
            avatarUrl = user.avatarUrl;
        } else {
            EMConversation conversation = ChatClient.getInstance().getChatManager()
                    .getConversation(username);
            String[] info = ChatMessageUtils.getLastMessageUserInfo(conversation);
            // With no conversation or no messages, the nickname stays the username and the avatar
            // is empty; otherwise either value may be null.
            if (info == null) {
                avatarUrl = "";
            } else {
                nickName = info[0];
                avatarUrl = info[1];
            }
        }

        easeUser.setAvatar(avatarUrl);
        easeUser.setNick(nickName);

        return easeUser;
    }
}

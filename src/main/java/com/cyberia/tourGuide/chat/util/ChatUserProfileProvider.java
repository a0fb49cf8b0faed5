/*
 * Gives EaseUI display names and avatars. The current user's details come from the app's saved
 * User, and anyone else's come from the newest message in the conversation with them, read through
 * ChatMessageUtil. ChatClient.init registers this provider.
 */
package com.cyberia.tourGuide.chat.util;

import android.content.Context;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.AppUtils;

public class ChatUserProfileProvider implements EaseUI.EaseUserProfileProvider {

    private Context mContext;

    public ChatUserProfileProvider(Context context) {
        mContext = context;
    }

    @Override
    public EaseUser getUser(String username) {
        EaseUser easeUser = new EaseUser(username);

        String avatar;
        String nickname;
        if (username.equals(ChatClient.getInstance().getCurrentUserID())) {
            User u = AppUtils.getUser(mContext);
            if (u == null) {
                // With no saved local user, the result is an EaseUser with an empty username and
                // no nick or avatar, not one for the requested name.
                easeUser = new EaseUser("");
                return easeUser;
            }
            nickname = u.name;
            avatar = u.avatarUrl;
        } else {
            EMConversation conversation = ChatClient.getInstance().getChatManager().getConversation(username);
            String[] str = ChatMessageUtil.getAttributeUserNicknameAvatar(conversation);
            // With no conversation or no messages, the nickname falls back to the username and the
            // avatar to ""; when messages exist but lack the attributes, both may be null.
            if (str == null) {
                nickname = username;
                avatar = "";
            } else {
                nickname = str[0];
                avatar = str[1];
            }
        }

        easeUser.setAvatar(avatar);
        easeUser.setNick(nickname);
        return easeUser;
    }
}

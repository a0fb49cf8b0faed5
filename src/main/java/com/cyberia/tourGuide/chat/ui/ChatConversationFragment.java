/*
 * Conversation list that applies the app font to its container and opens a chat when a row is
 * tapped. The nickname and avatar shown in the chat come from ChatMessageUtils' info for the last
 * message when it has any. Otherwise the peer's user name is used as the nickname and the avatar
 * is left empty.
 */
package com.cyberia.tourGuide.chat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.cyberia.tourGuide.chat.helper.ChatLauncher;
import com.cyberia.tourGuide.chat.helper.ChatMessageUtils;
import com.cyberia.tourGuide.util.FontManager;

public class ChatConversationFragment extends EaseConversationListFragment implements EaseConversationListFragment.EaseConversationListItemClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FontManager.getInstance().applyFont(container);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The listener is registered after the base view setup, with this fragment handling its
        // own item clicks.
        setConversationListItemClickListener(this);
    }


    @Override
    public void onListItemClicked(EMConversation conversation) {
        String userName = conversation.getUserName();

        // info[0] is used as the nickname and info[1] as the avatar.
        String[] info = ChatMessageUtils.getLastMessageUserInfo(conversation);
        String nick = "";
        String avatar = "";
        if (info != null) {
            nick = info[0];
            avatar = info[1];
        } else {
            nick = userName;
        }
        ChatLauncher.startChat(getActivity(), userName, nick, avatar);
    }
}

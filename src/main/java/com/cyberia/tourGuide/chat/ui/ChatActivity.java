/*
 * Hosts the chat screen: on first creation it builds a ChatFragment into fl_content, passing the
 * intent extras on as fragment arguments. After recreation it looks up the fragment the framework
 * restored. sendMenuMessage forwards menu choices to that fragment.
 */
package com.cyberia.tourGuide.chat.ui;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuideBaseActivity;

public class ChatActivity extends GuideBaseActivity {

    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // After recreation the framework restores the fragment itself; adding a new one here would
        // stack a second chat fragment.
        if (savedInstanceState == null) {
            addChatFragment();
        } else {
            chatFragment = (ChatFragment) getFragmentManager().findFragmentById(R.id.fl_content);
        }
    }

    private void addChatFragment() {
        chatFragment = new ChatFragment();
        // extra for chat
        Bundle bundle = new Bundle();
        // The intent key "im_username" is passed on under "userId", the key the chat fragment
        // reads for the peer.
        String toChatUserName = getIntent().getStringExtra("im_username");
        String thereUserAvatar = getIntent().getStringExtra("there_user_avatar");
        String thereUserNickName = getIntent().getStringExtra("im_nickname");
        // passing to ChatFragment
        bundle.putString("userId", toChatUserName);
        bundle.putInt("chatType", 1); // 单聊
        bundle.putString("im_nickname", thereUserNickName);
        bundle.putString("there_user_avatar", thereUserAvatar);

        // 聊天上下文参数extra
        bundle.putInt("EXTRA_EXT_CHAT_TYPE", getIntent().getIntExtra("EXTRA_EXT_CHAT_TYPE", 0));
        bundle.putParcelable("extra_key_route_track", getIntent().getParcelableExtra("extra_key_route_track"));
        chatFragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .add(R.id.fl_content, chatFragment).commit();
    }

    /**
     * @param menuName  菜单名称
     * @param menuId    菜单id
     */
    public void sendMenuMessage(String menuName, String menuId){
        // Depends on chatFragment having been set in onCreate by either branch.
        chatFragment.sendMessageWithMenu(menuName, menuId);
    }
}

/*
 * Builds Intents that open the chat screen or the route comment screen, putting the extras those
 * screens read under ChatConstants keys or literal names.
 */
package com.cyberia.tourGuide.chat.helper;

import android.content.Context;
import android.content.Intent;

import com.cyberia.tourGuide.activity.RouteCommentActivity;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.model.RouteDetailNew;

public class ChatLauncher {

    public static void startChat(Context context, String userName, String nickName, String avatarUrl) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatConstants.EXTRA_USERNAME, userName);
        intent.putExtra(ChatConstants.EXTRA_NICKNAME, nickName);
        // The avatar goes under EXTRA_AVATAR, not EXTRA_AVATAR_URL, which is the message-attribute
        // key.
        intent.putExtra(ChatConstants.EXTRA_AVATAR, avatarUrl);
        context.startActivity(intent);
    }

    public static void startTrackChat(Context context, MsgExtTrack track) {
        Intent intent = new Intent(context, ChatActivity.class);

        //聊天类型
        intent.putExtra(ChatConstants.EXTRA_CHAT_TYPE, ChatConstants.ChatType.TYPE_PRIVATE);
        //行程信息
        intent.putExtra(ChatConstants.EXTRA_ROUTE_TRACK, track);
        //额外聊天类型
        intent.putExtra(ChatConstants.EXTRA_EXT_CHAT_TYPE,
                ChatConstants.RouteChatType.TYPE_ROUTE_TRACK);

        // Track chats always go to the fixed IM_APP_NAME account, and no nickname or avatar extras
        // are set.
        intent.putExtra(ChatConstants.EXTRA_USERNAME, ChatConstants.IM_APP_NAME);
        context.startActivity(intent);
    }

    public static void openRouteComment(Context context, RouteDetailNew route) {
        Intent i = new Intent(context, RouteCommentActivity.class);
        // Literal key, not taken from ChatConstants; the comment screen must read the same string.
        i.putExtra("extra_key_route_detail", route);
        context.startActivity(i);
    }

}

/*
 * Builds explicit Intents and starts the chat screen or the route-comment screen, putting the
 * arguments under ChatConstant keys. A person-to-person chat carries the peer's id, nickname and
 * avatar. A route-support chat instead carries the support account as the username, plus the track
 * and the single and support-route type codes.
 */
package com.cyberia.tourGuide.chat.util;

import android.content.Context;
import android.content.Intent;

import com.cyberia.tourGuide.activity.RouteCommentActivity;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.model.RouteDetailNew;

public class Transfer {
    /**
     * Unlike the route-support path, no chat-type extras are set, so only the user id, nickname
     * and avatar travel with the Intent.
     */
    public static void startChatActivity(Context context, String toUserId, String nickName, String toUserAvatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatConstant.EXTRA_KEY_IM_USERNAME, toUserId);
        intent.putExtra(ChatConstant.EXTRA_KEY_IM_NICKNAME, nickName);
        intent.putExtra(ChatConstant.EXTRA_KEY_IM_THERE_USER_AVATAR, toUserAvatar);
        context.startActivity(intent);
    }

    public static void startRouteTrackSupportActivity(Context context, MsgExtTrack msgExtTrack) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatConstant.EXTRA_CHAT_TYPE, ChatConstant.ChatType.CHAT_TYPE_SINGLE);
        // For putExtra to accept it, MsgExtTrack has to be Serializable or Parcelable; the object
        // is carried inside the Intent, not passed by reference.
        intent.putExtra(ChatConstant.EXTRA_KEY_ROUTE_TRACK, msgExtTrack);
        intent.putExtra(ChatConstant.EXTRA_EXT_CHAT_TYPE, ChatConstant.ExtChatType.CHAT_TYPE_SUPPORT_ROUTE);
        intent.putExtra(ChatConstant.EXTRA_KEY_IM_USERNAME, ChatConstant.SUPPORT_ID);
        context.startActivity(intent);
    }

    public static void startRouteCommentActivity(Context context, RouteDetailNew data) {
        Intent intent = new Intent(context, RouteCommentActivity.class);
        // This key is a literal, not a ChatConstant entry, so the comment screen has to read
        // exactly "extra_key_route_detail".
        intent.putExtra("extra_key_route_detail", data);
        context.startActivity(intent);
    }
}

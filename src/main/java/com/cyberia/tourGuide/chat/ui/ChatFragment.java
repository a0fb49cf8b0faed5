/*
 * Chat screen that customises the base chat fragment using the arguments ChatActivity puts in. It
 * titles the bar with the peer's nickname. For chat type 1, once a user is logged in, it sends a
 * text message carrying the route track. For chat type 0 it stamps both sides' nickname and avatar
 * onto outgoing messages. Certain text messages are mapped to custom row classes through
 * ChatRowProvider. It also handles activity results for list refresh, shortcut text and file
 * sending.
 */
package com.cyberia.tourGuide.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.helper.ChatMessageUtils;
import com.cyberia.tourGuide.chat.row.MenuChatRow;
import com.cyberia.tourGuide.chat.row.ProductMessageRow;
import com.cyberia.tourGuide.chat.row.SatisfactionChatRow;
import com.cyberia.tourGuide.chat.row.TrackChatRow;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentListener {
    /**
     * These request codes are matched in onActivityResult to tell the returning screens apart.
     */
    private static final int REQUEST_CODE_FILE = 0x0b;
    public static final int REQUEST_CODE_REFRESH = 0x1a;
    // 处理文本框快捷消息
    public static final int REQUEST_CODE_SHORTCUT = 0x1b;

    /**
     * Custom row type ids run from 1 to 8; the provider returns 0 for messages that use the base
     * class's own rows.
     */
    private static final int ROW_TYPE_TRACK_SEND = 1;
    private static final int ROW_TYPE_TRACK_RECEIVE = 2;
    private static final int ROW_TYPE_SATISFACTION_SEND = 3;
    private static final int ROW_TYPE_SATISFACTION_RECEIVE = 4;
    private static final int ROW_TYPE_ORDER_SEND = 5;
    private static final int ROW_TYPE_ORDER_RECEIVE = 6;

    private static final int ROW_TYPE_MENU_SEND = 7;
    private static final int ROW_TYPE_MENU_RECEIVE = 8;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private User currentUser;
    private String targetNickname;
    private String targetAvatar;
    private MsgExtTrack routeTrack;
    /**
     * Stays 0 unless initRouteTrack reads another value; while it is 0, onSetMessageAttributes
     * adds user info to every outgoing message.
     */
    private int chatType = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a logged-in user, initRouteTrack is skipped, so chatType stays 0 and no
        // route-track message is sent.
        currentUser = UserStore.getLoginUser(getActivity());
        if (currentUser != null)
            initRouteTrack();
    }

    @Override
    protected void setUpView() {
        // Both values default to an empty string, so the title is only replaced when a nickname
        // was passed.
        targetNickname = fragmentArgs.getString("im_nickname", "");
        targetAvatar = fragmentArgs.getString("there_user_avatar", "");

        setChatFragmentListener(this);

        super.setUpView();

        titleBar.setLeftImageResource(R.drawable.ic_action_bar_back_selecter);
        if (!TextUtils.isEmpty(targetNickname)) {
            titleBar.setTitle(targetNickname);
        }
    }

    private void initRouteTrack() {
        // getInt returns 0 for a missing key, and only the value 1 loads the track and sends a
        // message as soon as the screen opens.
        chatType = fragmentArgs.getInt("EXTRA_EXT_CHAT_TYPE");
        if (chatType == 1) {
            routeTrack = fragmentArgs.getParcelable("extra_key_route_track");
            sendServiceTestMessage();
        }
    }

    /**
     * If attachTrack throws JSONException, the stack trace is printed and the message is not sent.
     */
    private void sendServiceTestMessage() {
        try {
            EMMessage ms = EMMessage.createTxtSendMessage("客服测试", toChatUsername);
            ChatMessageUtils.attachTrack(ms, routeTrack, getActivity());
            sendMessage(ms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through ChatActivity.sendMenuMessage. A non-empty menu id is sent as the attribute
     * msgtype = {"choice":{"menuid":id}}. With an empty id, or if building the JSON fails, the
     * menu name goes out as plain text.
     */
    public void sendMessageWithMenu(String menuName, String menuId) {
        EMMessage ms = EMMessage.createTxtSendMessage(menuName, toChatUsername);
        if (!TextUtils.isEmpty(menuId)) {
            try {
                JSONObject msgType = new JSONObject();
                JSONObject choice = new JSONObject();
                choice.put("menuid", menuId);

                msgType.put("choice", choice);

                ms.setAttribute("msgtype", msgType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        sendMessage(ms);
    }

    /**
     * The sender's own name and avatar are added only when a user is logged in. The peer's values
     * are always added, even when they are empty strings.
     */
    private void attachUserInfo(EMMessage message){
        if (currentUser != null) {
            message.setAttribute("im_nickname", currentUser.name);
            message.setAttribute("im_avatarUrl", currentUser.avatarUrl);
        }
        message.setAttribute("th_nickname", targetNickname);
        message.setAttribute("th_avatarUrl", targetAvatar);
    }

    /**
     * Called by the base fragment for each outgoing message; chat type 1 messages carry no user
     * info.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (chatType == 0) {
            attachUserInfo(message);
        }
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }

    private class ChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Matches the eight row type constants declared above.
            return 8;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {

            // The checks run in a fixed order and the first match wins, so a message matching
            // several predicates gets the earliest type.
            if (message.getType() == EMMessage.Type.TXT) {
                if (ChatMessageUtils.isChoiceMessage(message)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_TYPE_SATISFACTION_RECEIVE : ROW_TYPE_SATISFACTION_SEND;
                }

                if (ChatMessageUtils.isEnquiryMessage(message)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_TYPE_ORDER_RECEIVE:ROW_TYPE_ORDER_SEND;
                }

                if (ChatMessageUtils.isOrderOrTrackMessage(message)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_TYPE_TRACK_RECEIVE : ROW_TYPE_TRACK_SEND;
                }
                if (ChatMessageUtils.isTransferToKf(message)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? ROW_TYPE_MENU_RECEIVE : ROW_TYPE_MENU_SEND;
                }
            }
            // 0 tells the base adapter to use its built-in row for this message.
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // The predicates are tested in the same order as in getCustomChatRowType, so each
            // message gets the row class tied to its type. A null return leaves the row to the
            // base class.
            if (message.getType() == EMMessage.Type.TXT) {
                if (ChatMessageUtils.isChoiceMessage(message)) {
                    return new TrackChatRow(getActivity(), message, position, adapter);
                }

                if (ChatMessageUtils.isEnquiryMessage(message)) {
                    return new SatisfactionChatRow(getActivity(), message, position, adapter);
                }

                if (ChatMessageUtils.isOrderOrTrackMessage(message)) {
                    return new ProductMessageRow(getActivity(), message, position, adapter);
                }

                if (ChatMessageUtils.isTransferToKf(message)) {
                    return new MenuChatRow(getActivity(), message, position, adapter);
                }
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored for every request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REFRESH:
                    messageList.refresh();
                    break;
                case REQUEST_CODE_SHORTCUT:
                    // The shortcut content is only logged here; nothing is inserted or sent.
                    String v = data.getStringExtra("content");
                    if(!TextUtils.isEmpty(v)){
                        Logger.debug("onActivityResult REQUEST_CODE_SHORTCUT running");
                    }
                    break;
                case REQUEST_CODE_FILE: // 发送文件
                    // The URI chosen in the picker is sent as a file only when both the intent and
                    // its data are present.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }
}

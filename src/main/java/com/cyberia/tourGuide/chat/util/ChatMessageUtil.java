/*
 * Reads and writes JSON extension attributes on SDK messages. One helper recovers a peer's
 * nickname and avatar from a conversation's newest message, another attaches route-track and
 * visitor JSON to an outgoing message, and the rest classify a message by looking inside its
 * "msgtype" or "weichat" attribute. The classifiers turn the SDK and JSON exceptions they catch
 * into false instead of passing them on.
 */
package com.cyberia.tourGuide.chat.util;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.bean.MsgExtVisitor;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageUtil {

    /**
     * Returns null for a null or empty conversation; otherwise a two-element array {nickname,
     * avatar}, and either entry may be null when its attribute is missing.
     */
    public static String[] getAttributeUserNicknameAvatar(EMConversation conversation) {
        String[] str = new String[2];
        if (conversation == null) {
            return null;
        }
        List<EMMessage> all = conversation.getAllMessages();
        if (all.size() == 0) {
            return null;
        }
        // Only the newest message is consulted; earlier messages are ignored even when they carry
        // the attributes.
        EMMessage lastMsg = all.get(all.size() - 1);
        String nickname;
        String avatar;
        // On a received message the IM_ keys are read, on a sent one the TH_ keys;
        // ChatUserProfileProvider uses the result as the other party's details.
        if (lastMsg.direct() == EMMessage.Direct.RECEIVE) {
            nickname = lastMsg.getStringAttribute(ChatConstant.MSG_ATTR_KEY_IM_NICK_NAME, null);
            avatar = lastMsg.getStringAttribute(ChatConstant.MSG_ATTR_KEY_IM_USER_AVATAR_URL, null);
        } else {
            nickname = lastMsg.getStringAttribute(ChatConstant.MSG_ATTR_KEY_TH_NICK_NAME, null);
            avatar = lastMsg.getStringAttribute(ChatConstant.MSG_ATTR_KEY_TH_USER_AVATAR_URL, null);
        }
        str[0] = nickname;
        str[1] = avatar;
        return str;
    }

    /**
     * Writes "msgtype" as {"track": ...} and "weichat" as {"visitor": ...}. A JSONException from
     * the track serialisation reaches the caller. When no local user is saved, the visitor is null
     * and org.json's put drops the key, leaving "weichat" as {}.
     */
    public static void addExtRouteSupportAttribute(EMMessage msg, MsgExtTrack msgTrack, Context context) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("track", msgTrack.toJson());
        msg.setAttribute(ChatConstant.ExtMsgKey.MSGTYPE, jsonObject);

        JSONObject weichat = new JSONObject();
        weichat.put("visitor", buildVisitorJsonObject(context));
        msg.setAttribute(ChatConstant.ExtMsgKey.WEICHAT, weichat);
    }

    /**
     * Returns null when no local user is saved or when toJson fails. The user's name fills both
     * the nickname and the true name, the phone number goes into the QQ field, and company and
     * email are empty strings.
     */
    private static JSONObject buildVisitorJsonObject(Context context) {
        User u = AppUtils.getUser(context);
        JSONObject json = null;
        if (u != null) {
            MsgExtVisitor visitor = new MsgExtVisitor.Builder()
                    .setUserNickname(u.name)
                    .setTrueName(u.name)
                    .setQq(u.phone)
                    .setCompanyName("")
                    .setEmail("")
                    .buid();
            try {
                json = visitor.toJson();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static boolean isRobotMenuMessage(EMMessage message) {
        try {
            JSONObject jsonObj = message.getJSONObjectAttribute("msgtype");
            // True only when "choice" exists, is not JSON null, and is an object holding "items"
            // or "list". Any exception, such as a missing attribute or a non-object "choice", is
            // swallowed and gives false.
            return jsonObj.has("choice") && !jsonObj.isNull("choice") && (jsonObj.getJSONObject("choice").has("items") || jsonObj.getJSONObject("choice").has("list"));
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isTransferToKefuMsg(EMMessage message) {
        try {
            JSONObject jsonObj = message.getJSONObjectAttribute("weichat");
            if (jsonObj.has("ctrlType")) {
                try {
                    String type = jsonObj.getString("ctrlType");
                    // The comparison ignores case, so "transfertokfhint" also counts as a transfer
                    // hint.
                    if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("TransferToKfHint")) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isEvalMessage(EMMessage message) {
        try {
            JSONObject jsonObj = message.getJSONObjectAttribute("weichat");
            if (jsonObj.has("ctrlType")) {
                try {
                    String type = jsonObj.getString("ctrlType");
                    if (!TextUtils.isEmpty(type)) {
                        // Accepts "inviteEnquiry" or "enquiry" in any case; an empty ctrlType
                        // falls through to false.
                        return type.equalsIgnoreCase("inviteEnquiry") || type.equalsIgnoreCase("enquiry");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPictureTxtMessage(EMMessage message) {
        try {
            JSONObject jsonObj = message.getJSONObjectAttribute("msgtype");
            // addExtRouteSupportAttribute writes a "track" key, so route-support messages built
            // there are classified here as picture-text.
            return jsonObj.has("order") || jsonObj.has("track");
        } catch (HyphenateException e) {
            return false;
        }
    }
}

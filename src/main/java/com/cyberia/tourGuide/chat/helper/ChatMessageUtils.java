/*
 * Reads and writes the custom JSON attributes carried on chat messages. getLastMessageUserInfo
 * takes the peer's nickname and avatar from a conversation's newest message for
 * ChatUserProfileProvider. attachTrack writes a route-track payload and visitor details onto an
 * outgoing message. The is* checks classify messages by their msgtype and weichat attributes, and
 * they treat a failed attribute lookup as false.
 */
package com.cyberia.tourGuide.chat.helper;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.bean.UserProfile;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageUtils {

	/**
	 * 会话最近一条消息中对方的昵称和头像
	 */
	public static String[] getLastMessageUserInfo(EMConversation conversation) {
		String[] info = new String[2];
		if (conversation == null) {
			return null;
		}
		List<EMMessage> allMessages = conversation.getAllMessages();
		if (allMessages.size() == 0) {
			return null;
		}

		EMMessage emMessage = allMessages.get(allMessages.size() - 1);

		String nickNameAttributeKey;
		String avatarAttributeKey;
		// Received messages are read with the im_ keys and sent ones with the th_ keys, so both
		// directions yield the other party's details.
		if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
			nickNameAttributeKey = ChatConstants.EXTRA_NICKNAME;
			avatarAttributeKey = ChatConstants.EXTRA_AVATAR_URL;
		} else {
			nickNameAttributeKey = ChatConstants.EXTRA_TH_NICKNAME;
			avatarAttributeKey = ChatConstants.EXTRA_TH_AVATAR_URL;
		}

		String nickName = emMessage.getStringAttribute(
				nickNameAttributeKey, null);
		String avatar = emMessage.getStringAttribute(avatarAttributeKey, null);

		// Either element may be null when its attribute is absent, because null is the default
		// passed in.
		info[0] = nickName;
		info[1] = avatar;
		return info;
	}

	/**
	 * 行程信息
	 */
	public static void attachTrack(EMMessage message, MsgExtTrack track, Context context)
			throws JSONException {
		JSONObject msgtype = new JSONObject();
		// The msgtype attribute becomes {"track": ...}, which isOrderOrTrackMessage later
		// recognises.
		msgtype.put("track", track.toJson());
		message.setAttribute(ChatConstants.WeichatConstants.MSG_TYPE_KEY,
				msgtype);

		JSONObject weichat = new JSONObject();
		// With no stored user the visitor is null, and org.json's put with a null value leaves the
		// key out, so weichat is then an empty object.
		weichat.put("visitor", buildVisitorJson(context));
		message.setAttribute(ChatConstants.WeichatConstants.WEICHAT_KEY,
				weichat);
	}

	/**
	 * 访客信息
	 */
	private static JSONObject buildVisitorJson(Context context) {
		JSONObject visitor = null;

		User user = UserStore.getUser(context);
		if (user != null) {
			UserProfile.Builder builder = new UserProfile.Builder();
			// Both nickname and true name come from user.name, the phone number fills the qq
			// field, and company and description are sent empty.
			UserProfile profile = builder.setUserNickname(user.name).setTrueName(user.name)
					.setQq(user.phone).setCompanyName("").setDescription("").build();
			try {
				// A serialisation failure is printed and leaves visitor null, the same result as
				// having no user.
				visitor = profile.toJson();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return visitor;
	}

	/**
	 * 是否为选择类的消息
	 */
	public static boolean isChoiceMessage(EMMessage message) {
		// Catching every Exception makes a missing attribute, a null result or a non-object choice
		// all return false.
		try {
			JSONObject jsonObject = message
					.getJSONObjectAttribute(ChatConstants.WeichatConstants.MSG_TYPE_KEY);
			// True only when choice is a non-null object that holds an items or list key, whatever
			// their values.
			if (jsonObject.has("choice") && !jsonObject.isNull("choice")) {
				JSONObject choice = jsonObject.getJSONObject("choice");
				if (choice.has("items") || choice.has("list")) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 是否为订单或行程消息
	 */
	public static boolean isOrderOrTrackMessage(EMMessage message) {
		try {
			JSONObject jsonObject = message
					.getJSONObjectAttribute(ChatConstants.WeichatConstants.MSG_TYPE_KEY);
			// The key only has to be present; a message built by attachTrack matches through its
			// track key.
			if (jsonObject.has("order") || jsonObject.has("track")) {
				return true;
			}
		} catch (HyphenateException e) {
		}
		return false;
	}

	/**
	 * 判断是否为转接人工消息
	 */
	public static boolean isTransferToKf(EMMessage message) {
		try {
			JSONObject jsonObject = message
					.getJSONObjectAttribute(ChatConstants.WeichatConstants.WEICHAT_KEY);
			if (jsonObject.has("ctrlType")) {
				try {
					String controlType = jsonObject.getString("ctrlType");
					// Compared case-insensitively, so "transfertokfhint" also matches.
					if (!TextUtils.isEmpty(controlType)
							&& controlType.equalsIgnoreCase("TransferToKfHint")) {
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

	/**
	 * 判断是否为满意度评价消息
	 */
	public static boolean isEnquiryMessage(EMMessage message) {
		try {
			JSONObject jsonObject = message
					.getJSONObjectAttribute(ChatConstants.WeichatConstants.WEICHAT_KEY);
			if (jsonObject.has("ctrlType")) {
				try {
					String controlType = jsonObject.getString("ctrlType");
					if (!TextUtils.isEmpty(controlType)) {
						// Either of two control types counts, compared case-insensitively, so
						// "ENQUIRY" returns true.
						if (controlType.equalsIgnoreCase("inviteEnquiry")
								|| controlType.equalsIgnoreCase("enquiry")) {
							return true;
						}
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
}

/*
 * Holds the shared keys for Intent extras and message attributes used by ChatLauncher and
 * ChatMessageUtils, plus integer codes for kinds of chat.
 */
package com.cyberia.tourGuide.chat.helper;

public class ChatConstants {
	public static final String EXTRA_USERNAME = "im_username";
	public static final String EXTRA_NICKNAME = "im_nickname";
	/**
	 * Key for the avatar extra set by ChatLauncher.startChat; message attributes use
	 * EXTRA_AVATAR_URL instead.
	 */
	public static final String EXTRA_AVATAR = "there_user_avatar";

	// 微客服
	public static final String EXTRA_NICKNAME_DUP = "im_nickname";
	public static final String EXTRA_AVATAR_URL = "im_avatarUrl";
	public static final String EXTRA_TH_NICKNAME = "th_nickname";
	public static final String EXTRA_TH_AVATAR_URL = "th_avatarUrl";
	/**
	 * Holds a RouteChatType code such as TYPE_ROUTE_TRACK, separate from the ChatType code stored
	 * under EXTRA_CHAT_TYPE.
	 */
	public static final String EXTRA_EXT_CHAT_TYPE = "EXTRA_EXT_CHAT_TYPE";
	public static final String IM_APP_NAME = "travelDeskIM";

	public static final String EXTRA_CHAT_TYPE = "chatType";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_ROUTE_TRACK = "extra_key_route_track";

	public class ChatType {
		public static final int TYPE_PRIVATE = 1;

		public static final int TYPE_GROUP = 2;

		public static final int TYPE_CHATROOM = 3;
	}

	public class RouteChatType {
		// 发送线路反应行程信息
		public static final int TYPE_ROUTE_TRACK = 1;
	}

	public class WeichatConstants {
		/**
		 * Attribute key under which attachTrack stores visitor data and from which the ctrlType
		 * checks read.
		 */
		public static final String WEICHAT_KEY = "weichat";

		// 扩展字段
		public static final String MSG_TYPE_KEY = "msgtype";
	}
}

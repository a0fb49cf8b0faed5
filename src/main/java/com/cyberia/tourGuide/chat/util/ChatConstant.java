/*
 * Shared string keys and int codes for Intent extras and for message extension attributes, so the
 * code that writes chat intents and messages and the code that reads them use the same names.
 */
package com.cyberia.tourGuide.chat.util;

public class ChatConstant {

	public final static String EXTRA_KEY_IM_USERNAME = "im_username";
	public final static String EXTRA_KEY_IM_NICKNAME = "im_nickname";

	public final static String EXTRA_KEY_IM_THERE_USER_AVATAR = "there_user_avatar";

	/**
	 * Holds the same string as EXTRA_KEY_IM_NICKNAME, but this one names a message attribute; the
	 * IM_ keys are read on received messages and the TH_ keys on sent ones.
	 */
	public final static String MSG_ATTR_KEY_IM_NICK_NAME = "im_nickname";
	public final static String MSG_ATTR_KEY_IM_USER_AVATAR_URL = "im_avatarUrl";
	public final static String MSG_ATTR_KEY_TH_NICK_NAME = "th_nickname";
	public final static String MSG_ATTR_KEY_TH_USER_AVATAR_URL = "th_avatarUrl";

	public final static String EXTRA_CHAT_TYPE = "chatType";

	/**
	 * Transfer uses this as the chat partner username for route-support chats.
	 */
	public final static String SUPPORT_ID = "jiekeIM";

	public class ChatType {
		public static final int CHAT_TYPE_SINGLE = 1;
		public static final int CHAT_TYPE_GROUP = 2;
		public static final int CHAT_TYPE_CHAT_ROOM = 3;
	}


	public final static String EXTRA_EXT_CHAT_TYPE = "EXTRA_EXT_CHAT_TYPE";

	public class ExtChatType {
		public static final int CHAT_TYPE_SUPPORT_ROUTE = 1;
	}

	public final static String EXTRA_KEY_ROUTE_TRACK = "extra_key_route_track";

	public class ExtMsgKey {
		/**
		 * addExtRouteSupportAttribute sets attributes under these names, and ChatMessageUtil's
		 * checks read the same literal strings.
		 */
		public static final String MSGTYPE = "msgtype";
		public static final String WEICHAT = "weichat";
	}
}

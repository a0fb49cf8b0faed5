// Stand-in for EaseUI's EaseCustomChatRowProvider: lets the chat screen draw some messages with its own rows.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {

    /** How many custom row types there are; types run from 1 to this count. */
    int getCustomChatRowTypeCount();

    /** The custom row type of the message, or 0 for the plain row. */
    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

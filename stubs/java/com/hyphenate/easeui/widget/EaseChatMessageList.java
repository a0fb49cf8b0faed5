// Stand-in for EaseUI's EaseChatMessageList: a plain list of one conversation's messages, with custom rows
// from the chat screen's row provider and a text row for the rest; showing them marks them read.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Is itself the ListView here; EaseUI's version is a layout that wraps its list together with a
 * pull-to-load refresh view.
 */
public class EaseChatMessageList extends ListView {

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private String username;
    private EaseCustomChatRowProvider rowProvider;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (rowProvider != null ? rowProvider.getCustomChatRowTypeCount() : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return rowProvider != null ? rowProvider.getCustomChatRowType(messages.get(position)) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            if (getItemViewType(position) > 0) {
                EaseChatRow row = rowProvider.getCustomChatRow(message, position, this);
                if (row != null) {
                    row.setUpView();
                    return row;
                }
            }
            TextView text = new TextView(getContext());
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            text.setText(String.valueOf(message.getBody()));
            return text;
        }
    };

    public EaseChatMessageList(Context context) {
        super(context);
    }

    /** Binds the list to the conversation with the user; the row provider may be null. */
    public void init(String username, EaseCustomChatRowProvider rowProvider) {
        this.username = username;
        this.rowProvider = rowProvider;
        setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Each refresh marks the whole conversation read, so opening the chat screen or
            // sending from it clears its unread count.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            setSelection(messages.size() - 1);
        }
    }
}

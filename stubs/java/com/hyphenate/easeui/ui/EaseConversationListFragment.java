// Stand-in for EaseUI's EaseConversationListFragment: a plain list of the in-memory conversations (name and last
// message); a framework Fragment, as its host uses getFragmentManager().
package com.hyphenate.easeui.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final List<EMConversation> conversations = new ArrayList<EMConversation>();
    private ListView conversationListView;
    private EaseConversationListItemClickListener listItemClickListener;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            EMConversation conversation = conversations.get(position);
            List<EMMessage> messages = conversation.getAllMessages();
            String last = messages.isEmpty() ? "" : String.valueOf(messages.get(messages.size() - 1).getBody());
            row.setText(displayName(conversation.getUserName()) + "\n" + last);
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationListView = new ListView(inflater.getContext());
        return conversationListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void initView() {
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversations.get(position));
                }
            }
        });
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    public void refresh() {
        conversations.clear();
        // Conversations keep the chat manager's order; EaseUI's list sorts them by the time of
        // their last message.
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations());
        adapter.notifyDataSetChanged();
    }

    private static String displayName(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(username) : null;
        return user != null && user.getNick() != null && user.getNick().length() > 0 ? user.getNick() : username;
    }
}

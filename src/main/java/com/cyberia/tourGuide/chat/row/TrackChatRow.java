/*
 * A received menu row: it reads the "choice" object inside the message's "msgtype" attribute,
 * shows its title and adds one tappable line for each entry. Each line's listener sends that entry
 * back as a quick reply. Bad or missing JSON is only logged, so the row can end up showing a title
 * and fewer lines than it should.
 */
package com.cyberia.tourGuide.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.cyberia.tourGuide.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单消息: the title of the "choice" in msgtype and one line per choice; tapping a line sends it
 * back through the chat screen.
 */
public class TrackChatRow extends EaseChatRow {

    TextView titleView;
    LinearLayout menuLayout;

    public TrackChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_received_menu, this);
    }

    @Override
    protected void onFindViewById() {
        titleView = (TextView) findViewById(R.id.tv_chatcontent);
        menuLayout = (LinearLayout) findViewById(R.id.ll_layout);
    }

    @Override
    protected void onUpdateView() {
    }

    /**
     * "items" entries carry a name and a menu id, sent together; "list" entries are plain texts.
     */
    @Override
    protected void onSetUpView() {
        // The same row can be set up again, so the old lines are cleared first; without this they
        // would pile up on each pass.
        menuLayout.removeAllViews();
        try {
            // Throws HyphenateException when the attribute is missing; that is caught at the end
            // of the method and nothing is shown.
            JSONObject choice = message.getJSONObjectAttribute("msgtype").getJSONObject("choice");
            titleView.setText(choice.optString("title"));
            // When both "items" and "list" are present, only "items" is used.
            if (choice.has("items")) {
                JSONArray items = choice.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    // A missing "name" or "id" throws and stops the loop, and the lines already
                    // added stay on screen.
                    String name = item.getString("name");
                    addMenuItem(name).setOnClickListener(
                            new QuickReplyWithTextClickListener(this, name, item.getString("id")));
                }
            } else {
                // With neither array present this throws after the title has been set, so only the
                // title shows.
                JSONArray list = choice.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    String text = list.getString(i);
                    addMenuItem(text).setOnClickListener(new QuickReplyClickListener(this, text));
                }
            }
        } catch (HyphenateException | JSONException e) {
            e.printStackTrace();
        }
    }

    private TextView addMenuItem(String text) {
        TextView itemView = new TextView(context);
        // Turns 6 dp into pixels; at a density of 2.0 that is 12 px above and below each line.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        itemView.setPadding(0, padding, 0, padding);
        itemView.setText(text);
        menuLayout.addView(itemView);
        return itemView;
    }

    @Override
    protected void onBubbleClick() {
    }
}

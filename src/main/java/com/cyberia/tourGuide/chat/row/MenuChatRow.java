/*
 * A received row for the prompt to move to a human agent: it shows the message text, and a tap on
 * the button sends the button's own label back through the chat screen. The views are found in
 * onFindViewById and then used in onSetUpView, so the lookup has to run before the setup.
 */
package com.cyberia.tourGuide.chat.row;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.ui.ChatActivity;

/**
 * 转人工客服提示: the hint's text and a button whose text is sent back to ask for a human agent.
 */
public class MenuChatRow extends EaseChatRow {

    TextView contentView;
    Button actionView;

    public MenuChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_received_transfertokefu, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        actionView = (Button) findViewById(R.id.btn_transfer);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Casts the body to a text body, so a row built for any other body type throws
        // ClassCastException here.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        actionView.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * The reply is the button's current label, so changing that label in the layout changes what
     * is sent. The cast needs the row's context to be a ChatActivity.
     */
    void onActionClick() {
        ((ChatActivity) context).sendMenuMessage(actionView.getText().toString(), null);
    }

    @Override
    protected void onBubbleClick() {
    }
}

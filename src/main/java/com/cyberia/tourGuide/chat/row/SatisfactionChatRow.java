/*
 * A received row that invites the user to rate the service: it shows the invitation's text and
 * wires its button to the rating screen. The views found in onFindViewById are needed by
 * onSetUpView, so the lookup must come first.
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

/**
 * 满意度评价邀请: the invitation's text and a button that opens SatisfactionActivity for it.
 */
public class SatisfactionChatRow extends EaseChatRow {

    TextView contentView;
    Button evaluateButton;

    public SatisfactionChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.em_row_received_satisfaction, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        evaluateButton = (Button) findViewById(R.id.btn_eval);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Assumes a text body; a message with any other body type makes this cast fail.
        contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        // The listener is handed the row itself, so it can reach this row's message when it is
        // tapped.
        evaluateButton.setOnClickListener(new SatisfactionClickListener(this));
    }

    @Override
    protected void onBubbleClick() {
    }
}

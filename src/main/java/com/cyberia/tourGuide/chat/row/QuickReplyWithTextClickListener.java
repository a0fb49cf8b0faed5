/*
 * On click, passes both captured strings, the text and the sub-text, to
 * ChatActivity.sendMenuMessage. The row's context must be a ChatActivity, otherwise the cast
 * throws ClassCastException.
 */
package com.cyberia.tourGuide.chat.row;

import android.view.View;

import com.cyberia.tourGuide.chat.ui.ChatActivity;

class QuickReplyWithTextClickListener implements View.OnClickListener {
    final TrackChatRow row;
    final String text, subText;

    QuickReplyWithTextClickListener(TrackChatRow row, String text, String subText) {
        this.row = row;
        this.text = text;
        this.subText = subText;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity)this.row.context).sendMenuMessage(text, subText);
    }
}

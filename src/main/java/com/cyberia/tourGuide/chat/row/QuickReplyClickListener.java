/*
 * On click, sends the captured quick-reply text as a menu message with no sub-text. The row's
 * context must be a ChatActivity, or the cast throws ClassCastException.
 */
package com.cyberia.tourGuide.chat.row;

import android.view.View;

import com.cyberia.tourGuide.chat.ui.ChatActivity;

class QuickReplyClickListener implements View.OnClickListener {
    final TrackChatRow row;
    final String text;

    QuickReplyClickListener(TrackChatRow row, String text) {
        this.row = row;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity)this.row.context).sendMenuMessage(this.text, null);
    }
}

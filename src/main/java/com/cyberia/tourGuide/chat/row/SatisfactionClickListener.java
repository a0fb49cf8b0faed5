/*
 * On click, opens SatisfactionActivity for a result and passes the row message's id in the "msgId"
 * extra. The row's context must be an Activity. The result comes back to that Activity's
 * onActivityResult under request code 26.
 */
package com.cyberia.tourGuide.chat.row;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyberia.tourGuide.chat.ui.SatisfactionActivity;

class SatisfactionClickListener implements View.OnClickListener {
    final SatisfactionChatRow row;
    SatisfactionClickListener(SatisfactionChatRow row) {
        this.row = row;
    }
    @Override
    public void onClick(View v) {
        ((Activity) row.context).startActivityForResult(
                new Intent(row.context, SatisfactionActivity.class).putExtra("msgId", row.message.getMsgId()), 26);
    }
}

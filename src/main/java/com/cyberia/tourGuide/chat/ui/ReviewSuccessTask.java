/*
 * Runs on the UI thread after a review message is sent. It dismisses the progress dialog, removes
 * the review message from the conversation, shows a success toast, sets RESULT_OK and finishes the
 * activity.
 */
package com.cyberia.tourGuide.chat.ui;

import android.app.Activity;
import android.widget.Toast;

import com.cyberia.tourGuide.chat.helper.ChatClient;

class ReviewSuccessTask implements Runnable{

    final MessageSendCallback callback;

    ReviewSuccessTask(MessageSendCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        if (null != callback.owner.activity.progressDialog
                && callback.owner.activity.progressDialog.isShowing()) {
            callback.owner.activity.progressDialog.dismiss();
        }

        // The conversation is looked up by the original message's sender, and the message removed
        // is the one identified by the review message's id.
        ChatClient.getInstance().getChatManager().getConversation(callback.originMessage.getFrom()).removeMessage(callback.reviewMessage.getMsgId());

        Toast.makeText(callback.owner.activity.getApplicationContext(), "评价成功", Toast.LENGTH_SHORT).show();

        callback.owner.activity.setResult(Activity.RESULT_OK);
        callback.owner.activity.finish();
    }
}

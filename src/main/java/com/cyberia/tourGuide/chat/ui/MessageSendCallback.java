/*
 * Send callback for a review message. onSuccess and onError post ReviewSuccessTask or
 * ReviewFailureTask to the owning activity with runOnUiThread, so dialog, toast and finish calls
 * run on the main thread. Progress updates are ignored. It keeps the original and review messages
 * for the success task.
 */
package com.cyberia.tourGuide.chat.ui;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

class MessageSendCallback implements EMCallBack {

    final SatisfactionActivity.ReviewContext owner;

    final EMMessage originMessage;
    final EMMessage reviewMessage;

    MessageSendCallback(SatisfactionActivity.ReviewContext owner, EMMessage originMessage, EMMessage reviewMessage){
        this.owner = owner;
        this.originMessage = originMessage;
        this.reviewMessage = reviewMessage;
    }

    @Override
    public void onSuccess() {
        owner.activity.runOnUiThread(new ReviewSuccessTask(this));
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onError(int i, String s) {
        owner.activity.runOnUiThread(new ReviewFailureTask(this));
    }
}

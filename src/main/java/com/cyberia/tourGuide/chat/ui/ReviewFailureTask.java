/*
 * Runs on the UI thread after a review message fails to send. It dismisses the activity's progress
 * dialog if it is showing and shows the failure toast. The activity is not finished.
 */
package com.cyberia.tourGuide.chat.ui;

import android.widget.Toast;

import com.cyberia.tourGuide.R;

class ReviewFailureTask implements Runnable {

    final MessageSendCallback callback;

    ReviewFailureTask(MessageSendCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        if (null != callback.owner.activity.progressDialog
                && callback.owner.activity.progressDialog.isShowing()) {
            callback.owner.activity.progressDialog.dismiss();
        }
        Toast.makeText(callback.owner.activity.getApplicationContext(), R.string.tip_request_fail,
                Toast.LENGTH_SHORT).show();
    }
}

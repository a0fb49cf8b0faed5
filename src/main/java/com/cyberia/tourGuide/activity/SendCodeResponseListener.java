/*
 * On a send-code response, hides the progress bar and starts a once-per-second resend countdown
 * from the server's nextSendDelay. CountdownTask posts each tick to the activity's handler, which
 * updates the button and cancels the timer at zero.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import java.util.Timer;

import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.util.Logger;

class SendCodeResponseListener implements com.android.volley.Response.Listener<SendDelayInfo> {

    final ForgetPasswordActivity activity;

    SendCodeResponseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SendDelayInfo response) {
        startResendCountdown(response);
    }

    public void startResendCountdown(SendDelayInfo response) {
        activity.progressBar.setVisibility(View.GONE);
        Logger.info("onResponse, response nextSendDelay: " + response.nextSendDelay);
        // Converts milliseconds to whole seconds by integer division: 60000 gives 60, and 59999
        // gives 59.
        activity.countdown = response.nextSendDelay / 1000;//倒计时
        CountdownTask task = new CountdownTask(this);
        // Any earlier timer is stopped before a new one is made, so a repeated send does not leave
        // two tasks ticking on the same counter.
        if (activity.timer != null) {
            activity.timer.purge();// 将所有标记为取消的任务从计时器的任务队列中删除
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        // The first tick comes after one second, then one every second. With countdown at 60, the
        // button shows 60 down to 1, and the tick carrying 0 restores the resend text.
        activity.timer.schedule(task, 1000, 1000);
    }


}

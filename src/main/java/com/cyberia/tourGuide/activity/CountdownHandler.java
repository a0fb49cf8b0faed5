/*
 * Handler that turns countdown ticks into send-button updates on the forget-password screen. Each
 * message's what field carries the seconds left.
 */
package com.cyberia.tourGuide.activity;

import android.os.Handler;
import android.os.Message;

import com.cyberia.tourGuide.R;

class CountdownHandler extends Handler {

    final ForgetPasswordActivity activity;

    CountdownHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the looper of the thread that built the handler, so Timer ticks from CountdownTask
     * reach the button there. A count above zero shows the countdown text; zero or below
     * re-enables the button and cancels the timer.
     */
    public void handleMessage(Message msg) {
        int secondsLeft = msg.what;
        if (secondsLeft > 0) {
            activity.sendValidCode.setText(activity.getString(R.string.register_btn_count_time, msg.what));

        } else {
            activity.sendValidCode.setEnabled(true);
            activity.sendValidCode.setText(R.string.register_btn_security_code_resend);
            activity.timer.cancel();
        }
    }
}

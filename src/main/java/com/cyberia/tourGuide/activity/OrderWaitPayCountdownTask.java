/*
 * Countdown tick for OrderWaitPayActivity's payment timeout, run on a Timer thread. Each run posts
 * a Message to the activity's timerHandler instead of touching views directly, so the UI work
 * happens on that handler's thread.
 */
package com.cyberia.tourGuide.activity;

import android.os.Message;

import java.util.TimerTask;

class OrderWaitPayCountdownTask extends TimerTask {
    final OrderWaitPayActivity activity;

    OrderWaitPayCountdownTask(OrderWaitPayActivity orderWaitPayActivity) {
        this.activity = orderWaitPayActivity;
    }

    @Override
    public void run() {
        Message PMessage = Message.obtain();
        // At zero or below, what=0 reports expiry and both the timer and this task are cancelled.
        // Otherwise 1000 ms is subtracted (for example, 5000 becomes 4000) and what=1 carries the
        // new remaining time.
        if (this.activity.payTimeoutMillis <= 0) {
            PMessage.obj = this.activity.payTimeoutMillis;
            PMessage.what = 0;
            this.activity.countDownTimer.cancel();
            this.activity.countDownTask.cancel();
        } else {
            this.activity.payTimeoutMillis -= 1000;
            PMessage.obj = this.activity.payTimeoutMillis;
            PMessage.what = 1;
        }
        this.activity.timerHandler.sendMessage(PMessage);
    }
}

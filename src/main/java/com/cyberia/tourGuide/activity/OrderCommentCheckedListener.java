/*
 * Changes the label of OrderCommentActivity's submit button when a compound button is toggled:
 * checked shows the tell_guide text and unchecked shows the submit_comment text.
 */
package com.cyberia.tourGuide.activity;

import android.widget.CompoundButton;

import com.cyberia.tourGuide.R;

class OrderCommentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderCommentActivity activity;

    OrderCommentCheckedListener(OrderCommentActivity orderCommentActivity) {
        this.activity = orderCommentActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Both branches set the text, so the label follows the current checked state however often
        // it is toggled.
        if (checked) {
            this.activity.submitCommentBtn.setText(this.activity.getResources().getString(R.string.tell_guide));
        } else {
            this.activity.submitCommentBtn.setText(this.activity.getResources().getString(R.string.submit_comment));
        }
    }
}

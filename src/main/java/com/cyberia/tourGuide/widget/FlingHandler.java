/*
 * Steps a PickerView's scrollOffset toward zero by 2 per message and invalidates after each step
 * so the picker redraws. Once the offset is within 2 of zero it is snapped to zero; if a scroll
 * task is running, that task is cancelled and cleared and onScrollStopped fires.
 */
package com.cyberia.tourGuide.widget;

import android.os.Handler;
import android.os.Message;

class FlingHandler extends Handler {
    final PickerView picker;

    FlingHandler(PickerView paramOptionsPickerView) {
        this.picker = paramOptionsPickerView;
    }

    public void handleMessage(Message paramMessage) {
        if (Math.abs(this.picker.scrollOffset) < 2.0F) {
            this.picker.scrollOffset = 0.0F;
            if (this.picker.scrollTask != null) {
                this.picker.scrollTask.cancel();
                this.picker.scrollTask = null;
                this.picker.onScrollStopped();
            }
            this.picker.invalidate();
        } else {
            PickerView localOptionsPickerView = this.picker;
            // Subtracts the offset's sign times 2, e.g. 7 becomes 5 and -7 becomes -5.
            localOptionsPickerView.scrollOffset -= this.picker.scrollOffset / Math.abs(this.picker.scrollOffset) * 2.0F;
            this.picker.invalidate();
        }
    }
}

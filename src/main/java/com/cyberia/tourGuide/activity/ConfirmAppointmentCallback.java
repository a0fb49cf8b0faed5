/*
 * Holds the appointment choices (list, date, time slot and remark) while the confirm dialog is
 * open. Only the right button passes them to the activity's applyDateSelection, and the left
 * button does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

import java.util.Date;
import java.util.List;

class ConfirmAppointmentCallback implements ConfirmDialog.Callback {
    final GuideAppointmentActivity activity;
    final List list;
    final Date date;
    final String timeSlot;
    final String remark;

    ConfirmAppointmentCallback(GuideAppointmentActivity guideappointmentactivity,
                               List list, Date date, String timeSlot, String remark) {
        activity = guideappointmentactivity;
        this.list = list;
        this.date = date;
        this.timeSlot = timeSlot;
        this.remark = remark;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        activity.applyDateSelection(list, date, timeSlot, remark);
    }
}

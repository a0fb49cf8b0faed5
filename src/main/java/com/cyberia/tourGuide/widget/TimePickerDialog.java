/*
 * Shows a bottom-left, full-width dialog with an hour wheel from 00 to 23 and a minute wheel
 * stepped by an interval, and reports the confirmed time as two labels joined by a colon. Both
 * wheels call onValueChanged, which writes the chosen text into values[0] or values[1]. Confirm
 * joins these and hands the string to the listener; Cancel only closes. setTime moves both wheels
 * to a given time, rounding minutes down to the interval. The dialog is built and shown from the
 * constructor, so later setters act on a visible dialog.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog implements View.OnClickListener, PickerView.OnValueChangeListener {

    BaseDialog2 dialog;
    private PickerView hourPicker;
    private PickerView minutePicker;
    private Context context;
    // What the pickers show before setTime or a turn: their first items.
    private String[] values = {"00", "00"};
    private TextView titleView;
    private String currentTime;

    private TimeSelectedListener listener;

    /**
     * Uses a 15-minute step, giving 00, 15, 30 and 45.
     */
    public TimePickerDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * timeInterval is stored before the dialog is built so that setTime rounds to the same step
     * the minute wheel shows. It must be positive, because fillPicker advances by it and setTime
     * divides by it.
     */
    public TimePickerDialog(Context context,int timeInterval) {
        this.context = context;
        this.interval = timeInterval;
        initDialogWithInterval(timeInterval);
    }

    private void initDialog() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        FontManager.getInstance().applyFont(contentView);
        hourPicker = ((PickerView) contentView.findViewById(R.id.pv_hour));
        minutePicker = ((PickerView) contentView.findViewById(R.id.pv_minute));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        titleView = ((TextView) contentView.findViewById(R.id.title));

        fillPicker(hourPicker, 24, 1);
        // Set here rather than in the constructor; setTime divides by it, so it must match the
        // minute wheel's step.
        interval = 15;

        fillPicker(minutePicker, 60, interval);
        hourPicker.setOnValueChangeListener(this);
        minutePicker.setOnValueChangeListener(this);

        dialog = new BaseDialog2(context, contentView);
        dialog.setGravity3(Gravity.LEFT | Gravity.BOTTOM);
        dialog.setFullWidth(true);

        dialog.show();
    }

    private void initDialogWithInterval(int timeInterval) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        FontManager.getInstance().applyFont(contentView);
        hourPicker = ((PickerView) contentView.findViewById(R.id.pv_hour));
        minutePicker = ((PickerView) contentView.findViewById(R.id.pv_minute));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        titleView = ((TextView) contentView.findViewById(R.id.title));

        fillPicker(hourPicker, 24, 1);

        fillPicker(minutePicker, 60, timeInterval);
        hourPicker.setOnValueChangeListener(this);
        minutePicker.setOnValueChangeListener(this);

        dialog = new BaseDialog2(context, contentView);
        dialog.setGravity3(Gravity.LEFT | Gravity.BOTTOM);
        dialog.setFullWidth(true);

        dialog.show();
    }

    /**
     * Minute step, used both to fill the minute wheel and to round in setTime.
     */
    private int interval;

    /**
     * Builds zero-padded labels from 0 up to, but not including, maxValue; e.g. maxValue 60 with
     * interval 20 gives 00, 20, 40.
     */
    private void fillPicker(PickerView picker, int maxValue, int interval) {
        List<String> values = new ArrayList<String>();

        for (int i = 0; i < maxValue; i+= interval) {
            String text = (i < 10) ? "0" + i : i + "";
            values.add(text);
        }

        picker.setData(values);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Expects numeric hour and minute parts separated by a colon.
     */
    public void setTime(String time) {
        values = time.split(":");
        currentTime = time;
        String hour = "08", min = "00";
        // An empty time selects hour 08 and leaves values as 08 and 00 for a confirm.
        if (TextUtils.isEmpty(time)){
            values = new String[] {hour, min};
            hourPicker.setSelectedItem("08");
            minutePicker.setSelectedItem("");
        } else {
            hour = time.split(":")[0];
            min = time.split(":")[1];

            // Single-digit hours get a leading zero, so both "8" and "08" become "08".
            hour = Integer.parseInt(hour) < 10 ? "0" + Integer.parseInt(hour) : hour;

            // Rounds minutes down to the step: with interval 15, "37" gives 37/15 = 2, so x = 30
            // and "30" is selected; "05" gives 0 and "00".
            int i = Integer.parseInt(min)/interval;

            int x = i*interval;
            min = x + "";

            if (x < 10) {
                min = "0" + min;
            }

            hourPicker.setSelectedItem(hour);
            minutePicker.setSelectedItem(min);
        }
    }

    public void setOnTimeSelectedListener(TimeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChanged(View view, String value) {
        // Dispatches on the view id, so the wheels must keep the ids pv_hour and pv_minute.
        switch (view.getId()) {
            case R.id.pv_hour:
                values[0] = value;
                break;
            case R.id.pv_minute:
                values[1] = value;
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_confirm:
                // The listener must be set before Confirm is pressed; the result is the two stored
                // labels joined, e.g. "09:45".
                listener.onTimeSelected(values[0] + ":" + values[1]);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Receives the time as the hour and minute labels joined by a colon.
     */
    public interface TimeSelectedListener {
        void onTimeSelected(String time);
    }
}

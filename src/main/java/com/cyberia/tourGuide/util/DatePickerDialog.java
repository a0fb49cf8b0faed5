/*
 * Builds an alert dialog holding a date picker above a 24-hour time picker, both seeded from the
 * calendar; OK copies the picks back into that calendar and reports it, Cancel leaves it
 * untouched. The calendar is kept between shows, so a second show opens at the last picked moment.
 */
package com.cyberia.tourGuide.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a date and a time of day. The picked moment goes to the activity that showed the dialog
 * (a DatePickerListener) as "yyyy年MM月dd日 HH:mm" text, with the request code of show and its
 * milliseconds, and into the attached TextView.
 */
public class DatePickerDialog {
    private final Activity activity;
    private final String title;
    /**
     * Holds the initial moment until the first OK, then the last confirmed one.
     */
    private final Calendar calendar = Calendar.getInstance();
    private TextView attachedView;

    public interface DatePickerListener {
        void onDatePicked(String date, int requestCode, double millis);
    }

    /** mode: callers pass 0, a date with a time of day. */
    public DatePickerDialog(Activity activity, String title, long initialMillis, int mode) {
        this.activity = activity;
        this.title = title;
        calendar.setTimeInMillis(initialMillis);
    }

    public void attachTo(TextView view) {
        attachedView = view;
    }

    /**
     * owner receives the result and may differ from the activity the dialog was built with, which
     * only supplies the views' context.
     */
    public void show(final Activity owner, final int requestCode) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(activity);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        content.addView(datePicker);
        content.addView(timePicker);

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Seconds are zeroed here and milliseconds on the next line, so the
                        // reported millis fall on a whole minute: picking 09:05 reports a time
                        // ending in :05:00.000.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        onPicked(owner, requestCode);
                    }
                })
                .show();
    }

    private void onPicked(Activity owner, int requestCode) {
        // The text omits seconds, matching the zeroed calendar; the formatter uses the default
        // time zone, as the calendar does.
        String text = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(calendar.getTime());
        if (attachedView != null) {
            attachedView.setText(text);
        }
        // An owner that does not implement DatePickerListener gets nothing, so only the attached
        // view, if any, shows the result.
        if (owner instanceof DatePickerListener) {
            ((DatePickerListener) owner).onDatePicked(text, requestCode, calendar.getTimeInMillis());
        }
    }
}

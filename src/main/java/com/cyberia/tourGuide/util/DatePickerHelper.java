package com.cyberia.tourGuide.util;

/**
 * Holds the callback that the time-management screen implements for a picked time.
 */
public class DatePickerHelper {

    public interface DatePickerListener {
        /** time is "yyyy年MM月dd日 HH:mm"; timeType 0 is the start time, 1 the end time. */
        void onTimeSelected(String time, int timeType, double millis);
    }
}

/*
 * Extends GuiderDateDialog so the user can toggle several days, keeping two sets of date strings
 * instead of one selection. Each calendar pick is matched against the service date list by its
 * yyyy-MM-dd prefix. A match toggles the full service date string in selectedDates, and any other
 * day toggles a timestamp in selectedTimes. Showing the dialog clears both sets, and confirm hands
 * copies of them to the RangeSelectListener.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.GuiderServiceDate;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.TourUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RangeDateDialog extends GuiderDateDialog {

    private RangeSelectListener rangeListener;
    private Set<String> selectedDates;
    private Set<String> selectedTimes;
    private List<GuiderServiceDate> serviceDates;

    public RangeDateDialog(Context context) {
        super(context);
        // Both constructors create the sets, so onClick "sure" always has them.
        selectedDates = new HashSet<>();
        selectedTimes = new HashSet<>();
    }

    public RangeDateDialog(Context context, int layoutResId) {
        super(context, layoutResId);
        selectedDates = new HashSet<>();
        selectedTimes = new HashSet<>();
    }

    /**
     * Replaces the parent logic entirely, so the inherited startDate, endDate and selection fields
     * are not updated here. selected must be non-null for the formatters, and setServiceDates must
     * have been called before the first pick because the loop reads serviceDates.
     */
    @Override
    public void onDateSelected(Date start, Date end, Date selected, List<String> dateList, String selectRange, String selectTime) {
        // 日期选择逻辑
        String selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(selected);
        // HH is the 0-23 hour field, so midnight is formatted as 00:00:00.
        String selectedDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(selected);

        // The first service entry whose first ten characters equal the picked day wins, so every
        // entry's date string needs at least ten characters.
        boolean serviceFound = false;
        for (GuiderServiceDate dt : serviceDates) {
            if (dt.date.substring(0, 10).equals(selectedDate)) {
                selectedDates = TourUtils.toggleInSet(selectedDates, dt.date, 0);
                serviceFound = true;
                break;
            }
        }

        // Days with no service entry are stored as a full timestamp rather than as a service date
        // string.
        if (!serviceFound) {
            selectedTimes = TourUtils.toggleInSet(selectedTimes, selectedDateTime, 10);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.sure:
                // ArrayList copies are passed, so the listener's lists do not change when the sets
                // are cleared on the next show.
                if (rangeListener != null) {
                    rangeListener.onRangeSelected(
                            new ArrayList<>(selectedDates),
                            new ArrayList<>(selectedTimes)
                    );
                }
                dismiss();
                break;
            case R.id.close:
                // Unlike the parent, close notifies no listener.
                dismiss();
                break;
            case R.id.calendarLeft:
                String[] date = getCalendarView().prevMonth().split("-");
                getCenterText().setText(date[0] + "年" + date[1] + "月");
                break;
            case R.id.calendarRight:
                String[] date2 = getCalendarView().nextMonth().split("-");
                getCenterText().setText(date2[0] + "年" + date2[1] + "月");
                break;
        }
    }

    @Override
    public void setServiceDates(List<GuiderServiceDate> serviceDates) {
        super.setServiceDates(serviceDates);
        // Keeps its own reference, because onDateSelected matches picks against this list.
        this.serviceDates = serviceDates;
    }

    public void setServiceData(List<GuiderServiceDate> serviceDates) {
        setServiceDates(serviceDates);
    }

    @Override
    public void show() {
        // Clears both sets even when the dialog is already showing and super.show does nothing.
        resetSelection();
        super.show();
    }

    public void resetSelection() {
        if (selectedTimes != null) selectedTimes.clear();
        if (selectedDates != null) selectedDates.clear();
    }

    // Single mode lets one service date be picked; otherwise days are toggled month-wide.
    public void setSingleMode(boolean single) {
        setCalendarMode(single ? CalendarView.MODE_SINGLE : CalendarView.MODE_MONTH);
    }

    public void setPickMode(int mode) {
        setCalendarMode(mode);
    }

    public void setEditable(boolean editable) {
        setCalendarEnabled(editable);
    }

    /**
     * This is an overload, not an override, of the parent setListener. This class's onClick never
     * calls a DateSelectListener.
     */
    public void setListener(RangeSelectListener listener) {
        this.rangeListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface RangeSelectListener {
        void onRangeSelected(List<String> serviceDates, List<String> customDates);
    }
}

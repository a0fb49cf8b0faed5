/*
 * Tests the two calendar pickers, RangeDateDialog and GuiderDateDialog, set up the way their
 * screens set them up, with service days built in the current month. Each test taps days through
 * TestServer.tapDay, confirms with the sure button and records what the listener receives. The
 * range picker splits the chosen days into service days and other days, with a second tap on a day
 * undoing the first. The booking picker reports the chosen service day with its hours and ignores
 * a tap on a day that is not one.
 */
package com.cyberia.tourGuide.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.model.GuiderServiceDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /** A service day of this month, as the guide's calendar answer gives it. */
    private static GuiderServiceDate serviceDay(int day, int dtype, String start, String end) {
        // Every field is cut from one "yyyy-MM-dd 00:00:00" string; for day 5, characters 8 to 10
        // give day "05" and the first 10 give date_y_m_d.
        GuiderServiceDate date = new GuiderServiceDate();
        date.date = thisMonth(day) + " 00:00:00";
        date.date_y_m_d = date.date.substring(0, 10);
        date.year = date.date.substring(0, 4);
        date.month = date.date.substring(5, 7);
        date.day = date.date.substring(8, 10);
        date.dtype = dtype;
        date.start_time = start;
        date.end_time = end;
        return date;
    }

    private static String thisMonth(int day) {
        Calendar cal = Calendar.getInstance();
        // The default Calendar is lenient, so a day past the month's end would roll into the next
        // month; the tests use days 10 to 21, which every month has.
        cal.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    @Test
    public void theTimeManagerTogglesServiceDaysAndOtherDaysApart() {
        // Set up as the guide's time-management screen sets up its picker.
        RangeDateDialog picker = new RangeDateDialog(activity);
        picker.setSingleMode(false);
        final List<List<String>> picked = new ArrayList<List<String>>();
        picker.setListener(new RangeDateDialog.RangeSelectListener() {
            @Override
            public void onRangeSelected(List<String> serviceDates, List<String> customDates) {
                picked.add(serviceDates);
                picked.add(customDates);
            }
        });
        picker.setEditable(true);
        picker.setPickMode(2);
        picker.show();
        picker.resetSelection();
        List<GuiderServiceDate> service = new ArrayList<GuiderServiceDate>();
        // Day 10 is a service day of dtype 4 with no hours.
        service.add(serviceDay(10, 4, "", ""));
        picker.setServiceDates(service);

        CalendarView calendar = picker.getCalendarView();
        // Day 10 picks the service day, 12 an ordinary day, and 14 is tapped twice so it ends
        // unselected, leaving one day in each list.
        TestServer.tapDay(calendar, 10);
        TestServer.tapDay(calendar, 12);
        TestServer.tapDay(calendar, 14);
        TestServer.tapDay(calendar, 14);
        picker.getDialogView().findViewById(R.id.sure).performClick();

        assertEquals(1, picked.get(0).size());
        // A service day comes back as its full date string; the custom day only needs to start
        // with its yyyy-MM-dd.
        assertEquals(service.get(0).date, picked.get(0).get(0));
        assertEquals(1, picked.get(1).size());
        assertTrue(picked.get(1).get(0).startsWith(thisMonth(12)));
    }

    @Test
    public void aBookingLandsOnAServiceDayWithItsHours() {
        // Set up as the booking screen sets up its picker.
        GuiderDateDialog picker = new GuiderDateDialog(activity);
        List<GuiderServiceDate> service = new ArrayList<GuiderServiceDate>();
        // Day 20 is a service day of dtype 2 with hours 14:00 to 18:00.
        service.add(serviceDay(20, 2, "14:00", "18:00"));
        picker.setServiceDates(service);
        final List<Object> booked = new ArrayList<Object>();
        picker.setListener(new GuiderDateDialog.DateSelectListener() {
            @Override
            public void onPrevious() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSelected(List<String> dateList, Date date, String start, String end) {
                booked.add(date);
                booked.add(start);
                booked.add(end);
            }
        });
        picker.setCalendarEnabled(true);
        picker.show();
        picker.slideUp();
        picker.inflateContent(1);

        CalendarView calendar = picker.getCalendarView();
        TestServer.tapDay(calendar, 20);
        // A day that is not a service day does not move the booking.
        TestServer.tapDay(calendar, 21);
        picker.getDialogView().findViewById(R.id.sure).performClick();

        // The booking stays on day 20 and carries that day's start and end hours.
        assertEquals(thisMonth(20), new SimpleDateFormat("yyyy-MM-dd").format((Date) booked.get(0)));
        assertEquals("14:00", booked.get(1));
        assertEquals("18:00", booked.get(2));
    }
}

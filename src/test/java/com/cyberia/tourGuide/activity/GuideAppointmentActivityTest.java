package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuideAppointmentActivityTest {

    /** Books a guide working 09:00-18:00 from tomorrow 09:30 to the day after 18:00 and sees 17.5 working hours billed. */
    @Test
    public void aBookingOverTwoDaysBillsTheWorkingHours() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        Calendar day = Calendar.getInstance();
        int today = day.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        day.add(Calendar.DATE, 1);
        String tomorrow = ymd.format(day.getTime());
        day.add(Calendar.DATE, 1);
        String dayAfter = ymd.format(day.getTime());
        server.setAnswer("guiders/detail", "{\"id\":101,\"name\":\"王导\",\"age\":30,\"gender\":1,\"avatar\":\"\","
                + "\"price\":\"80\",\"work_date\":\"09:00-18:00\",\"service_data\":["
                + openDay(tomorrow) + "," + openDay(dayAfter) + "]}");
        // The guide page's booking button starts it with no extras.
        final Activity activity = Robolectric.setupActivity(GuideAppointmentActivity.class);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "09:00-18:00".equals(text(activity, R.id.service_time_tips));
            }
        });

        // The start time dialog opens on 09:30 and the end time dialog on 18:00; both are accepted.
        pick(activity, R.id.star_time_date, today + 1);
        pick(activity, R.id.end_time_date, today + 2);

        assertEquals(dayAfter + " 18:00", text(activity, R.id.end_time_date));
        // 32.5 h in all, less the 15 h outside one working day: 8.5 h + 9 h.
        assertEquals("17时30分", text(activity, R.id.all_time));
        assertEquals("1400.00" + activity.getString(R.string.element), text(activity, R.id.estimast_money));
    }

    private static String openDay(String date) {
        return "{\"date\":\"" + date + " 00:00:00\",\"dtype\":4,\"type\":4,\"start_time\":\"\",\"end_time\":\"\"}";
    }

    /** Taps the field, picks the day (counted from the 1st of this month) in the calendar and confirms the preset time. */
    private static void pick(Activity activity, int field, int dayOfMonth) {
        tap(activity.findViewById(field));
        Dialog dates = ShadowDialog.getLatestDialog();
        TestServer.tapDay((CalendarView) dates.findViewById(R.id.calendar), dayOfMonth);
        tap(dates.findViewById(R.id.sure));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

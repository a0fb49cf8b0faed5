/*
 * Exercises the guide's service-hours screen: it loads the guide's saved hours, lets the hours be
 * changed through a wheel in a dialog, checks the input, and saves the hours and chosen days as
 * JSON. The helpers sign in a guide, open the screen and wait until its main layout shows after
 * loading, and drag the hour wheel with synthetic touch events whose distance is counted in wheel
 * rows. The tests check what is sent, what is refused with a toast, and that a day picked twice is
 * sent once.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderTimeManageActivityTest {

    @Test
    public void aChangedEndTimeIsSaved() throws Exception {
        // signIn stores the guide before the server starts, and the detail answer served for
        // guiders/detail gives the 09:00 to 18:00 hours read below.
        final BackendServer server = TestServer.start(signIn());
        final Activity activity = open();
        assertEquals("09:00", text(activity, R.id.item_start_time));
        assertEquals("18:00", text(activity, R.id.item_end_time));

        // The guide turns the hour wheel one row back: 17:00.
        pickHour(activity, R.id.end_lay, -1);
        // The title is read while the time dialog is still the latest one, to check the end row
        // opened the end-time dialog.
        assertEquals(activity.getString(R.string.please_choice_end_time),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("17:00", text(activity, R.id.item_end_time));
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // The screen is expected to close itself after a successful save, so finishing marks the
        // end of the request.
        TestServer.waitUntilFinishing(activity);

        // The body is JSON; start and end are sent as HH:mm text.
        JSONObject sent = new JSONObject(server.requests("guider/service_time").get(0).body);
        assertEquals("09:00", sent.getString("start_time"));
        assertEquals("17:00", sent.getString("end_time"));
    }

    @Test
    public void missingTimesAndAnEndBeforeTheStartAreRefused() throws Exception {
        BackendServer server = TestServer.start(signIn());
        // A guide who has set no hours yet.
        server.setAnswer("guiders/detail", "{\"id\":1001,\"work_date\":\"\",\"service_data\":[]}");
        Activity activity = open();

        // Checks run in order: start time, then end time, then end after start; each click here
        // meets the next refusal.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(activity.getString(R.string.please_choice_start_time), ShadowToast.getTextOfLatestToast());
        // With no saved hour the wheel reads 08:00 when untouched, so two rows up gives 10:00.
        pickHour(activity, R.id.star_lay, 2);
        assertEquals("10:00", text(activity, R.id.item_start_time));
        activity.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(activity.getString(R.string.please_choice_end_time), ShadowToast.getTextOfLatestToast());
        // Zero rows confirms the untouched 08:00, which is before the 10:00 start and triggers the
        // third refusal.
        pickHour(activity, R.id.end_lay, 0);
        assertEquals("08:00", text(activity, R.id.item_end_time));
        activity.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(activity.getString(R.string.please_choice_right_date), ShadowToast.getTextOfLatestToast());
        // Gives any request a chance to be sent before asserting none was.
        TestServer.idleFor(200);
        assertTrue(server.requests("guider/service_time").isEmpty());
    }

    /**
     * Stores a signed-in user with uid 1001, the same id as the guide detail answer in the second
     * test, and returns the application for the server to start on.
     */
    private static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.uid = 1001;
        user.type = 1;
        UserStore.saveUser(app, user);
        return app;
    }

    /** Opened as the Me tab's schedule row opens it, with no extras. */
    private static Activity open() throws Exception {
        // Waits for the main layout to turn visible, which is taken as the guide detail having
        // been loaded and shown.
        final Activity activity = Robolectric.setupActivity(GuiderTimeManageActivity.class);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.rl_time_main).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    /** Opens the row's time wheel, drags the hour by the given rows (up is later), and confirms. */
    private static void pickHour(Activity activity, int row, int rows) throws Exception {
        // Clicking the row opens the time dialog; the short idle lets it show before it is
        // fetched.
        activity.findViewById(row).performClick();
        TestServer.idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.pv_hour);
        // The wheel is treated as five rows tall; e.g. at 500 px a row is 100 px, so rows = -1
        // moves the finger from 300 to 400 (down, one hour earlier) and rows = 2 moves it to 100
        // (up, two hours later).
        float rowHeight = wheel.getHeight() / 5f;
        // All three events share one timestamp, so the drag has no speed to fling on.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - rows * rowHeight, 0));
        // Lets the wheel settle on a row before the confirm reads its value.
        TestServer.idleFor(300);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Reads a view's text as a String; the view is expected to be a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aDayPickedAgainInASecondPickIsSavedOnce() throws Exception {
        final BackendServer server = TestServer.start(signIn());
        // Cast to the concrete class to reach its datePicker field.
        GuiderTimeManageActivity activity = (GuiderTimeManageActivity) open();
        // Day 12 is picked and confirmed in two separate rounds; the second pick must not add a
        // second entry.
        for (int round = 0; round < 2; round++) {
            tap(activity.findViewById(R.id.date_lay));
            // Day 12 of the month the calendar shows, which the assertion below takes to be the
            // current month.
            TestServer.tapDay(activity.datePicker.getCalendarView(), 12);
            tap(activity.datePicker.getDialogView().findViewById(R.id.sure));
        }
        tap(activity.findViewById(R.id.action_bar_right_text));
        TestServer.waitForRequests(server, "guider/service_time", 1);

        // service_data holds one object per chosen day, each with its date.
        JSONArray days = new JSONObject(server.requests("guider/service_time").get(0).body).getJSONArray("service_data");
        // Builds day 12 of the current month to match the date sent, as yyyy-MM-dd followed by a
        // midnight time.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 12);
        assertEquals(1, days.length());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00:00",
                days.getJSONObject(0).getString("date"));
    }
}

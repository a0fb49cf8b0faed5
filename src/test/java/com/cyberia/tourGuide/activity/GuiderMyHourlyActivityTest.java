/*
 * Tests the hourly wage screens against the test server, with a guide of uid 1001 saved. A changed
 * wage is posted to "guider/price" and leads home with an audit notice. An empty entry, and a
 * second change within a month, are refused with dialog tips. The post-certification screen sends
 * only after its dialog is confirmed, and a failed or empty detail answer is handled without a
 * post going wrong. signIn saves the user and returns the application for TestServer.start. open
 * builds the wage screen and waits for the price field to fill. tip reads the title of the newest
 * dialog.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderMyHourlyActivityTest {

    @Test
    public void theNewHourlyWageIsSentAndTheGuideGoesBackHome() throws Exception {
        final BackendServer server = TestServer.start(signIn());
        // The Me tab's hourly row starts it with no extras.
        final GuiderMyHourlyActivity activity = open();
        // The detail request uses the saved uid as its id.
        assertEquals("1001", server.requests("guiders/detail").get(0).param("id"));

        ((EditText) activity.findViewById(R.id.set_hourly)).setText("150");
        // The right text in the action bar is the submit control.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // The post finishes asynchronously, so the assertions wait until the screen starts its
        // next activity.
        TestServer.waitUntilStarting(activity);

        BackendServer.Recorded sent = server.requests("guider/price").get(0);
        assertEquals("POST", sent.method);
        assertEquals("150", sent.param("price"));
        assertEquals(GuideIndexActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the post, the newest dialog carries the being_audited text.
        assertEquals(activity.getString(R.string.being_audited), tip());
    }

    @Test
    public void anEmptyWageAndASecondChangeWithinAMonthAreRefused() throws Exception {
        BackendServer server = TestServer.start(signIn());
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.set_hourly)).setText("");
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // An empty field is refused by a dialog tip before any request is made.
        assertEquals(activity.getString(R.string.hourly_wage_not_null), tip());

        // Setting price_time to now puts the last change inside the month, which should block
        // another change.
        server.setAnswer("guiders/detail", "{\"id\":1001,\"price\":\"120\",\"price_time\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "\"}");
        // A fresh screen is opened so that it reads this new detail answer.
        activity = open();
        ((EditText) activity.findViewById(R.id.set_hourly)).setText("150");
        activity.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(activity.getString(R.string.one_month_one_time), tip());
        // Idling first gives any stray post time to arrive before the test checks that none was
        // made.
        TestServer.idleFor(200);
        assertTrue(server.requests("guider/price").isEmpty());
    }

    @Test
    public void theFirstWageIsConfirmedAndSentAfterTheCertification() throws Exception {
        final BackendServer server = TestServer.start(signIn());
        // The certification's skip starts it with no extras.
        final LoginHourlyActivity activity = Robolectric.setupActivity(LoginHourlyActivity.class);
        ((EditText) activity.findViewById(R.id.set_hourly)).setText("150");
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // The dialog is looked up only after the clock moves 600 ms, so anything the submit
        // schedules within that time has run.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // The dialog's left button reads "confirm".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        TestServer.waitUntilStarting(activity);

        // Only after confirming does the first wage go out as the price parameter.
        assertEquals("150", server.requests("guider/price").get(0).param("price"));
        assertEquals(GuideIndexActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Storing a user with uid 1001 makes the screens ask for that guide's detail.
     */
    private static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.uid = 1001;
        UserStore.saveUser(app, user);
        return app;
    }

    /**
     * Waiting for a filled price field means the detail answer has been applied. Without it, a
     * later setText in a test could be overwritten by the loading answer.
     */
    private static GuiderMyHourlyActivity open() throws Exception {
        final GuiderMyHourlyActivity activity = Robolectric.setupActivity(GuiderMyHourlyActivity.class);
        final EditText price = (EditText) activity.findViewById(R.id.set_hourly);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return price.getText().length() > 0;
            }
        });
        return activity;
    }

    /**
     * The tips checked here are the title text of whichever dialog was shown last.
     */
    private static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aSubmitAfterTheDetailFailedSendsNothingAndDoesNotCrash() throws Exception {
        BackendServer server = TestServer.start(signIn());
        // A 500 status with an empty body makes the detail load fail.
        server.setAnswer("guiders/detail", 500, "{}");
        Activity activity = Robolectric.setupActivity(GuiderMyHourlyActivity.class);
        TestServer.waitForRequests(server, "guiders/detail", 1);
        ((EditText) activity.findViewById(R.id.set_hourly)).setText("150");
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // Once idled, an empty price request list and a test that reaches its end show the submit
        // was dropped without a crash.
        TestServer.idleFor(200);
        assertTrue(server.requests("guider/price").isEmpty());
    }

    @Test
    public void aGuideWithoutAPriceYetCanSetTheFirstOne() throws Exception {
        BackendServer server = TestServer.start(signIn());
        // An empty price string stands for a guide with no wage yet, and the first wage must still
        // go through.
        server.setAnswer("guiders/detail", "{\"id\":1001,\"price\":\"\"}");
        Activity activity = Robolectric.setupActivity(GuiderMyHourlyActivity.class);
        TestServer.waitForRequests(server, "guiders/detail", 1);
        ((EditText) activity.findViewById(R.id.set_hourly)).setText("150");
        activity.findViewById(R.id.action_bar_right_text).performClick();
        TestServer.waitForRequests(server, "guider/price", 1);
        assertEquals("150", server.requests("guider/price").get(0).param("price"));
    }
}

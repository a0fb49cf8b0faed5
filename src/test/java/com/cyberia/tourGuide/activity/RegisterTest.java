/*
 * Covers both registration steps against the test backend. The first test follows the login
 * screen's register link, fills phone and passwords, and checks the first user/register call. It
 * then builds the second step from the intent the first started for result, answers its city list,
 * turns the age and gender pickers through pick, and checks the second user/register call and the
 * stored user. The second test builds the second step alone and checks that submitting stops at
 * the first empty field with its error text and sends nothing.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.PickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTest {

    private Context context;
    private BackendServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
    }

    /** Turns the open picker to value and confirms it; returns the picker's title. */
    private static String pick(String value) {
        // The age and gender pickers are both expected to show a dialog with a PickerView under
        // pv_gender; the title is read before confirm is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PickerView) dialog.findViewById(R.id.pv_gender)).setSelectedItem(value);
        String title = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        dialog.findViewById(R.id.btn_confirm).performClick();
        return title;
    }

    private static TextView value(Activity activity, int row) {
        // Each row holds its own item_value view, so the lookup is scoped to the row to get that
        // row's value.
        return (TextView) activity.findViewById(row).findViewById(R.id.item_value);
    }

    /**
     * Login's "register" opens the first step; phone and password register and open the second
     * step, which sends the nickname, city, age and gender chosen there.
     */
    @Test
    public void theFirstStepOpensTheSecondWhichSendsTheProfile() throws Exception {
        Activity login = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        Intent first = shadowOf(login).getNextStartedActivity();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, first).setup().get();
        ((EditText) register.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) register.findViewById(R.id.et_login_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_login_confirm_password)).setText("secret1");
        register.findViewById(R.id.tv_login).performClick();
        // Waits until the backend has recorded one request under user before the sign-up call is
        // read.
        TestServer.waitForRequests(server, "user", 1);
        BackendServer.Recorded signUp = server.requests("user/register").get(0);
        assertEquals("13800000000", signUp.param("phone"));
        assertEquals("secret1", signUp.param("password"));
        // The second step must have been started for result, not with a plain start.
        ShadowActivity.IntentForResult second = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(RegisterSecondActivity.class.getName(), second.intent.getComponent().getClassName());

        // Built from the first step's intent, so its extras carry over.
        final RegisterSecondActivity profile =
                Robolectric.buildActivity(RegisterSecondActivity.class, second.intent).setup().get();
        ((EditText) value(profile, R.id.nickname_lay)).setText("小游");
        tap(profile.findViewById(R.id.city_lay));
        ShadowActivity.IntentForResult cities = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CityListActivityGuide.class.getName(), cities.intent.getComponent().getClassName());
        shadowOf(profile).receiveResult(cities.intent, Activity.RESULT_OK, new Intent().putExtra("citymode", "青岛"));
        tap(profile.findViewById(R.id.age_lay));
        // The age picker's title is please_choice_age followed by a full-width colon; pick returns
        // it to check that the right dialog was open.
        assertEquals(profile.getString(R.string.please_choice_age) + "：", pick("30"));
        tap(profile.findViewById(R.id.gender_lay));
        assertEquals(profile.getString(R.string.please_choice_gender) + "：", pick(profile.getString(R.string.sescul_female)));
        tap(profile.findViewById(R.id.tv_login));
        TestServer.waitUntilFinishing(profile);

        // Both steps post to user/register, so index 0 is the sign-up and index 1 is the profile.
        BackendServer.Recorded sent = server.requests("user/register").get(1);
        assertEquals("小游", sent.param("nickname"));
        assertEquals("青岛", sent.param("city"));
        assertEquals("30", sent.param("age"));
        // Gender is sent as the displayed female label itself.
        assertEquals(profile.getString(R.string.sescul_female), sent.param("gender"));
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // A stored user after finishing shows the second step saved the registered user.
        assertNotNull(UserStore.getUser(context));
    }

    /** The second step sends nothing while a field is empty: the first empty one is marked. */
    @Test
    public void theSecondStepRefusesAnEmptyField() throws Exception {
        // Built without the first step's intent; the empty-field checks do not need it.
        RegisterSecondActivity profile = Robolectric.buildActivity(RegisterSecondActivity.class).setup().get();
        // With every field empty, the error lands on the nickname row as the input string followed
        // by the login_nickname label.
        tap(profile.findViewById(R.id.tv_login));
        assertEquals(profile.getString(R.string.input) + profile.getString(R.string.login_nickname),
                ((TextView) value(profile, R.id.nickname_lay)).getError().toString());
        ((EditText) value(profile, R.id.nickname_lay)).setText("小游");
        // Once a nickname is set, the next empty field, city, gets the error; only the first empty
        // field is marked.
        tap(profile.findViewById(R.id.tv_login));
        assertEquals(profile.getString(R.string.input) + profile.getString(R.string.login_city),
                value(profile, R.id.city_lay).getError().toString());
        // A 200 ms idle lets a late request show before the emptiness check.
        TestServer.idleFor(200);
        assertTrue(server.requests("user/register").isEmpty());
    }
}

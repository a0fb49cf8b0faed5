/*
 * Covers sign-in from the guide login screen: phone and password login, refusal of a short
 * password, QQ sign-in that goes on to a link-phone screen, and the retrieve-password and register
 * screens started for a result. A fresh server and login screen are made before each test, and the
 * tests check the recorded requests, the token and user saved through UserStore, and the result
 * codes. Screens started for a result are built from the recorded intent, and their answer is
 * handed back with receiveResult.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/**
 * The plain Application is used instead of the app's own, so nothing from an app class's start-up
 * runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    private Context context;
    private BackendServer server;
    private GuideLoginActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        // Built and set up before each test, so each test starts on an unused login screen.
        activity = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The property set by the QQ test is cleared so it cannot leak into later tests.
        System.clearProperty("umeng.account");
    }

    /**
     * Types into both fields and taps login, as a user would.
     */
    private void signIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_login_phone_num)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password_login)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void phoneAndPasswordSignInStoresTokenAndUser() throws Exception {
        signIn("13800000000", "secret1");

        // The login screen closes once sign-in is done, so this waits for that before reading what
        // was stored.
        TestServer.waitUntilFinishing(activity);
        BackendServer.Recorded login = server.requests("user/login").get(0);
        assertEquals("POST", login.method);
        assertEquals("13800000000", login.param("phone"));
        assertEquals("secret1", login.param("password"));
        // Any value is accepted for register_id; only its presence is checked.
        assertNotNull(login.param("register_id"));
        // The token saved is the one the server returned, here "tok-" followed by the phone.
        assertEquals("tok-13800000000", UserStore.getTokenInfo(context).accessToken);
        assertEquals("13800000000", UserStore.getUser(context).phone);
        assertEquals(1001, UserStore.getUser(context).uid);
        // One user/check request follows the login.
        assertEquals(1, server.requests("user/check").size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void shortPasswordSendsNothing() throws Exception {
        // A 5-character password is refused; the 7-character "secret1" above is accepted.
        signIn("13800000000", "12345");

        TestServer.idleFor(200);
        EditText password = (EditText) activity.findViewById(R.id.et_login_password_login);
        assertEquals(activity.getString(R.string.error_invalid_password), password.getError().toString());
        assertTrue(server.requests("user/login").isEmpty());
        // Null token: nothing was saved.
        assertNull(UserStore.getTokenInfo(context));
        assertFalse(activity.isFinishing());
    }

    /**
     * QQ sign-in sends the platform's account; an account without a phone goes on to the link-phone
     * screen, which signs in with the phone and password typed there.
     */
    @Test
    public void thirdPartySignInWithoutAPhoneLinksOneAndSignsIn() throws Exception {
        // The account the third-party sign-in is expected to read; cleared again in tearDown.
        System.setProperty("umeng.account", "uid=10001,screen_name=Traveller");
        activity.findViewById(R.id.qq).performClick();
        TestServer.waitUntilFinishing(activity);
        BackendServer.Recorded oauth = server.requests("user/login/third_party").get(0);
        assertEquals("qq", oauth.param("source"));
        assertEquals("10001", oauth.param("uid"));
        // The token from the third-party login is saved even though a phone is still to be linked.
        assertEquals("tok-qq-1001", UserStore.getTokenInfo(context).accessToken);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThridLoginAddPhoneActivity.class.getName(), next.getComponent().getClassName());

        final Activity addPhone = Robolectric.buildActivity(ThridLoginAddPhoneActivity.class, next).setup().get();
        ((EditText) addPhone.findViewById(R.id.et_login_phone)).setText("13800000000");
        ((EditText) addPhone.findViewById(R.id.et_login_password)).setText("secret1");
        addPhone.findViewById(R.id.tv_login).performClick();
        TestServer.waitUntilFinishing(addPhone);
        // The link-phone screen signs in through the same user/login request as the login screen.
        BackendServer.Recorded login = server.requests("user/login").get(0);
        assertEquals("13800000000", login.param("phone"));
        assertEquals("secret1", login.param("password"));
        assertEquals("tok-13800000000", UserStore.getTokenInfo(context).accessToken);
        assertEquals(1001, UserStore.getUser(context).uid);
        assertEquals(Activity.RESULT_OK, shadowOf(addPhone).getResultCode());
    }

    /**
     * Retrieve password: the code goes to the phone, the new password is refused while short, and
     * once reset the phone and new password come back into the login form.
     */
    @Test
    public void retrievedPasswordComesBackIntoTheLoginForm() throws Exception {
        activity.findViewById(R.id.retrieve_password).performClick();
        // Started for a result, so the phone and new password can come back to the login form.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ForgetPasswordActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<ForgetPasswordActivity> controller =
                Robolectric.buildActivity(ForgetPasswordActivity.class, started.intent).setup();
        final ForgetPasswordActivity forget = controller.get();

        ((EditText) forget.findViewById(R.id.et_login_phone)).setText("13800000000");
        forget.findViewById(R.id.tv_login_valid_code).performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A positive countdown means the code request went through and the timer started.
                return forget.countdown > 0;
            }
        });
        BackendServer.Recorded code = server.requests("user/verify_code").get(0);
        assertEquals("13800000000", code.param("phone"));
        // The code button stays disabled while the countdown runs.
        assertFalse(forget.findViewById(R.id.tv_login_valid_code).isEnabled());

        ((EditText) forget.findViewById(R.id.et_login_pwd)).setText("246810");
        ((TextView) forget.findViewById(R.id.et_login_password)).setText("new12");
        ((TextView) forget.findViewById(R.id.et_login_confirm_password)).setText("new12");
        // A 5-character new password keeps submit disabled; 8 characters enable it.
        assertFalse(forget.findViewById(R.id.tv_login).isEnabled());
        ((TextView) forget.findViewById(R.id.et_login_password)).setText("newpass1");
        ((TextView) forget.findViewById(R.id.et_login_confirm_password)).setText("newpass1");
        assertTrue(forget.findViewById(R.id.tv_login).isEnabled());
        // Runs any tasks queued on the main looper so the form is settled before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        forget.findViewById(R.id.tv_login).performClick();
        TestServer.waitUntilFinishing(forget);
        BackendServer.Recorded reset = server.requests("user/password/reset").get(0);
        assertEquals("13800000000", reset.param("phone"));
        assertEquals("246810", reset.param("code"));
        assertEquals("newpass1", reset.param("password"));
        // The result intent is read before the screen is destroyed.
        Intent result = shadowOf(forget).getResultIntent();
        // Takes the reset screen through the rest of its lifecycle before its result reaches the
        // login screen, as on a device.
        controller.pause().stop().destroy();

        shadowOf(activity).receiveResult(started.intent, shadowOf(forget).getResultCode(), result);
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.et_login_phone_num)).getText().toString());
        assertEquals("newpass1", ((EditText) activity.findViewById(R.id.et_login_password_login)).getText().toString());
    }

    /** Backing out of the register screen leaves login open: nobody is signed in. */
    @Test
    public void aCancelledRegistrationKeepsTheLoginOpen() throws Exception {
        activity.findViewById(R.id.register).performClick();
        ShadowActivity.IntentForResult register = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());

        // A cancelled register screen returns no intent.
        shadowOf(activity).receiveResult(register.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        // The login screen's own result stays cancelled, so no sign-in is reported to its caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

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
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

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
        activity = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
    }

    private void signIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_login_phone_num)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password_login)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void phoneAndPasswordSignInStoresTokenAndUser() throws Exception {
        signIn("13800000000", "secret1");

        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        BackendServer.Recorded login = server.requests("user/login").get(0);
        assertEquals("POST", login.method);
        assertEquals("13800000000", login.param("phone"));
        assertEquals("secret1", login.param("password"));
        assertNotNull(login.param("register_id"));
        assertEquals("tok-13800000000", UserStore.getTokenInfo(context).accessToken);
        assertEquals("13800000000", UserStore.getUser(context).phone);
        assertEquals(1001, UserStore.getUser(context).uid);
        assertEquals(1, server.requests("user/check").size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void shortPasswordSendsNothing() throws Exception {
        signIn("13800000000", "12345");

        TestServer.idleFor(200);
        EditText password = (EditText) activity.findViewById(R.id.et_login_password_login);
        assertEquals(activity.getString(R.string.error_invalid_password), password.getError().toString());
        assertTrue(server.requests("user/login").isEmpty());
        assertNull(UserStore.getTokenInfo(context));
        assertFalse(activity.isFinishing());
    }
}

/*
 * Checks how LoginErrorListener turns a failed user-info request into feedback on a host screen.
 * The backend answers the user path with HTTP 400 and a JSON error. For code 20305 a one-button
 * dialog appears, and its button starts GuideLoginActivity for a result; for another code only a
 * toast with the server's message appears. FindPasswordActivity serves as host, built fresh in
 * setUp.
 */
package com.cyberia.tourGuide.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.FindPasswordActivity;
import com.cyberia.tourGuide.activity.GuideLoginActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginErrorTest {

    private BackendServer server;
    /**
     * Any screen can host; the listener shows its dialog on it and starts sign-in from it.
     */
    private FindPasswordActivity screen;

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
    }

    /** The user-info request, with the error listener that GuideBaseActivity keeps for each screen. */
    private void requestUser() {
        // The success listener is empty, since only the error path is checked.
        RequestManager.getInstance().request(ServerAPI.User.getUserInfoUrl(), User.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                    }
                }, new LoginErrorListener(screen), "Me", true);
    }

    @Test
    public void notSignedInShowsTheSignInDialogWhoseButtonOpensSignIn() throws Exception {
        // A 400 whose error_code marks the user as not signed in.
        server.setAnswer("user", 400, "{\"error_code\":20305,\"error_msg\":\"用户未登录\"}");

        requestUser();
        // The answer comes back through Volley's background threads, so this polls until a dialog
        // exists.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登陆失败，请重新登陆！",
                ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The right button is hidden, leaving a single choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_right).getVisibility());

        dialog.findViewById(R.id.btn_dialog_left).performClick();

        // The button starts sign-in from the host screen for a result, with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GuideLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
    }

    @Test
    public void otherServerErrorIsAToastNotTheDialog() throws Exception {
        // A different error_code, which must get no dialog.
        server.setAnswer("user", 400, "{\"error_code\":22002,\"error_msg\":\"参数无效\"}");

        requestUser();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });

        // No dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        // The expected toast is the server's error_msg after a leading space.
        assertEquals(" 参数无效", ShadowToast.getTextOfLatestToast());
    }
}

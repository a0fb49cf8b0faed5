/*
 * Checks the Me tab's settings and customer service screens, with a user and access token saved in
 * setUp and a BackendServer taking the feedback posts. It runs under a plain Application, so the
 * app's own application class is not created. Sign-out must clear the stored user, token and chat
 * login and hand over to login, and clearing the cache must update the size label. Feedback and
 * customer service both post to the feedback path and toast success or failure. Dialogs are
 * answered with their left button, and taps go through TestServer.tap.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static com.cyberia.tourGuide.TestServer.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Settings (sign-out, cache, feedback) and customer service, as the Me tab opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

    private Context context;
    private BackendServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        User user = new User();
        user.uid = 1001;
        user.name = "小游";
        UserStore.saveUser(context, user);
        TokenInfo token = new TokenInfo();
        // A saved user and token make each screen see a signed-in session.
        token.accessToken = "tok-13800000000";
        UserStore.saveToken(context, token);
    }

    /** Sign-out, confirmed in its dialog, forgets the user, the token and the chat login and opens login. */
    @Test
    public void signOutClearsUserTokenAndChatLogin() {
        // The chat login needs a main-looper pass before the client reports a prior login.
        ChatClient.getInstance().login("guide1001", "secret", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        Activity settings = Robolectric.buildActivity(GuiderMoreActivity.class).setup().get();

        tap(settings.findViewById(R.id.exit_btn));
        // The left dialog button confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        // Sign-out finishes its work on the main looper, so this pass runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserStore.getUser(context));
        assertNull(UserStore.getTokenInfo(context));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertTrue(settings.isFinishing());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(GuideLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Clearing the cache, confirmed in its dialog, empties it and the size label says so. */
    @Test
    public void clearingTheCacheShowsItsNewSize() throws Exception {
        // The 2048-byte file has to be in place before the screen is built, since the size label
        // is read right after setup.
        Files.write(Paths.get(ImageFileUtils.getImagePath(context, "splash")), new byte[2048]);
        Activity settings = Robolectric.buildActivity(GuiderMoreActivity.class,
                new Intent(context, GuiderMoreActivity.class)).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.cach_num);
        // 2048 bytes / 1024 = 2.00, shown with two decimals and a K.
        assertEquals("2.00K", size.getText().toString());
        tap(settings.findViewById(R.id.cache_lay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        // The label updates after the confirm without a looper pass.
        assertEquals("0B", size.getText().toString());
    }

    /** Feedback needs text and a contact; it sends both, and a failed send says it failed. */
    @Test
    public void feedbackSendsItsTextAndAFailureSaysSo() throws Exception {
        Activity settings = Robolectric.buildActivity(GuiderMoreActivity.class).setup().get();
        tap(settings.findViewById(R.id.feedback));
        Activity feedback = Robolectric.buildActivity(GuiderFeedBackActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        View send = feedback.findViewById(R.id.action_bar_right_text);
        // Each missing field is caught on the device, so neither of the first two taps reaches the
        // server.
        tap(send);
        assertEquals(feedback.getString(R.string.context_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("地图加载有点慢");
        tap(send);
        // With content but no contact, the contact-required toast follows.
        assertEquals(feedback.getString(R.string.information_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("feedback").isEmpty());

        ((EditText) feedback.findViewById(R.id.contact)).setText("13800000000");
        tap(send);
        waitForRequests(server, "feedback", 1);
        assertEquals("地图加载有点慢", server.requests("feedback").get(0).param("content"));
        assertEquals("13800000000", server.requests("feedback").get(0).param("contact"));
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());

        // From here each feedback post fails with a 500 and an error body.
        server.setAnswer("feedback", 500, "{\"error_code\":500,\"error_msg\":\"服务器忙\"}");
        tap(send);
        waitForRequests(server, "feedback", 2);
        // showedToast checks every toast shown so far rather than only the latest one.
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.feedback_error)));
    }

    /** Customer service refuses an empty message, sends its text and closes; a failed send says it failed. */
    @Test
    public void customerServiceSendsItsTextAndAFailureSaysSo() throws Exception {
        // As the Me tab's "customer service" row opens it.
        final Activity service = Robolectric.buildActivity(NewServicesActivity.class,
                new Intent(context, NewServicesActivity.class)).setup().get();
        // Only the message text is filled in before sending; no contact is set.
        View submit = service.findViewById(R.id.submit);
        tap(submit);
        assertEquals(service.getString(R.string.context_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("feedback").isEmpty());

        ((EditText) service.findViewById(R.id.content)).setText("想改约到周六");
        // The first send fails, and the screen must stay open for another try.
        server.setAnswer("feedback", 500, "{\"error_code\":500,\"error_msg\":\"服务器忙\"}");
        tap(submit);
        waitForRequests(server, "feedback", 1);
        assertTrue(ShadowToast.showedToast(service.getString(R.string.feedback_error)));
        assertFalse(service.isFinishing());

        // A plain {} answer counts as success.
        server.setAnswer("feedback", "{}");
        tap(submit);
        // A successful send closes the screen, so the wait is on finishing rather than on a
        // request count.
        TestServer.waitUntilFinishing(service);
        // Index 1 is the second post, the one that succeeded.
        assertEquals("想改约到周六", server.requests("feedback").get(1).param("content"));
        assertEquals(service.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}

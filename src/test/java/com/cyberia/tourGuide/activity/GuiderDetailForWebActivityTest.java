/*
 * Walks the web guide page through its script bridge. The page loads from "pages/guider" for guide
 * 101, and a type 9 message enables the contact row. A tap while signed out opens login, and after
 * a user is saved and the chat login is done, a tap opens the chat with the guide's IM name. A
 * type 8 message then opens the comment list for the same guide. The chat client is a shared
 * instance, so tearDown logs it out to keep a login from reaching later tests.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderDetailForWebActivityTest {

    @After
    public void tearDown() {
        ChatClient.getInstance().logout(true, null);
    }

    @Test
    public void theGuidesContactOpensTheChatAndItsCommentsOpenTheList() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // As a guide's avatar on a home route row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderDetailForWebActivity.class);
        intent.putExtra("extra_guider_id", 101);
        GuiderDetailForWebActivity activity = Robolectric.buildActivity(GuiderDetailForWebActivity.class, intent)
                .setup().get();
        final WebView web = (WebView) activity.findViewById(R.id.webview);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page counts as loaded once loadDataWithBaseURL has been called.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals("101", server.requests("pages/guider").get(0).param("id"));
        // The HTML handed to the WebView must carry the guide's name from the server answer.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("王导"));
        View contact = activity.findViewById(R.id.rl_contact);
        // The contact row stays disabled until the page's script hands over the guide's IM
        // details.
        assertFalse(contact.isEnabled());

        // What the page's script sends once loaded, and when its comments link is tapped.
        GuideJavaScriptInterFace page = (GuideJavaScriptInterFace) shadowOf(web).getJavascriptInterface("guide");
        // The type 9 payload carries the guide's IM user id, nickname and avatar.
        page.turn_app("{\"type\":9,\"params\":{\"imAvatar\":\"\",\"imNickName\":\"王导\",\"userId\":\"guide101\"}}");
        // Idling the main looper lets work posted by the bridge call run before the row is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(contact.isEnabled());

        // With no saved user, the tap leads to the login screen and not to the chat.
        contact.performClick();
        assertEquals(GuideLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A saved user with a uid and IM name, plus a chat login under that name, make the next
        // tap count as signed in.
        User user = new User();
        user.uid = 7;
        user.imUsername = "visitor7";
        UserStore.saveUser(activity, user);
        ChatClient.getInstance().login("visitor7", "secret", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The clock moves a second forward so the second tap is spaced from the first one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        contact.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The IM user id and nickname come from the type 9 message.
        assertEquals("guide101", chat.getStringExtra("im_username"));
        assertEquals("王导", chat.getStringExtra("im_nickname"));

        // The type 8 call is checked right away with no idle, so the comment screen is started
        // during the call itself.
        page.turn_app("{\"type\":8,\"params\":{\"id\":\"101\"}}");
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuiderCommentListActivity.class.getName(), comments.getComponent().getClassName());
        // The id sent as the string "101" arrives as the int extra 101.
        assertEquals(101, comments.getIntExtra("extra_guider_id", -1));
    }
}

/*
 * Opens the route comment screen for route 11 with a user stored, waits for its list, and uses the
 * form in the list's first row. An empty submit is refused with a toast and sends nothing. After
 * text and a three-star rating, the submit posts content, score and route id, finishes the screen
 * and shows the comment_to_examine toast.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RouteCommentActivityTest {

    @Test
    public void aCommentIsSentAndAnEmptyOneIsRefused() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 7;
        // A stored user with only uid 7 set is in place before the screen is built.
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        // As the comment button under the route detail's comments opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteCommentActivity.class);
        intent.putExtra("extra_route_id", "11");
        final RouteCommentActivity activity = Robolectric.buildActivity(RouteCommentActivity.class, intent)
                .setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Four children must be laid out; the first is the header holding the comment form.
        TestServer.waitForChildren(list, 4);
        View header = list.getChildAt(0);

        header.findViewById(R.id.btn_order_comment_submit).performClick();
        // With no content and no rating, the submit is refused with please_fill_description_level
        // and no request is recorded.
        assertEquals(activity.getString(R.string.please_fill_description_level), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("routes/comments/add").isEmpty());

        ((EditText) header.findViewById(R.id.et_order_comment_content)).setText("讲解很细");
        // The third star.
        ((ViewGroup) header.findViewById(R.id.rb_order_route_star)).getChildAt(2).performClick();
        // The star tapped above is at index 2, sent below as score 3; the system clock then moves
        // on one second before the second submit.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        header.findViewById(R.id.btn_order_comment_submit).performClick();
        TestServer.waitUntilFinishing(activity);
        BackendServer.Recorded sent = server.requests("routes/comments/add").get(0);
        assertEquals("POST", sent.method);
        assertEquals("讲解很细", sent.param("content"));
        assertEquals("3", sent.param("score"));
        assertEquals("11", sent.param("route_id"));
        // The last toast, after the screen finishes, is comment_to_examine rather than the earlier
        // refusal.
        assertEquals(activity.getString(R.string.comment_to_examine), ShadowToast.getTextOfLatestToast());
    }
}

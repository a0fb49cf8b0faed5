/*
 * Drives the route detail screen under Robolectric against a local BackendServer whose answers are
 * set per path, and checks both what the screen shows and what it sends. setUp opens route 11 with
 * the extras a home-tab row passes. It then blocks until the heart shows the detail's like count
 * of 7, so every test starts after the detail has loaded. The tests tap the heart, the comments
 * tab, share and go, and read back the recorded requests and started intents; the last one opens a
 * second screen whose detail fails.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RouteDetailActivityTest {
    /**
     * Canned detail for route 11: its like count of 7 is what setUp waits for, and its title is
     * what the booking intent must carry on.
     */
    private static final String DETAIL = "{\"id\":11,\"title\":\"Old town walk\",\"price\":\"200\","
            + "\"activityType\":0,\"like\":7,\"guide_id\":101,\"image_list\":[]}";

    private BackendServer server;
    private RouteDetailActivity activity;
    private TextView heart;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("routes/detail", DETAIL);
        server.setAnswer("routes/like", "{}");
        // As a route row on the home tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class);
        // Passed as an int here; the booking intent in the go test carries it on as the string
        // "11".
        intent.putExtra("extra_route_id", 11);
        intent.putExtra("extra_max_num", "4");
        activity = Robolectric.buildActivity(RouteDetailActivity.class, intent).setup().get();
        heart = (TextView) activity.findViewById(R.id.tv_heart);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "7".equals(heart.getText().toString());
            }
        });
    }

    @Test
    public void opensWithItsCountAndLikes() throws Exception {
        assertEquals("11", server.requests("routes/detail").get(0).param("id"));

        // A like adds one to the shown count, 7 to 8, and sends a single like request for this
        // route.
        heart.performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "8".equals(heart.getText().toString());
            }
        });
        assertEquals(1, server.requests("routes/like").size());
        assertEquals("11", server.requests("routes/like").get(0).param("route_id"));
    }

    @Test
    public void theCommentsTabLoadsTheRoutesComments() throws Exception {
        activity.findViewById(R.id.rb_comment).performClick();
        final RecyclerView comments = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The three comments and the row with the comment button.
        TestServer.waitForChildren(comments, 4);
        assertEquals("王导讲得很细，老城的建筑故事特别有意思。",
                ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());
        assertEquals("11", server.requests("routes/comments").get(0).param("route_id"));
    }

    @Test
    public void aShareReportsSuccess() {
        activity.findViewById(R.id.iv_share).performClick();
        // The toast is only readable once the main looper has run what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goOpensTheLoginSignedOutAndTheBookingSignedIn() {
        activity.findViewById(R.id.tv_route_go).performClick();
        // With no user stored, go asks for a sign-in and expects a result back.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GuideLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // Storing a user is enough for the second tap on go to count as signed in.
        User user = new User();
        user.uid = 7;
        UserStore.saveUser(activity, user);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_route_go).performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectServiceActivity.class.getName(), booking.getComponent().getClassName());
        // The route id, given as an int, arrives as a string; the title comes from DETAIL and the
        // maximum from the opening intent.
        assertEquals("11", booking.getStringExtra("extra_route_id"));
        assertEquals("Old town walk", booking.getStringExtra("extra_route_title"));
        assertEquals("4", booking.getStringExtra("extra_max_num"));
        assertEquals(4, booking.getIntExtra("obj_id", 0));
    }

    @Test
    public void aLikeBeforeTheDetailHasLoadedKeepsTheScreen() throws Exception {
        // The detail has not come (here it failed) when the like is accepted.
        server.setAnswer("routes/detail", 500, "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class);
        intent.putExtra("extra_route_id", 12);
        RouteDetailActivity other = Robolectric.buildActivity(RouteDetailActivity.class, intent).setup().get();
        // Two detail requests: one from setUp's screen and one from this second screen for route
        // 12, whose answer is the 500 set above.
        TestServer.waitForRequests(server, "routes/detail", 2);
        TextView otherHeart = (TextView) other.findViewById(R.id.tv_heart);
        String before = otherHeart.getText().toString();

        TestServer.tap(otherHeart);
        TestServer.waitForRequests(server, "routes/like", 1);
        assertEquals("12", server.requests("routes/like").get(0).param("route_id"));
        // The like still goes out with this screen's id, yet the heart keeps the text it had
        // before the tap.
        assertEquals(before, otherHeart.getText().toString());
    }
}

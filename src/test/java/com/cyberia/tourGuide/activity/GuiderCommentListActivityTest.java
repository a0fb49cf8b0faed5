/*
 * Tests the guide comment list against stubbed "guiders/comments" answers. It covers the rows and
 * query parameters of the first page, the empty hint for an answer with no list, and the case
 * where a later empty page leaves the rows already loaded in place. Each test starts the test
 * server, sets the answer and builds the activity with extra_guider_id 7. It then waits for rows
 * or recorded requests before asserting, because the answer arrives asynchronously.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class GuiderCommentListActivityTest {
    /**
     * Two comments with a pagination total of 2, so a first page with limit 10 covers them all.
     * The third test changes the total to 12 so that another page is possible.
     */
    private static final String COMMENTS = "{\"list\":["
            + "{\"id\":1,\"nickname\":\"Lin\",\"content\":\"Knew every lane\",\"create_time\":\"2016-05-01\",\"star\":5},"
            + "{\"id\":2,\"nickname\":\"Wang\",\"content\":\"On time\",\"create_time\":\"2016-05-02\",\"star\":4}],"
            + "\"pagination\":{\"limit\":10,\"offset\":0,\"total\":2}}";

    @Test
    public void showsTheGuidersComments() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("guiders/comments", COMMENTS);
        // As the guide page's script bridge opens it (action 8).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderCommentListActivity.class);
        intent.putExtra("extra_guider_id", 7);
        GuiderCommentListActivity activity = Robolectric.buildActivity(GuiderCommentListActivity.class, intent)
                .setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Two child views are expected, one for each comment in COMMENTS.
        TestServer.waitForChildren(list, 2);

        assertEquals("Knew every lane",
                ((TextView) list.getChildAt(0).findViewById(R.id.comment_item_content)).getText().toString());
        assertEquals("Wang", ((TextView) list.getChildAt(1).findViewById(R.id.comment_item_name)).getText().toString());
        // The guider_id comes from the intent extra as "7". With no route extra in the intent,
        // route_id goes out as "-1".
        BackendServer.Recorded request = server.requests("guiders/comments").get(0);
        assertEquals("7", request.param("guider_id"));
        assertEquals("-1", request.param("route_id"));
    }

    @Test
    public void aGuideWithoutCommentsSeesTheEmptyHint() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The answer for a guide with no comments carries no list.
        server.setAnswer("guiders/comments", "{\"pagination\":{\"limit\":10,\"offset\":0,\"total\":0}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderCommentListActivity.class);
        intent.putExtra("extra_guider_id", 7);
        GuiderCommentListActivity activity = Robolectric.buildActivity(GuiderCommentListActivity.class, intent)
                .setup().get();
        // Waiting until the one request is recorded gives the answer time to reach the screen
        // before the hint is checked.
        TestServer.waitForRequests(server, "guiders/comments", 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_hint_view).getVisibility());
    }

    @Test
    public void anEmptyNextPageKeepsTheCommentsShown() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // A total of 12 with only two rows shown leaves more to load, so a pull from the end asks
        // for another page.
        server.setAnswer("guiders/comments", COMMENTS.replace("\"total\":2", "\"total\":12"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderCommentListActivity.class);
        intent.putExtra("extra_guider_id", 7);
        GuiderCommentListActivity activity = Robolectric.buildActivity(GuiderCommentListActivity.class, intent)
                .setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 2);

        // The answer is swapped before the pull, so only the next-page request gets this empty
        // list at offset 2.
        server.setAnswer("guiders/comments", "{\"list\":[],\"pagination\":{\"limit\":10,\"offset\":2,\"total\":12}}");
        PullToRefreshRecyclerView refresh = (PullToRefreshRecyclerView) activity.findViewById(R.id.pulltorefresh_twowayview);
        // PULL_FROM_END takes the load-more path, not a refresh from the top.
        refresh.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // A second recorded request proves the next page was asked for.
        TestServer.waitForRequests(server, "guiders/comments", 2);
        // An empty next page must not hide the list or show the empty hint, and the two rows
        // already shown must remain.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_hint_view).getVisibility());
        assertEquals(2, list.getChildCount());
    }
}

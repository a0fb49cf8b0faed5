/*
 * Checks the category route list as the home tab reaches it. openCategoryFromHome loads the main
 * screen, taps a category and hands back the intent it started, which each test then uses to build
 * the list screen. Each test starts the BackendServer before calling that helper. The tests then
 * check the category request, the rows, the detail intent a row opens, and how a pull-down refresh
 * rebinds the first row.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class RouteListActivityTest {

    /** Starts the main screen, taps the home tab's second category (美食) and returns the intent it sends. */
    private static Intent openCategoryFromHome() throws Exception {
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        RecyclerView home = (RecyclerView) index.findViewById(R.id.recyclerview);
        // The category buttons sit in the home list's first row, so its rows must be bound before
        // the tap.
        TestServer.waitForChildren(home, 4);
        home.getChildAt(0).findViewById(R.id.rcv_two).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void aHomeCategoryOpensItsRoutesAndARouteOpensItsDetail() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        Intent opened = openCategoryFromHome();
        assertEquals(RouteListActivity.class.getName(), opened.getComponent().getClassName());

        RouteListActivity activity = Robolectric.buildActivity(RouteListActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 3);
        // The first category request carries the tapped category's id, 2, and the city.
        BackendServer.Recorded request = server.requests("routes/category").get(0);
        assertEquals("2", request.param("category_id"));
        assertEquals("青岛", request.param("city"));
        assertEquals("美食", ((ActionBar) activity.findViewById(R.id.action_bar)).getTitleView().getText().toString());
        assertEquals("海边骑行：五四广场到石老人",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_route_name)).getText().toString());

        // A route with a single guide.
        list.getChildAt(1).performClick();
        // A row opens the detail with its route id as an int and the maximum as the string "4".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("extra_route_id", -1));
        assertEquals("4", detail.getStringExtra("extra_max_num"));
    }

    @Test
    public void aPullDownRebindsTheGuidesAndVisitorsOfTheFirstRoute() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        Intent opened = openCategoryFromHome();
        RouteListActivity activity = Robolectric.buildActivity(RouteListActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        PullToRefreshRecyclerView pull = (PullToRefreshRecyclerView) activity.findViewById(R.id.pulltorefresh_twowayview);
        TestServer.waitForChildren(list, 3);
        // Before any refresh the first route shows its guide avatar.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.riv_guide_avatar1).getVisibility());

        // This answer has one route with no guides and zero visitors.
        server.setAnswer("routes/category", "{\"list\":[{\"route_id\":14,\"title\":\"崂山徒步\",\"visitor_people\":0}],"
                + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":1}}");
        pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        TestServer.waitForChildren(list, 1);
        // After the refresh the one row must hide the guide avatar and the visitor count, though
        // the same row showed an avatar before.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.riv_guide_avatar1).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.experience_number).getVisibility());

        server.setAnswer("routes/category", "{\"list\":[{\"route_id\":15,\"title\":\"啤酒街夜游\",\"visitor_people\":5}],"
                + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":1}}");
        pull.setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        // The list already has one row, so a wait on rows would pass at once; counting three
        // category requests (first load and two refreshes) waits for this refresh instead.
        TestServer.waitForRequests(server, "routes/category", 3);
        assertEquals("啤酒街夜游", ((TextView) list.getChildAt(0).findViewById(R.id.tv_route_name)).getText().toString());
        // Five visitors bring the visitor count back into view.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.experience_number).getVisibility());
    }
}

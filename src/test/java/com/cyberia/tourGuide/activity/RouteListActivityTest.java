package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class RouteListActivityTest {

    private static void rowsAre(final RecyclerView list, final int count) throws Exception {
        TestServer.waitForChildren(list, count);
    }

    @Test
    public void aHomeCategoryOpensItsRoutesAndARouteOpensItsDetail() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        RecyclerView home = (RecyclerView) index.findViewById(R.id.recyclerview);
        rowsAre(home, 4);
        home.getChildAt(0).findViewById(R.id.rcv_two).performClick();
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(RouteListActivity.class.getName(), opened.getComponent().getClassName());

        RouteListActivity activity = Robolectric.buildActivity(RouteListActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        rowsAre(list, 3);
        BackendServer.Recorded request = server.requests("routes/category").get(0);
        assertEquals("2", request.param("category_id"));
        assertEquals("青岛", request.param("city"));
        assertEquals("美食", ((ActionBar) activity.findViewById(R.id.action_bar)).getTitleView().getText().toString());
        assertEquals("海边骑行：五四广场到石老人",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_route_name)).getText().toString());

        // A route with a single guide.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("extra_route_id", -1));
        assertEquals("4", detail.getStringExtra("extra_max_num"));
    }
}

/*
 * Tests the spot screen. It asks "destinations" for the spot id given in the intent, and shows the
 * spot title in the action bar and again as the banner row. Tapping a route row starts the route
 * detail screen with that route's id. The stubbed answer holds one banner and one route, so the
 * list shows two children.
 */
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
public class GuiderDestinationActivityTest {
    /**
     * Spot 12's banner takes row 0 and route 42 takes row 1, which is why the test waits for two
     * children.
     */
    private static final String DESTINATION = "{\"banner\":{\"id\":12,\"title\":\"Summer Palace\",\"route_num\":0},"
            + "\"list\":[{\"route_id\":42,\"guide_id\":7,\"title\":\"Lake walk\",\"price\":\"300\"}],"
            + "\"pagination\":{\"limit\":10,\"offset\":0,\"total\":1}}";

    @Test
    public void showsTheSpotsRoutesAndOpensOne() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("destinations", DESTINATION);
        // As the landmark list opens it for a tapped spot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderDestinationActivity.class);
        intent.putExtra("extra_spot_id", 12);
        intent.putExtra("extra_spot_title", "Summer Palace");
        GuiderDestinationActivity activity = Robolectric.buildActivity(GuiderDestinationActivity.class, intent)
                .setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 2);

        // The intent's extra_spot_id reaches the request as the "id" parameter.
        assertEquals("12", server.requests("destinations").get(0).param("id"));
        assertEquals("Summer Palace", ((ActionBar) activity.findViewById(R.id.action_bar)).getTitleView().getText().toString());
        assertEquals("Summer Palace", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The click goes to the ll_item_route view inside the route row. The intent it starts is
        // read back from the shadow, not launched.
        list.getChildAt(1).findViewById(R.id.ll_item_route).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), next.getComponent().getClassName());
        // 42 is the route_id in DESTINATION, and the default of -1 would mean the extra is
        // missing.
        assertEquals(42, next.getIntExtra("extra_route_id", -1));
    }
}

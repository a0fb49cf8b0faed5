/*
 * Keeps the guide zone open to watch its route count, then walks the community route pick form
 * from load to submit against the test backend. The pick screen loads route 41. The test fills the
 * text fields, answers the calendar and map screens through Robolectric's result shadow, and
 * confirms the meet-time dialog. It then swaps the backend's picked_routes answer for a four-item
 * list and submits. Last it checks the recorded POST's parameters, the success toast, that the
 * activity is finishing, and that the zone's count moved from 3条 to 4条.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.PointInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PickCommunityRouteActivityTest {

    @Test
    public void aClaimedRouteIsPostedAndTheZoneCountsItAgain() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        GuideZoneActivity zone = Robolectric.setupActivity(GuideZoneActivity.class);
        // The zone's count label, polled both before the pick and after it is posted.
        final TextView count = (TextView) zone.findViewById(R.id.tv_item_guide_zone_right);
        // As the community page's bridge (type 13) opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickCommunityRouteActivity.class)
                .putExtra("extra_id", "41");
        final PickCommunityRouteActivity pick = Robolectric.buildActivity(PickCommunityRouteActivity.class, intent)
                .setup().get();
        final TextView title = (TextView) pick.findViewById(R.id.item_title);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the route detail to fill the title and for the zone's count to read
                // 3条, so neither first load is pending when the form is filled.
                return title.getText().length() > 0 && "3条".contentEquals(count.getText());
            }
        });
        assertEquals("41", server.requests("routes/detail").get(0).param("id"));
        assertEquals("建议价格：180.00元", ((TextView) pick.findViewById(R.id.suggest_price)).getText().toString());
        // The route's tags are written at a readable size (12sp at the least).
        TextView tag = (TextView) ((ViewGroup) pick.findViewById(R.id.wv_tag)).getChildAt(0);
        // getTextSize is in pixels, so 12sp is scaled by scaledDensity: at a scaledDensity of 2.0
        // the tag must be at least 24 pixels.
        assertTrue(tag.getTextSize() >= 12 * pick.getResources().getDisplayMetrics().scaledDensity);

        type(pick, R.id.et_per_people_price, "230");
        type(pick, R.id.et_long_time, "8");
        type(pick, R.id.et_min_people_count, "2");
        type(pick, R.id.et_max_people_count, "6");
        type(pick, R.id.et_see_you_place, "栈桥入口");
        type(pick, R.id.cost_ticket, "门票自理");
        // The calendar page returns the chosen departure dates.
        pick.findViewById(R.id.rl_start_time).performClick();
        // The calendar screen was started for result; its own intent is handed back to
        // receiveResult so the result matches that request.
        Intent calendar = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(calendar, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_date", new ArrayList<String>(Arrays.asList("2027-01-02", "2027-01-09"))));
        pick.findViewById(R.id.rl_meet_time).performClick();
        // The time dialog is confirmed without being turned; the meet time expected below is
        // 08:00.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The map returns the meeting point.
        pick.findViewById(R.id.btn_get_position).performClick();
        Intent map = shadowOf(pick).getNextStartedActivityForResult().intent;
        PointInfo point = new PointInfo();
        point.name = "栈桥";
        point.latitude = 36.06f;
        point.longitude = 120.31f;
        // The map's result carries a PointInfo under amap_location_info; its name is what
        // meet_place is expected to carry.
        shadowOf(pick).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("amap_location_info", point));

        // From here the backend lists four picked routes with total 4, so the zone's count is
        // expected to read 4条 after posting.
        server.setAnswer("picked_routes", "{\"list\":[{\"id\":91},{\"id\":92},{\"id\":93},{\"id\":94}],"
                + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":4}}");
        pick.findViewById(R.id.btn_fetch_community_route).performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "4条".contentEquals(count.getText());
            }
        });

        BackendServer.Recorded sent = server.requests("community/routes/pick").get(0);
        assertEquals("POST", sent.method);
        assertEquals("41", sent.param("route_id"));
        assertEquals("230", sent.param("price_per_person"));
        // The two chosen departure dates are expected joined by a comma, in the order they were
        // returned.
        assertEquals("2027-01-02,2027-01-09", sent.param("departure_dates"));
        assertEquals("08:00", sent.param("meet_time"));
        assertEquals("栈桥", sent.param("meet_place"));
        // Only the ticket cost was typed; every other cost item is expected as 无, in this fixed
        // order.
        assertEquals("服务费：无；门票：门票自理；餐费：无；住宿：无；车费：无；其他：无", sent.param("cost_description"));
        assertEquals(pick.getString(R.string.image_post_success), ShadowToast.getTextOfLatestToast());
        assertTrue(pick.isFinishing());
    }

    /**
     * Sets the text directly; the view with that id must be an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SelectServiceActivityTest {
    private static final String SERVICES = "{\"list\":["
            + "{\"id\":31,\"guide_id\":5,\"name\":\"Li\",\"price\":\"600\",\"avg_price\":\"150\",\"label\":[\"Old town\"]},"
            + "{\"id\":32,\"guide_id\":6,\"name\":\"Zhao\",\"price\":\"800\",\"car_price\":\"900\",\"car\":\"A123\",\"avg_price\":\"225\"}],"
            + "\"pagination\":{\"limit\":10,\"offset\":0,\"total\":2}}";

    @Test
    public void choosingThePartySizeListsTheGuidesServices() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("routes/services", SERVICES);
        // As the route page's "go" button opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectServiceActivity.class);
        intent.putExtra("extra_route_id", "12");
        intent.putExtra("extra_route_title", "Old Shanghai");
        intent.putExtra("extra_max_num", "4");
        SelectServiceActivity activity = Robolectric.buildActivity(SelectServiceActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);

        list.getChildAt(0).findViewById(R.id.choice_people_num).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 3;
            }
        });

        BackendServer.Recorded request = server.requests("routes/services").get(0);
        assertEquals("12", request.param("route_id"));
        assertEquals("4", request.param("people"));
        assertEquals("Li", ((TextView) list.getChildAt(1).findViewById(R.id.guide_name)).getText().toString());
        assertEquals("Zh...", ((TextView) list.getChildAt(2).findViewById(R.id.guide_name)).getText().toString());
    }
}

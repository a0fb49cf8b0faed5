package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VisitorOrderDetailActivityTest {
    private static final String ORDER = "{\"route_id\":\"12\",\"route_title\":\"Old Shanghai\",\"trade_status\":1,"
            + "\"trade_no\":\"T57\",\"act_price\":\"60000\",\"start_date\":\"2026-12-20 09:00:00\","
            + "\"create_time\":\"2026-12-01 10:00:00\"}";

    @Test
    public void theOrderOpensAndOffersItsCancellation() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("orders/detail", ORDER);
        // As the list of the visitor's orders opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorOrderDetailActivity.class);
        intent.putExtra("orderId", 57);
        final VisitorOrderDetailActivity activity = Robolectric.buildActivity(VisitorOrderDetailActivity.class, intent)
                .setup().get();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_order_name) != null;
            }
        });

        assertEquals("57", server.requests("orders/detail").get(0).param("id"));
        assertEquals("Old Shanghai", ((TextView) activity.findViewById(R.id.tv_order_name)).getText().toString());
        activity.findViewById(R.id.btn_order_operate).performClick();
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelReasonActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals(57, cancel.getIntExtra("orderId", -1));
    }
}

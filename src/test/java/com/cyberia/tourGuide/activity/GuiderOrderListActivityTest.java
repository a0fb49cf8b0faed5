package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderOrderListActivityTest {
    private static final String ORDERS = "{\"orders_list\":["
            + "{\"id\":5,\"username\":\"Lin\",\"title\":\"Lake walk\",\"trade_status\":1,\"create_time\":\"2016-05-01\"},"
            + "{\"id\":6,\"username\":\"Wang\",\"title\":\"Old town\",\"trade_status\":0,\"create_time\":\"2016-05-02\"}]}";

    @Test
    public void receivedOrdersOpenFromMyOrders() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("guider/orders", ORDERS);
        MyOrderActivity myOrders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        myOrders.findViewById(R.id.rl_receive_order).performClick();
        Intent intent = shadowOf(myOrders).getNextStartedActivity();
        assertEquals(GuiderOrderListActivity.class.getName(), intent.getComponent().getClassName());

        GuiderOrderListActivity activity = Robolectric.buildActivity(GuiderOrderListActivity.class, intent)
                .setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });

        // The order with trade status 0 is left out.
        assertEquals(1, list.getChildCount());
        assertEquals(1, server.requests("guider/orders").size());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuiderOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("orderId", -1));
    }
}

/*
 * Drives the guide's received-order flow end to end under Robolectric against a stubbed backend:
 * the My Orders screen opens the order list, a list row opens the order detail, and the detail's
 * operate button first accepts the order and then finishes its service. Each screen is built by
 * hand from the intent the previous one recorded, so the extras handed between screens are checked
 * on the way. Answers are set before the screen that reads them is built, and the detail answer is
 * swapped mid-flow so that later detail fetches return the next status.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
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
public class GuiderOrderListActivityTest {
    /**
     * Two orders, ids 5 and 6, with trade_status 1 and 0; only id 5 is expected as a row, so
     * clicking the first row must carry orderId 5.
     */
    private static final String ORDERS = "{\"orders_list\":["
            + "{\"id\":5,\"username\":\"Lin\",\"title\":\"Lake walk\",\"trade_status\":1,\"create_time\":\"2016-05-01\"},"
            + "{\"id\":6,\"username\":\"Wang\",\"title\":\"Old town\",\"trade_status\":0,\"create_time\":\"2016-05-02\"}]}";

    /**
     * Detail answer template whose %d is the trade_status: 1 is expected to label the operate
     * button "accept" and 2 "finish service".
     */
    private static final String ORDER = "{\"route_title\":\"Lake walk\",\"trade_status\":%d,\"trade_no\":\"T5\","
            + "\"act_price\":\"30000\",\"start_date\":\"2016-05-03 09:00:00\",\"create_time\":\"2016-05-01 10:00:00\"}";

    @Test
    public void receivedOrdersOpenFromMyOrdersAndAreAcceptedThenFinished() throws Exception {
        // The order list answer is registered before any screen is built, since the list fetches
        // as soon as it is set up.
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("guider/orders", ORDERS);
        MyOrderActivity myOrders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        myOrders.findViewById(R.id.rl_receive_order).performClick();
        // Robolectric records the started intent without launching anything, so the list activity
        // is built from that intent on the next line.
        Intent intent = shadowOf(myOrders).getNextStartedActivity();
        assertEquals(GuiderOrderListActivity.class.getName(), intent.getComponent().getClassName());

        GuiderOrderListActivity activity = Robolectric.buildActivity(GuiderOrderListActivity.class, intent)
                .setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Loading is asynchronous, so this polls until the first row is laid out before counting
        // rows.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });

        // The order with trade status 0 is left out.
        assertEquals(1, list.getChildCount());
        // Exactly one fetch: setting up the screen must not request the list twice.
        assertEquals(1, server.requests("guider/orders").size());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuiderOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // -1 is the fallback when the extra is absent, so this also proves the extra was set.
        assertEquals(5, detail.getIntExtra("orderId", -1));

        // A new order is accepted; once accepted (as the detail then answers) its service is finished.
        server.setAnswer("orders/detail", String.format(ORDER, 1));
        final GuiderOrderDetailActivity order = Robolectric.buildActivity(GuiderOrderDetailActivity.class, detail)
                .setup().get();
        // The button's text only reaches the expected label after the detail answer is applied, so
        // the wait is on the label, not just on the view.
        final Button operate = waitForOperate(order, R.string.accept);
        // Switched before confirming, so any detail fetch made after the accept request returns
        // status 2 and the button can change to "finish service".
        server.setAnswer("orders/detail", String.format(ORDER, 2));
        confirm(operate);
        TestServer.waitForRequests(server, "guider/orders/accept", 1);
        // order_id is sent as text; "5" is the orderId extra that the list row put in the intent.
        assertEquals("5", server.requests("guider/orders/accept").get(0).param("order_id"));
        confirm(waitForOperate(order, R.string.finish_service));
        TestServer.waitForRequests(server, "guider/orders/complete", 1);
        assertEquals("POST", server.requests("guider/orders/complete").get(0).method);
        assertEquals("5", server.requests("guider/orders/complete").get(0).param("order_id"));
    }

    /**
     * Polls until the operate button exists and reads the given label string, then looks it up
     * again to return it; the null check covers the time before the detail layout holds the
     * button.
     */
    private static Button waitForOperate(final Activity order, final int label) throws Exception {
        TestServer.waitUntil(() -> {
            Button operate = (Button) order.findViewById(R.id.btn_order_operate);
            return operate != null && order.getString(label).equals(operate.getText().toString());
        });
        return (Button) order.findViewById(R.id.btn_order_operate);
    }

    /**
     * The operate button is expected to open a warning dialog; its confirm button is what sends
     * the request, so this relies on that dialog being the latest one shown.
     */
    private static void confirm(Button operate) {
        operate.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_warn_confirm).performClick();
    }
}

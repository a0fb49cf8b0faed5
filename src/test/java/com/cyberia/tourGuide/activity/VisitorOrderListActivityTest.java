/*
 * Opens the visitor's order list against the test backend and checks that it fetches the initiated
 * orders once, shows four rows, labels the second row with its guide and the wait_comment status,
 * and opens that order's detail screen when the row is tapped.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
public class VisitorOrderListActivityTest {

    @Test
    public void myTripsListTheOrdersAndOpenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = TestServer.start(app);
        // As the Me tab's "my trips" row opens it.
        VisitorOrderListActivity activity = Robolectric.buildActivity(VisitorOrderListActivity.class,
                new Intent(app, VisitorOrderListActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The list fills only when the backend's answer arrives, so this polls until a row is laid
        // out instead of asserting at once.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });

        // Exactly one request: a repeated fetch would show here.
        assertEquals(1, server.requests("orders/initiated").size());
        assertEquals(4, list.getChildCount());
        assertEquals("李导", ((TextView) list.getChildAt(1).findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals(app.getString(R.string.wait_comment),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_order_status)).getText().toString());
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitorOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 298 is the id of the tapped order in the backend's answer; the default -1 marks a
        // missing extra.
        assertEquals(298, detail.getIntExtra("orderId", -1));
    }
}

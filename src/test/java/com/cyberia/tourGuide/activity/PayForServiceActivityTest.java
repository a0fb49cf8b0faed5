/*
 * Checks the payment screen with the wx channel: it asks the backend for a charge, starts the
 * payment screen with the charge, and reacts to that screen's answer. setUp stubs the charge and
 * builds the screen from the order screen's intent; payWithWeChat runs the payment round trip and
 * returns the shadow for the tests to read what was started next. A cancelled answer gives a
 * toast, while a success opens the paid page, which in turn opens the order detail.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.backend.BackendServer;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PayForServiceActivityTest {
    private BackendServer server;
    private PayForServiceActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        // The charge answer the payment screen should pass on, checked by its id ch_9.
        server.setAnswer("orders/charge", "{\"id\":\"ch_9\",\"channel\":\"wx\",\"amount\":12000}");
        // As the order screen opens it once the order is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayForServiceActivity.class);
        // TRADE_NO is put as an int; it is sent as "57" and handed on as the int 57.
        intent.putExtra("TRADE_NO", 57);
        intent.putExtra("extra_route_title", "Old Shanghai");
        intent.putExtra("extra_guide_name", "Li");
        intent.putExtra("extra_route_price", "600");
        intent.putExtra("extra_date", "2026-12-20");
        intent.putExtra("extra_end_date", "2026-12-21");
        activity = Robolectric.buildActivity(PayForServiceActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // The payment answer is static and outlives a test, so it is put back to "cancel" for
        // whatever test runs next.
        PaymentActivity.setAnswer("cancel");
    }

    /** Asks the charge with WeChat chosen, lets the payment screen that the app addresses answer, hands its answer back. */
    private ShadowActivity payWithWeChat() throws Exception {
        final ShadowActivity shadow = shadowOf(activity);
        // The payment method is chosen before submitting.
        activity.findViewById(R.id.wx_pay_choice).performClick();
        activity.findViewById(R.id.appoint_btn).performClick();
        // The charge request is asynchronous; the payment screen is started for a result only once
        // it returns.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadow.peekNextStartedActivityForResult() != null;
            }
        });
        assertEquals(1, server.requests("orders/charge").size());
        assertEquals("POST", server.requests("orders/charge").get(0).method);
        assertEquals("wx", server.requests("orders/charge").get(0).param("channel"));
        assertEquals("57", server.requests("orders/charge").get(0).param("trade_no"));
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        // The charge JSON from the server is passed unchanged in the extra.
        assertTrue(sent.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"id\":\"ch_9\""));
        assertEquals("com.cyberia.tourGuide.wxapi.WXPayEntryActivity", sent.intent.getComponent().getClassName());
        // The intent names an activity alias; its targetActivity names the class that actually
        // runs, which is what gets built.
        ActivityInfo target = activity.getPackageManager().getActivityInfo(sent.intent.getComponent(), 0);
        Activity payment = Robolectric.buildActivity(
                Class.forName(target.targetActivity).asSubclass(Activity.class), sent.intent).setup().get();
        // The payment screen's result is handed back by hand, as Robolectric does not deliver it.
        shadow.receiveResult(sent.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return shadow;
    }

    @Test
    public void theUnpaidAnswerIsToldAsACancelledPayment() throws Exception {
        ShadowActivity shadow = payWithWeChat();

        // The default cancel answer ends in the cancel-payment toast.
        assertEquals(activity.getString(R.string.cancel_payment), ShadowToast.getTextOfLatestToast());
        // The last screen started is still the payment one: no paid page follows.
        assertEquals("com.cyberia.tourGuide.wxapi.WXPayEntryActivity",
                shadow.peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaidOrderOpensThePaidPageAndThenTheOrder() throws Exception {
        // Set before the round trip so the payment screen answers success.
        PaymentActivity.setAnswer("success");

        Intent next = payWithWeChat().getNextStartedActivity();

        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        // The paid page gets the same trade number the charge used.
        assertEquals(57, next.getIntExtra("TRADE_NO", -1));
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        paid.findViewById(R.id.check_order).performClick();
        Intent order = shadowOf(paid).getNextStartedActivity();
        assertEquals(VisitorOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order detail is opened with the trade number as its orderId.
        assertEquals(57, order.getIntExtra("orderId", -1));
    }
}

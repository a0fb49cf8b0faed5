/*
 * Follows a visitor's order from its detail screen into the cancel and comment forms. openOrder
 * starts the detail for order 57 and waits until the order name view exists, since findViewById
 * returns null before that. ORDER is the detail answer, and its trade_status decides which form
 * the single operate button opens: 1 gives the cancel reason form, and 11 with a guide_id gives
 * the comment form. Each form is built from the intent the detail started, so the order id and
 * route title carry over. Each form refuses bad input with a toast and no request, then posts and
 * finishes with RESULT_OK.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VisitorOrderDetailActivityTest {
    /**
     * The second test rewrites trade_status by plain string replacement, so the exact text
     * "trade_status":1 has to stay in this JSON.
     */
    private static final String ORDER = "{\"route_id\":\"12\",\"route_title\":\"Old Shanghai\",\"trade_status\":1,"
            + "\"trade_no\":\"T57\",\"act_price\":\"60000\",\"start_date\":\"2026-12-20 09:00:00\","
            + "\"create_time\":\"2026-12-01 10:00:00\"}";

    /** Opens order 57 as the list of the visitor's orders does, once the detail has shown. */
    private static VisitorOrderDetailActivity openOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorOrderDetailActivity.class);
        // The int extra 57 is sent to the server as the string id 57.
        intent.putExtra("orderId", 57);
        final VisitorOrderDetailActivity activity = Robolectric.buildActivity(VisitorOrderDetailActivity.class, intent)
                .setup().get();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_order_name) != null;
            }
        });
        return activity;
    }

    @Test
    public void theOrderOpensAndIsCancelledWithAReasonOfTwentyCharacters() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("orders/detail", ORDER);
        VisitorOrderDetailActivity activity = openOrder();

        assertEquals("57", server.requests("orders/detail").get(0).param("id"));
        assertEquals("Old Shanghai", ((TextView) activity.findViewById(R.id.tv_order_name)).getText().toString());
        activity.findViewById(R.id.btn_order_operate).performClick();
        Intent cancel = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCancelReasonActivity.class.getName(), cancel.getComponent().getClassName());
        // -1 is the fallback, so an intent without orderId fails here.
        assertEquals(57, cancel.getIntExtra("orderId", -1));

        OrderCancelReasonActivity reason = Robolectric.buildActivity(OrderCancelReasonActivity.class, cancel).setup().get();
        EditText message = (EditText) reason.findViewById(R.id.et_message);
        // This text is 23 characters with its spaces but 19 once trimmed. The test expects it to
        // be refused, so the length is counted on the trimmed text.
        message.setText("  行程有变，不能按时出发了，实在十分抱歉  ");
        reason.findViewById(R.id.action_bar_right_text).performClick();
        TestServer.idleFor(200);
        assertEquals(reason.getString(R.string.cancel_reason_20_words), ShadowToast.getTextOfLatestToast());
        // A refused reason sends nothing to the server.
        assertTrue(server.requests("orders/cancel").isEmpty());

        // 22 characters with no padding, which passes the length check.
        message.setText("行程有变，不能按时出发了，十分抱歉，改天再约");
        reason.findViewById(R.id.action_bar_right_text).performClick();
        // The form finishes only after the cancel is posted, so the request is recorded by the
        // time the wait ends.
        TestServer.waitUntilFinishing(reason);
        BackendServer.Recorded sent = server.requests("orders/cancel").get(0);
        assertEquals("POST", sent.method);
        assertEquals("57", sent.param("order_id"));
        assertEquals("行程有变，不能按时出发了，十分抱歉，改天再约", sent.param("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(reason).getResultCode());
    }

    @Test
    public void aTripWaitingForItsCommentSendsOneAndRefusesAnEmptyOne() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // Status 11 together with guide_id 101 makes the operate button open the comment form
        // instead of the cancel form.
        server.setAnswer("orders/detail", ORDER.replace("\"trade_status\":1", "\"trade_status\":11,\"guide_id\":101"));
        VisitorOrderDetailActivity activity = openOrder();
        activity.findViewById(R.id.btn_order_operate).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());

        OrderCommentActivity form = Robolectric.buildActivity(OrderCommentActivity.class, comment).setup().get();
        assertEquals("Old Shanghai", ((TextView) form.findViewById(R.id.tv_order_comment_route_name)).getText().toString());
        // An empty comment is refused with the context_not_null toast and sends nothing.
        form.findViewById(R.id.btn_order_comment_submit).performClick();
        TestServer.idleFor(200);
        assertEquals(form.getString(R.string.context_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("orders/comment").isEmpty());

        ((EditText) form.findViewById(R.id.et_order_comment_content)).setText("讲解很细致");
        form.findViewById(R.id.btn_order_comment_submit).performClick();
        TestServer.waitUntilFinishing(form);
        BackendServer.Recorded sent = server.requests("orders/comment").get(0);
        assertEquals("POST", sent.method);
        assertEquals("讲解很细致", sent.param("content"));
        // trade_id is the order id, and guide_id comes from the detail answer's guide_id field.
        assertEquals("57", sent.param("trade_id"));
        assertEquals("101", sent.param("guide_id"));
        // The test never touches a rating, so 5 is what the form sends when left as it opened.
        assertEquals("5", sent.param("guide_star"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void theLoadingViewShowsUntilTheOrderArrives() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("orders/detail", ORDER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitorOrderDetailActivity.class);
        intent.putExtra("orderId", 57);
        // Not yet drawn: the main looper has not run, so no answer has come in.
        VisitorOrderDetailActivity activity = Robolectric.buildActivity(VisitorOrderDetailActivity.class, intent)
                .create().start().resume().get();
        // The looper has not run yet, so the detail answer is not in and the loading view is still
        // showing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_progress).getVisibility());
        // The detail request is still sent even though the screen was never drawn.
        TestServer.waitForRequests(server, "orders/detail", 1);
    }
}

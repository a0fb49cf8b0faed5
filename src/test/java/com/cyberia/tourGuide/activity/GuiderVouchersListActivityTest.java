/*
 * Checks the coupon list screen in its two modes: opened plainly it only shows the user's coupons,
 * and opened for a result by the booking screen it lets a coupon be picked and sends it back. It
 * also covers exchanging a code through a dialog, which reloads the list, and the reload view
 * shown after a failed load. The waitForRows helper polls for the first row because every load is
 * asynchronous.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderVouchersListActivityTest {

    @Test
    public void theCouponListOpensFromMeWithTheUsersCoupons() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // One coupon: price "20" is expected as "20元", and only the date part of valid_until is
        // shown.
        server.setAnswer("user/vouchers", "{\"list\":[{\"id\":1,\"title\":\"新人券\",\"type\":0,\"price\":\"20\","
                + "\"desc\":\"满100可用\",\"create_time\":\"2016-05-01 00:00:00\",\"valid_until\":\"2016-12-31 00:00:00\"}],"
                + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":1}}");
        // The Me tab starts the list with no extras: the list is only viewed.
        GuiderVouchersListActivity activity = Robolectric.setupActivity(GuiderVouchersListActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });

        View row = list.getChildAt(0);
        assertEquals("新人券", ((TextView) row.findViewById(R.id.voucher_name)).getText().toString());
        assertEquals("20元", ((TextView) row.findViewById(R.id.voucher_price)).getText().toString());
        assertEquals("2016-12-31", ((TextView) row.findViewById(R.id.valide_date)).getText().toString());
        // With no extras the contact block is hidden; the picking test below expects it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_contact).getVisibility());
    }

    @Test
    public void aCodeIsExchangedAndAnEmptyCodeIsRefused() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        GuiderVouchersListActivity activity = Robolectric.setupActivity(GuiderVouchersListActivity.class);
        waitForRows(activity);

        // The action bar's right text opens the exchange dialog.
        tap(activity.findViewById(R.id.action_bar_right_text));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // With the code box empty the exchange button must send nothing and leave the dialog open.
        tap(dialog.findViewById(R.id.btn_exchange));
        TestServer.idleFor(200);
        assertTrue(server.requests("user/vouchers/exchange").isEmpty());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_voucher_number)).setText(" QD2027 ");
        tap(dialog.findViewById(R.id.btn_exchange));
        // A second user/vouchers request shows the list was reloaded after the exchange succeeded.
        TestServer.waitForRequests(server, "user/vouchers", 2);
        assertEquals("QD2027", server.requests("user/vouchers/exchange").get(0).param("number"));
        assertEquals(activity.getString(R.string.exchange_coupon_successed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBookingScreenGetsTheChosenCouponBack() throws Exception {
        // No answers are set, so the coupons listed come from what TestServer.start serves.
        TestServer.start(RuntimeEnvironment.getApplication());
        // As the service list opens the booking screen.
        Intent booking = new Intent(RuntimeEnvironment.getApplication(), OrderSettingActivity.class)
                .putExtra("obj_id", 31).putExtra("extra_route_id", "12").putExtra("extra_route_title", "老城一日游")
                .putExtra("extra_route_price", "200").putExtra("extra_guider_id", "5");
        OrderSettingActivity order = Robolectric.buildActivity(OrderSettingActivity.class, booking).setup().get();
        tap(order.findViewById(R.id.coupon));
        // The coupon row starts the list for a result; its intent is what puts the list in picking
        // mode.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;

        GuiderVouchersListActivity list = Robolectric.buildActivity(GuiderVouchersListActivity.class, pick).setup().get();
        RecyclerView rows = waitForRows(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_contact).getVisibility());
        // Tapping the second row picks that coupon and closes the list.
        tap(rows.getChildAt(1));
        assertTrue(list.isFinishing());
        // Robolectric does not return the result by itself, so the list's result code and intent
        // are handed to the booking screen here.
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertEquals("50元", ((TextView) order.findViewById(R.id.coupon).findViewById(R.id.text)).getText().toString());
        // The total drops by the picked coupon: route price 200 less 50 gives 150.
        assertEquals("150元", ((TextView) order.findViewById(R.id.total_price)).getText().toString());
    }

    /**
     * Waits until the list has at least one row and returns the list.
     */
    private static RecyclerView waitForRows(Activity activity) throws Exception {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    @Test
    public void aRetryAfterAFailedLoadShowsTheCoupons() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // A 500 status makes the first load fail, which is expected to show the reload view.
        server.setAnswer("user/vouchers", 500, "{}");
        final GuiderVouchersListActivity activity = Robolectric.setupActivity(GuiderVouchersListActivity.class);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.reload_view).getVisibility() == View.VISIBLE;
            }
        });

        // Clears the failing answer so the reload gets a normal list.
        server.reset();
        tap(activity.findViewById(R.id.reload_view));
        waitForRows(activity);
        // After a good load the list container is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pulltorefresh_twowayview).getVisibility());
    }
}

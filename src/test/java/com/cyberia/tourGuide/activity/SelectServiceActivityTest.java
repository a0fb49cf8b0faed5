/*
 * Walks the booking path a signed-in user takes: the route detail's go button, then the service
 * screen with a calendar date and party size, then the order screen with a price-calendar date,
 * people, contact and a coupon, and finally the order request and the payment screen. Screens are
 * built one at a time with Robolectric; an intent one screen starts becomes the next screen's
 * input, and results go back through answer. pickInCalendar drives the calendar pages through
 * their JavaScript bridge, the way the loaded page would call it. A second test checks the service
 * screen's state when the service list request fails.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SelectServiceActivityTest {

    /** Waits for the calendar's page, then taps a date as the page does: through its "guide" bridge. */
    private static CalendarActivity pickInCalendar(Intent intent, String message) throws Exception {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        final WebView page = (WebView) calendar.findViewById(R.id.webview);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bridge call only makes sense once the page has been loaded into the WebView,
                // which shows as recorded loadDataWithBaseURL data.
                return shadowOf(page).getLastLoadDataWithBaseURL() != null;
            }
        });
        ((GuideJavaScriptInterFace) shadowOf(page).getJavascriptInterface("guide")).turn_app(message);
        // Returned so the caller can read the calendar's result or the screen it started.
        return calendar;
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void answer(Activity caller, Intent sent, Activity finished) {
        // Passes the result code and intent the finished screen set, as if it had returned to the
        // caller.
        shadowOf(caller).receiveResult(sent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void waitForRows(final RecyclerView list, final int rows) throws Exception {
        TestServer.waitForChildren(list, rows);
    }

    @Test
    public void aSignedInUserBooksARouteFromItsGoButtonToThePayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = TestServer.start(app);
        User user = new User();
        user.uid = 1001;
        user.phone = "13800000000";
        UserStore.saveUser(app, user);
        // As a home banner (btype 2) opens the route detail: with no maximum of people.
        Intent routeIntent = new Intent(app, RouteDetailActivity.class);
        routeIntent.putExtra("extra_route_id", 11);
        RouteDetailActivity route = Robolectric.buildActivity(RouteDetailActivity.class, routeIntent).setup().get();
        TestServer.waitForRequests(server, "routes/detail", 1);
        // The stored user lets go open the service screen directly rather than login.
        route.findViewById(R.id.tv_route_go).performClick();
        Intent selectIntent = shadowOf(route).getNextStartedActivity();
        assertEquals(SelectServiceActivity.class.getName(), selectIntent.getComponent().getClassName());

        // Services: a date from the calendar (action 20), then the party size.
        SelectServiceActivity select = Robolectric.buildActivity(SelectServiceActivity.class, selectIntent).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerview);
        list.getChildAt(0).findViewById(R.id.choice_date).performClick();
        Intent toCalendar = shadowOf(select).getNextStartedActivity();
        CalendarActivity dates = pickInCalendar(toCalendar, "{\"type\":20,\"params\":{\"calendar\":\"2026-12-20\"}}");
        assertEquals(1, server.requests("pages/calendar").size());
        // The picked date reaches the service screen through this result, and shows up below as
        // the date of the services request.
        answer(select, toCalendar, dates);
        list.getChildAt(0).findViewById(R.id.choice_people_num).performClick();
        // Confirming without changing the dialog sends 4 people in the services request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Row 0 holds the date and people choices and row 1 the first service.
        waitForRows(list, 4);
        BackendServer.Recorded services = server.requests("routes/services").get(0);
        assertEquals("11", services.param("route_id"));
        assertEquals("2026-12-20", services.param("date"));
        assertEquals("4", services.param("people"));
        assertEquals("王导", ((TextView) list.getChildAt(1).findViewById(R.id.guide_name)).getText().toString());

        list.getChildAt(1).findViewById(R.id.immediate_reservation).performClick();
        Intent orderIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(OrderSettingActivity.class.getName(), orderIntent.getComponent().getClassName());
        // The order screen opens with the date picked in the service calendar.
        assertEquals("2026-12-20", orderIntent.getStringExtra("calendar"));

        // The order screen: another date from the price calendar (action 5) lands in the open screen.
        ActivityController<OrderSettingActivity> orderScreen =
                Robolectric.buildActivity(OrderSettingActivity.class, orderIntent).setup();
        OrderSettingActivity order = orderScreen.get();
        // The date TextView sits inside the departure_date row; tapping its parent opens the price
        // calendar.
        TextView date = (TextView) order.findViewById(R.id.departure_date).findViewById(R.id.text);
        ((View) date.getParent()).performClick();
        Intent priceCalendarIntent = shadowOf(order).getNextStartedActivity();
        CalendarActivity priceCalendar = pickInCalendar(priceCalendarIntent, "{\"type\":5,\"params\":{\"calendar\":\"2026-12-27\"}}");
        // The price calendar page is asked for with route 11 and guide 101.
        BackendServer.Recorded page = server.requests("pages/price_calendar").get(0);
        assertEquals("11", page.param("route_id"));
        assertEquals("101", page.param("guide_id"));
        // Rather than returning a result, the price calendar starts the order screen again.
        Intent back = shadowOf(priceCalendar).getNextStartedActivity();
        ActivityInfo target = app.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(OrderSettingActivity.class.getName(), target.name);
        // That screen is singleTask, so the launch reaches the open order screen as a new intent;
        // orderScreen.newIntent delivers it the same way, and the date label updates in place.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        orderScreen.newIntent(back);
        assertEquals("2026-12-27", date.getText().toString());

        // Two people, name, phone and the first coupon (20 off).
        order.findViewById(R.id.people_number).findViewById(R.id.btn_add).performClick();
        ((EditText) order.findViewById(R.id.name).findViewById(R.id.edit)).setText("陈小游");
        ((EditText) order.findViewById(R.id.phone_number).findViewById(R.id.edit)).setText("13800000000");
        // The coupon list is opened for a result, and its chosen row goes back through answer.
        order.findViewById(R.id.coupon).performClick();
        Intent toCoupons = shadowOf(order).getNextStartedActivity();
        GuiderVouchersListActivity coupons = Robolectric.buildActivity(GuiderVouchersListActivity.class, toCoupons)
                .setup().get();
        RecyclerView couponList = (RecyclerView) coupons.findViewById(R.id.recyclerview);
        waitForRows(couponList, 3);
        // Tapping the first coupon sets the result that answer then hands to the order screen.
        couponList.getChildAt(0).performClick();
        answer(order, toCoupons, coupons);

        // Runs main-looper tasks due within the next second before the order is placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        order.findViewById(R.id.appoint_btn).performClick();
        TestServer.waitForRequests(server, "orders/create", 1);
        BackendServer.Recorded created = server.requests("orders/create").get(0);
        assertEquals("POST", created.method);
        assertEquals("501", created.param("obj_id"));
        // One tap on add gives 2 people.
        assertEquals("2", created.param("people"));
        assertEquals("2026-12-27", created.param("start_date"));
        assertEquals("陈小游", created.param("contact_name"));
        assertEquals("13800000000", created.param("contact_phone"));
        // is_coupon 1 and coupon_id 61 come from the first coupon row picked above; the price
        // works out as (2 × 800 − 20) × 100 = 158000.
        assertEquals("1", created.param("is_coupon"));
        assertEquals("61", created.param("coupon_id"));
        // Two people at 800 (the service with a car), less the 20 coupon, in cents.
        assertEquals("158000", created.param("act_price"));
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayForServiceActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the trade number as an int.
        assertEquals(301, pay.getIntExtra("TRADE_NO", -1));
    }

    @Test
    public void aFailedServiceListOffersAReloadInsteadOfLoadingOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = TestServer.start(app);
        // Every services request in this test fails with a 500.
        server.setAnswer("routes/services", 500, "{}");
        // As the route detail's "go" button opens it.
        Intent intent = new Intent(app, SelectServiceActivity.class);
        intent.putExtra("obj_id", 4);
        // Route id as a string, as the detail's go intent carries it.
        intent.putExtra("extra_route_id", "11");
        intent.putExtra("extra_route_title", "老城一日游");
        intent.putExtra("extra_max_num", "10");
        SelectServiceActivity select = Robolectric.buildActivity(SelectServiceActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recyclerview);
        // Confirming the party size is what sends the services request here; no date is picked.
        list.getChildAt(0).findViewById(R.id.choice_people_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestServer.waitForRequests(server, "routes/services", 1);

        assertEquals(View.GONE, select.findViewById(R.id.loading_progress).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.reload_view).getVisibility());
    }
}

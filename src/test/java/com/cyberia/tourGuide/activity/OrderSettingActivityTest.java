/*
 * Checks the booking screen's submit: the name, phone and date checks refuse an incomplete order
 * in that order without sending anything, and a complete order sends the price converted to whole
 * cents. Both tests build the screen from the intent the service list's "book now" sends, made by
 * bookingIntent.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSettingActivityTest {

    @Test
    public void anOrderWithoutNamePhoneOrDateIsRefused() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // As the service list's "book now" opens it before a date is chosen.
        Intent intent = bookingIntent("800");
        // No "calendar" extra is put, so the date check is what refuses the third submit.
        OrderSettingActivity activity = Robolectric.buildActivity(OrderSettingActivity.class, intent).setup().get();

        // Each submit meets the first empty field: name, then phone, then date.
        submit(activity);
        assertEquals(activity.getString(R.string.information_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.name).findViewById(R.id.edit)).setText("陈小游");
        submit(activity);
        assertEquals(activity.getString(R.string.information_phone_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phone_number).findViewById(R.id.edit)).setText("13800000000");
        submit(activity);
        assertEquals(activity.getString(R.string.date_not_null), ShadowToast.getTextOfLatestToast());
        // Gives any request a chance to be sent before asserting none was.
        TestServer.idleFor(200);
        assertTrue(server.requests("orders/create").isEmpty());
    }

    /** The intent the service list's "book now" sends for route 11 at the given price. */
    private static Intent bookingIntent(String price) {
        // obj_id goes in as an int and the route, price and guide values as strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSettingActivity.class);
        intent.putExtra("obj_id", 501);
        intent.putExtra("extra_route_id", "11");
        intent.putExtra("extra_route_title", "老城一日游");
        intent.putExtra("extra_route_price", price);
        intent.putExtra("extra_guider_id", "101");
        return intent;
    }

    /** Taps "submit" as a user does, a second after the last tap. */
    private static void submit(OrderSettingActivity activity) {
        TestServer.tap(activity.findViewById(R.id.appoint_btn));
    }

    @Test
    public void aPriceInYuanAndJiaoIsSentInWholeCents() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // As the service list's "book now" opens it once a date is chosen.
        Intent intent = bookingIntent("19.8");
        // With a date given, name and phone are the only fields left to fill.
        intent.putExtra("calendar", "2026-12-20");
        OrderSettingActivity activity = Robolectric.buildActivity(OrderSettingActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.name).findViewById(R.id.edit)).setText("陈小游");
        ((EditText) activity.findViewById(R.id.phone_number).findViewById(R.id.edit)).setText("13800000000");
        submit(activity);
        TestServer.waitForRequests(server, "orders/create", 1);
        // "19.8" is read as 19.8 yuan and sent as 19.8 × 100 = 1980 cents.
        assertEquals("1980", server.requests("orders/create").get(0).param("pre_price"));
    }
}

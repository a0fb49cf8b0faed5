/*
 * Covers the guide's route management screen: the routes are listed from the stubbed backend, one
 * is removed through a long press and a confirm dialog, and an answer without a list leaves the
 * empty hint showing. Each test opens the screen with no extras and waits on list rows or on
 * recorded requests, since loading runs off the main thread.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuiderRoutesManageActivityTest {

    @Test
    public void theGuidesRoutesAreListedAndOneIsDeleted() throws Exception {
        // This test sets no answer, so the two rows checked below come from what TestServer.start
        // serves for user/routes.
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The Me tab's routes row starts it with no extras.
        GuiderRoutesManageActivity activity = Robolectric.setupActivity(GuiderRoutesManageActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Waits for exactly two rows before reading their text.
        TestServer.waitForChildren(list, 2);
        // Route time is shown as a number of hours followed by the unit text "小时".
        assertEquals("8 小时", ((TextView) list.getChildAt(0).findViewById(R.id.item_time)).getText().toString());
        assertEquals("八大关--第二海水浴场--花石楼",
                ((TextView) list.getChildAt(1).findViewById(R.id.item_route)).getText().toString());

        list.getChildAt(0).performLongClick();
        // Moves Robolectric's simulated clock on by 600 ms, rather than waiting in real time,
        // before the dialog is read.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        // The dialog's left button reads "confirm".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        // After the delete the list shrinks to one row; the route_id sent is "11", the first row's
        // route.
        TestServer.waitForChildren(list, 1);
        assertEquals("11", server.requests("user/routes/delete").get(0).param("route_id"));
        assertEquals(activity.getString(R.string.delete_route_success), ShadowToast.getTextOfLatestToast());
        // The row left is the former second one, now at position 0 with its 4-hour time.
        assertEquals("4 小时", ((TextView) list.getChildAt(0).findViewById(R.id.item_time)).getText().toString());
    }

    @Test
    public void aGuideWithoutRoutesSeesTheEmptyHint() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The answer for a guide with no routes carries no list.
        server.setAnswer("user/routes", "{\"pagination\":{\"offset\":0,\"limit\":10,\"total\":0}}");
        GuiderRoutesManageActivity activity = Robolectric.setupActivity(GuiderRoutesManageActivity.class);
        // No rows will ever appear, so the wait is on the request being made instead of on the
        // list.
        TestServer.waitForRequests(server, "user/routes", 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_hint_view).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildCount());
    }
}

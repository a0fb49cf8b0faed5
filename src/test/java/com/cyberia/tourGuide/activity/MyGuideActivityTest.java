/*
 * Checks paging of the guide's order list: once the first orders answer has been handled, a pull
 * from the start of the refresh view must send a second orders request with offset 0, asking for
 * the first page again.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGuideActivityTest {

    @Test
    public void aPullDownAfterTheFirstPageAsksForTheFirstPageAgain() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.setupActivity(MyGuideActivity.class);
        TestServer.waitForRequests(server, "orders", 1);
        // 300 ms of looper time lets the first answer be handled, which moves the list past its
        // first page.
        TestServer.idleFor(300);

        ((PullToRefreshBase<?>) activity.findViewById(R.id.refreshview)).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        // The count of 2 includes the load at start-up, so index 1 below is the request sent by
        // the pull.
        TestServer.waitForRequests(server, "orders", 2);
        assertEquals("0", server.requests("orders").get(1).param("offset"));
    }
}

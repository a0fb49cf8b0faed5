/*
 * Checks the certification info screen for a saved user with uid 1001: it must fill the guide card
 * row from the certification_info answer, and the modify button must send that card number back
 * with the uid as guide_id.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideCertificationInfoActivityTest {

    @Test
    public void theGuideNumbersShowInTheirRowsAndGoBackUnderTheirNames() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 1001;
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        Activity activity = Robolectric.setupActivity(GuideCertificationInfoActivity.class);
        TestServer.waitForRequests(server, "guider/certification_info", 1);
        // After the load request, the main looper runs for 300 ms so the answer can be bound into
        // the rows before they are read.
        TestServer.idleFor(300);
        // The value lives in the row's et_item_right child, not in the row view itself.
        assertEquals("D-3702-008816", ((TextView) activity.findViewById(R.id.view_guide_card_id)
                .findViewById(R.id.et_item_right)).getText().toString());

        activity.findViewById(R.id.btn_modify_certification_info).performClick();
        TestServer.waitForRequests(server, "guider/certification_info/submit", 1);
        BackendServer.Recorded sent = server.requests("guider/certification_info/submit").get(0);
        assertEquals("D-3702-008816", sent.param("guide_card"));
        // The uid saved above goes out as the string guide_id.
        assertEquals("1001", sent.param("guide_id"));
    }
}

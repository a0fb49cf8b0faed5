package com.cyberia.tourGuide.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    private BackendServer server;
    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = TestServer.start(app);
        User user = new User();
        user.uid = 7;
        user.name = "Li Lei";
        user.identity_num = "1007";
        user.status = "4";
        UserStore.saveUser(app, user);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the tab as the main screen does: a new MeFragment with the request tag, in its fragment manager. */
    private MeFragment openMeTab() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("extra_request_tag", "GuideIndexActivity");
        fragment.setArguments(args);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void theMeTabShowsTheSignedInUser() {
        MeFragment fragment = openMeTab();

        View root = fragment.getView();
        assertEquals("Li Lei", ((TextView) root.findViewById(R.id.user_name)).getText().toString());
        assertEquals("ID:1007", ((TextView) root.findViewById(R.id.user_id)).getText().toString());
    }

    @Test
    public void theMessageRowCountsTheUnreadMessagesOfTheList() throws Exception {
        server.setAnswer("messages", "{\"list\":[{\"id\":1,\"status\":1},{\"id\":2,\"status\":0},"
                + "{\"id\":3,\"status\":1}],\"pagination\":{\"offset\":0,\"limit\":10,\"total\":3}}");
        MeFragment fragment = openMeTab();
        final TextView badge = (TextView) fragment.getView().findViewById(R.id.item_message)
                .findViewById(R.id.item_coupons_nums);

        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".contentEquals(badge.getText());
            }
        });
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}

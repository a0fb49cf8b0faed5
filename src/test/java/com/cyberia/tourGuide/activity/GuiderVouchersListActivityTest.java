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

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuiderVouchersListActivityTest {

    @Test
    public void theCouponListOpensFromMeWithTheUsersCoupons() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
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
        assertEquals(View.GONE, activity.findViewById(R.id.rl_contact).getVisibility());
    }
}

package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentManagerTest {

    private BackendServer server;

    static class Result implements PaymentManager.PaymentCallback, Callable<Boolean> {
        String charge;
        VolleyError error;
        int calls;

        @Override
        public void onSuccess(String charge) {
            this.charge = charge;
            calls++;
        }

        @Override
        public void onError(VolleyError error) {
            this.error = error;
            calls++;
        }

        @Override
        public Boolean call() {
            return calls > 0;
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRefusedChargeReachesOnError() throws Exception {
        server.setAnswer("orders/charge", 400, "{\"error_code\":30000,\"error_msg\":\"booked\"}");
        Result result = new Result();

        PaymentManager.getInstance().requestCharge("alipay", 57, result);
        TestServer.waitUntil(result);

        assertNull(result.charge);
        assertNotNull(result.error);
        assertEquals(1, result.calls);
    }
}

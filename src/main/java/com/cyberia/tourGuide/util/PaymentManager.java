package com.cyberia.tourGuide.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the backend for the charge of an order; the payment itself is done by the billing service
 * that the caller starts with that charge.
 */
public class PaymentManager {
    private static final String TAG = "PaymentManager";
    /**
     * Built together with the class, so getInstance never returns null and needs no locking.
     */
    private static PaymentManager instance = new PaymentManager();

    public interface PaymentCallback {
        void onSuccess(String charge);

        void onError(VolleyError error);
    }

    private PaymentManager() {
    }

    public static PaymentManager getInstance() {
        return instance;
    }

    /**
     * Posts the channel ("alipay" or "wx") and the trade number; the charge object that the server
     * answers reaches the callback as its JSON text.
     */
    public void requestCharge(String channel, int tradeNo, final PaymentCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", channel);
        // The trade number goes as decimal text, since every param value is a String.
        params.put("trade_no", String.valueOf(tradeNo));
        RequestManager.getInstance().post(ServerAPI.Order.getChargeUrl(), JsonObject.class,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject charge) {
                        // A null body reaches onSuccess as null, so callbacks must check for it
                        // before starting the payment.
                        callback.onSuccess(charge == null ? null : charge.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors reach the callback as Volley reports them; this method does not
                        // retry.
                        callback.onError(error);
                    }
                }, true, params, TAG);
    }
}

/*
 * On a successful order creation, hides the appointment screen's loading dialog and opens the
 * order detail for the trade id in the response.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.CreateOrderResultData;
import com.cyberia.tourGuide.util.Logger;

class CreateOrderResponseListener implements com.android.volley.Response.Listener<CreateOrderResultData> {

    final GuideAppointmentActivity activity;

    CreateOrderResponseListener(GuideAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CreateOrderResultData response) {
        handleOrderCreated(response);


    }

    public void handleOrderCreated(CreateOrderResultData response) {
        Logger.info("onResponse, response: " + response);
        // The dialog is hidden first, then getTrade_id from the response picks which order detail
        // to open.
        activity.hideLoadingDialog();
        activity.openOrderDetail(response.getTrade_id());
    }

}

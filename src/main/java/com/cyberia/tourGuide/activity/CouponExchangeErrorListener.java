/*
 * Handles a failed coupon exchange on the vouchers list. It toasts a message, picks a state view
 * based on what has loaded so far, and then passes the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class CouponExchangeErrorListener implements Response.ErrorListener {

    final GuiderVouchersListActivity activity;

    CouponExchangeErrorListener(GuiderVouchersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A ResponseError carries the server's own message, which is shown as is; any other error
        // gets the generic exchange-failure text.
        if(error instanceof ResponseError){
            ResponseError responseError = (ResponseError)error;
            ToastUtils.showToast(activity,responseError.getErrorMsg());
        }else{
            ToastUtils.showToast(activity, activity.getString(R.string.exchange_coupon_fail));
        }

        // With no voucher page loaded yet, there is nothing to show, so the reload view appears.
        // Otherwise the list stays visible if it has items, or the empty hint shows if it has
        // none.
        if(activity.voucherPage == null){
            activity.showStateView(activity.reloadView);
        }else{
            if (activity.adapter.getDataItems().size() > 0) {
                activity.showStateView(activity.pullToRefreshView);
            } else {
                activity.showStateView(activity.emptyHintView);
            }
        }

        TourUtils.handleVolleyError(activity.activity, error);
    }
}

/*
 * When the start-date dialog is confirmed, loads the order info only if isBeforeToday holds for
 * the order's start date.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.util.ToastUtils.showToast;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionDialog;

class OrderDetailStartDateListener implements ActionDialog.OnConfirmListener {
    final GuiderOrderDetailFragment fragment;
    OrderDetailStartDateListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        // If that check fails, the order is not loaded and a toast says the travel time has not
        // started.
        if (GuiderOrderDetailFragment.isBeforeToday(fragment.orderDetail.getStartDate())) {
            fragment.loadOrderInfo();
        } else {
            showToast(fragment.getActivity(), fragment.getResources().getString(R.string.travel_time_not_starte));
        }
    }
}

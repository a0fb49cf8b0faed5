/*
 * When the action dialog is confirmed, asks the fragment to load the order's extra data.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.widget.ActionDialog;

class OrderDetailConfirmListener implements ActionDialog.OnConfirmListener {
    final GuiderOrderDetailFragment fragment;
    OrderDetailConfirmListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        fragment.loadOrderExtra();
    }
}

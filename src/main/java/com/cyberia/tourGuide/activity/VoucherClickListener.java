/*
 * Returns a tapped voucher to the calling screen. Only a voucher of type 0 is put in the intent
 * under "VoucherObj", with result code 1, and the list closes; taps on other types do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.GuiderVoucher;

class VoucherClickListener implements ItemClickSupport.OnItemClickListener {

    final GuiderVouchersListActivity activity;

    VoucherClickListener(GuiderVouchersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // position indexes the adapter's current items, so it must be within the list size.
        GuiderVoucher voucher = activity.adapter.getDataItems().get(position);
        if (voucher.getType() == 0) {
            activity.intent.putExtra("VoucherObj", voucher);
            activity.setResult(1, activity.intent);
            activity.finish();
        }
    }

}

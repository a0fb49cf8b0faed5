/*
 * Counts the vouchers of type 0 in a voucher page and stores the count in preferences for the
 * signed-in user.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.GuiderVoucher;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.UserStore;

class VoucherResponseListener implements Response.Listener<GuiderVoucher.VoucherPage> {
    final SplashActivity activity;

    VoucherResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GuiderVoucher.VoucherPage response) {
        saveVoucherCount(response);
    }

    public void saveVoucherCount(GuiderVoucher.VoucherPage response) {
        // 筛选出代金券的数量并存储
        int count = 0;
        // Only entries whose getType() is 0 are counted, so types 0, 1, 0 give 2, and an empty
        // list stores 0.
        for (int index = 0; index < response.list.size(); index++) {
            GuiderVoucher voucher = response.list.get(index);
            if (voucher.getType() == 0) {
                count++;
            }
        }
        User user = UserStore.getUser(activity);
        // With no stored user nothing is saved. The key ends with the uid, as in
        // key_user_voucher_count_42, so each user keeps a separate count.
        if (user != null) {
            int uid = user.uid;
            PreferenceUtils.putInt(activity, "key_user_voucher_count_" + uid, count);
        }
    }
}

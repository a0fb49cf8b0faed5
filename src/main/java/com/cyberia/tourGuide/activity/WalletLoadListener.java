/*
 * Shows a loaded wallet on the wallet screen. The amount goes to the remaining-count view and the
 * balance field; the total amount goes to the income-count view.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.Wallet;

class WalletLoadListener implements Response.Listener {

    final GuiderMyWalletActivity activity;

    WalletLoadListener(GuiderMyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        showWallet((Wallet) o);
    }

    public void showWallet(Wallet wallet){
        activity.leftCountView.setText(String.valueOf(wallet.getAmount()));
        activity.incomeCountView.setText(String.valueOf(wallet.getTotal_amount()));
        // balance holds the same amount that the remaining-count view shows.
        activity.balance = wallet.getAmount();
    }
}

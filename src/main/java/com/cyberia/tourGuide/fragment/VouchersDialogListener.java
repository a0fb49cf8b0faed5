/*
 * Listener for a confirm dialog. Cancel opens the guide voucher list and closes the dialog;
 * confirm only closes it.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuiderVouchersListActivity;
import com.cyberia.tourGuide.widget.ConfirmDialog;

class VouchersDialogListener implements ConfirmDialog.ConfirmListener {
    final MeFragment fragment;
    final ConfirmDialog dialog;

    VouchersDialogListener(MeFragment mefragment, ConfirmDialog confirmdialog) {
        fragment = mefragment;
        dialog = confirmdialog;
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), GuiderVouchersListActivity.class);
        fragment.getActivity().startActivity(intent);
        // The dialog is dismissed after the voucher screen has been started.
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}

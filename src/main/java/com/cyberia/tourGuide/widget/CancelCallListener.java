/*
 * Closes the call dialog when cancel is clicked and does not call the owner's callPhone, so no
 * call is placed.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class CancelCallListener implements View.OnClickListener {
    final CallPhoneDialogBuilder owner;
    final BaseDialog2 dialog;

    CancelCallListener(CallPhoneDialogBuilder owner, BaseDialog2 dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Handles the confirm button: it starts the call through the owner's callPhone first, then
 * dismisses the dialog.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class ConfirmCallListener implements View.OnClickListener {
    final CallPhoneDialogBuilder owner;
    final BaseDialog2 dialog;

    ConfirmCallListener(CallPhoneDialogBuilder owner, BaseDialog2 dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.callPhone();
        dialog.dismiss();
    }
}

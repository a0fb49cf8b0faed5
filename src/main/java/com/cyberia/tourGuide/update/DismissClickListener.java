/*
 * Negative-button handler of the update prompt. It only closes the dialog and changes no
 * UpdateDialog state.
 */
package com.cyberia.tourGuide.update;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final UpdateDialog owner;

    DismissClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

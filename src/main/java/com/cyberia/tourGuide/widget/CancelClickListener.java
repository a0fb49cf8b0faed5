/*
 * Click handler that only dismisses the EditDialog it was created with.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final EditDialog dialog;

    CancelClickListener(EditDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the EditDialog it holds. Its body is the same as
 * CancelClickListener's.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final EditDialog dialog;

    DismissClickListener(EditDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

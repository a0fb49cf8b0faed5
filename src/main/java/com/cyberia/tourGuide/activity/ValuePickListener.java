/*
 * Shows the value chosen in the single-value picker in the registration screen's age view. The
 * position is ignored and nothing else is stored.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SinglePickerDialog;

class ValuePickListener implements SinglePickerDialog.OnSelectListener {
    final RegisterSecondActivity activity;

    ValuePickListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(final String value, final int position) {
        this.activity.ageValue.setText(value);
    }
}

/*
 * Stores the text picked in a single-choice dialog as the edit activity's selectedAge and shows it
 * in ageText; the picked position is ignored.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SinglePickerDialog;

class NameChangeListener implements SinglePickerDialog.OnSelectListener {
    final GuiderEditActivity activity;

    NameChangeListener(GuiderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text, int position) {
        activity.selectedAge = text;
        activity.ageText.setText(activity.selectedAge);
    }
}

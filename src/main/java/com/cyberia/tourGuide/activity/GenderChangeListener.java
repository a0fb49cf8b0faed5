/*
 * Maps the gender picked in a single-choice dialog to a numeric code on the edit activity and
 * shows the picked text.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

class GenderChangeListener implements SinglePickerDialog.OnSelectListener {
    final GuiderEditActivity activity;

    GenderChangeListener(GuiderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text, int index) {
        // Matching is by the localized label strings: male gives 1 and female gives 2, while text
        // equal to neither leaves selectedGender unchanged but still updates the label.
        if (text.equals(activity.getResources().getString(
                R.string.sescul_male))) {
            activity.selectedGender = 1;
        } else if (text.equals(activity.getResources().getString(
                R.string.sescul_female))) {
            activity.selectedGender = 2;
        }
        activity.genderText.setText(text);
    }
}

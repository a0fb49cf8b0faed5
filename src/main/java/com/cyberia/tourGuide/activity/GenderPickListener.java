/*
 * Applies a choice from the single-value picker to the registration profile screen. It maps the
 * chosen label to a gender code and shows the label in the gender view.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

class GenderPickListener implements SinglePickerDialog.OnSelectListener {
    final RegisterSecondActivity activity;

    GenderPickListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(final String value, final int position) {
        // The value is compared with the male and female string resources: male gives 1 and female
        // gives 2. Any other value leaves genderSelection unchanged but is still displayed.
        if (value.equals(this.activity.getResources().getString(R.string.sescul_male))) {
            this.activity.genderSelection = 1;
        } else if (value.equals(this.activity.getResources().getString(R.string.sescul_female))) {
            this.activity.genderSelection = 2;
        }

        this.activity.genderValue.setText(value);
    }
}

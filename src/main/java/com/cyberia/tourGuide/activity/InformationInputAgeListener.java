/*
 * Stores the picked age and shows it with its unit.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ValuePicker.OnSelectListener;

class InformationInputAgeListener implements OnSelectListener {
    final InformationInputActivity activity;

    InformationInputAgeListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String value, int index) {
        activity.age = value;
        // The label is the value followed by R.string.age. For example, the value "30" becomes
        // "30" plus that resource text.
        activity.ageText.setText(activity.age + activity.getResources().getString(R.string.age));
    }
}

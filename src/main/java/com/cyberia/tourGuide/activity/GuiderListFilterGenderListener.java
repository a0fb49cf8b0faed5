/*
 * Maps the checked radio button to filter.gender on GuiderListFilterActivity.
 */
package com.cyberia.tourGuide.activity;

import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class GuiderListFilterGenderListener implements RadioGroup.OnCheckedChangeListener {
    final GuiderListFilterActivity activity;

    GuiderListFilterGenderListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // male sets 1, female sets 2 and all sets 0; a checkedId of any other button leaves
        // filter.gender as it was.
        switch (checkedId) {
            case R.id.male:
                activity.filter.gender = 1;

                break;

            case R.id.female:
                activity.filter.gender = 2;

                break;

            case R.id.all:
                activity.filter.gender = 0;
                break;
            default:
                break;
        }
    }
}

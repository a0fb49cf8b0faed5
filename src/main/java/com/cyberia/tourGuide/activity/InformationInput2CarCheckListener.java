/*
 * Maps the car yes/no radio choice onto the form.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class InformationInput2CarCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InformationInputActivity2 activity;

    InformationInput2CarCheckListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The yes option shows car_lay and sets hasCar to 1. The no option uses GONE, so
            // car_lay takes no layout space, and sets hasCar to 0. Any other id leaves both
            // unchanged.
            case R.id.yes_rb:
                activity.car_lay.setVisibility(View.VISIBLE);
                activity.hasCar = 1;
                break;
            case R.id.no_rb:
                activity.car_lay.setVisibility(View.GONE);
                activity.hasCar = 0;
                break;
        }
    }
}

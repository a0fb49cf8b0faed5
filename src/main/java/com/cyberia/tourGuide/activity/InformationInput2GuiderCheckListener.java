/*
 * Shows or hides guider_lay to follow the guider yes/no radio choice.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class InformationInput2GuiderCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InformationInputActivity2 activity;

    InformationInput2GuiderCheckListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.yes_rb:
                // Unlike the car listener, this one sets no flag on the activity. Ids other than
                // yes_rb and no_rb change nothing.
                activity.guider_lay.setVisibility(View.VISIBLE);
                break;
            case R.id.no_rb:
                activity.guider_lay.setVisibility(View.GONE);
                break;
        }
    }
}

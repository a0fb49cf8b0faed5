/*
 * Stores the seat count that matches the checked radio button.
 */
package com.cyberia.tourGuide.activity;

import android.widget.RadioGroup;

import com.cyberia.tourGuide.R;

class InformationInput2SeatCheckListener implements RadioGroup.OnCheckedChangeListener {
    final InformationInputActivity2 activity;

    InformationInput2SeatCheckListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The four seat ids map to 5, 7, 9 and 11. Any other id leaves carSeatCount at its
            // previous value.
            case R.id.seat_5:
                activity.carSeatCount = 5;
                break;
            case R.id.seat_7:
                activity.carSeatCount = 7;
                break;
            case R.id.seat_9:
                activity.carSeatCount = 9;
                break;
            case R.id.seat_11:
                activity.carSeatCount = 11;
                break;
        }
    }
}

/*
 * Puts the chosen car type on the form.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.CarTypeDialog.CarTypeListener;

class InformationInput2ItemListener implements CarTypeListener {
    final InformationInputActivity2 activity;

    InformationInput2ItemListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCarTypeSelected(String type, int carStyle) {
        // The label shows type, and carStyle is stored on the activity.
        activity.carTypeText.setText(type);
        activity.carStyle = carStyle;
    }
}

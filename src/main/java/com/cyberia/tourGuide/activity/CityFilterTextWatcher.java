/*
 * Re-filters the city chooser on every edit by passing the field's whole current text to
 * activity.filter; the before and after hooks do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CityFilterTextWatcher implements TextWatcher {
    final CityChooseActivityGuide activity;

    CityFilterTextWatcher(CityChooseActivityGuide cityChooseActivityGuide) {
        this.activity = cityChooseActivityGuide;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.filter(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Turns the arrow on LocalPeopleFragment's city label back down whenever its city popup closes.
 * The field named fragment holds the city-list listener, whose own fragment field is the page.
 */
package com.cyberia.tourGuide.fragment;

import android.widget.PopupWindow;

import com.cyberia.tourGuide.R;

class LocalPopupDismissListener implements PopupWindow.OnDismissListener {
    final LocalCityListListener fragment;

    LocalPopupDismissListener(LocalCityListListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.fragment.setActionBarArrow(fragment.fragment.mActionBar, R.drawable.arrow_down);
    }
}

/*
 * Turns the arrow on DiscoverFragment's city label back down whenever the city popup closes,
 * whether through a city pick, a second tap on the label or a touch outside.
 */
package com.cyberia.tourGuide.fragment;

import android.widget.PopupWindow;

import com.cyberia.tourGuide.R;

class DiscoverPopupDismissListener implements PopupWindow.OnDismissListener {
    final DiscoverCityListListener outer;

    DiscoverPopupDismissListener(DiscoverCityListListener outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        outer.fragment.setActionBarArrow(outer.fragment.mActionBar, R.drawable.arrow_down);
    }
}

/*
 * Scrolls the city RecyclerView to the first city for the letter chosen on the pinyin side bar.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.pinyinsidebar.PinyinSideBar;

class CityListSideBarListener implements PinyinSideBar.OnLetterSelectedListener {
    final CityListActivityGuide activity;

    CityListSideBarListener(CityListActivityGuide cityListActivityGuide) {
        this.activity = cityListActivityGuide;
    }

    @Override
    public void onLetterSelected(String letter) {
        // Only the letter's first character is looked up, and -1 means no matching section, so the
        // list does not move. scrollToPosition jumps there without animating.
        int position = activity.cityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.recyclerView.scrollToPosition(position);
        }
    }
}

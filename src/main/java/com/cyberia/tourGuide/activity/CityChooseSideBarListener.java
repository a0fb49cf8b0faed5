/*
 * Moves the city ListView to the section for the letter picked on the pinyin side bar.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.pinyinsidebar.PinyinSideBar;

class CityChooseSideBarListener implements PinyinSideBar.OnLetterSelectedListener {
    final CityChooseActivityGuide activity;

    CityChooseSideBarListener(CityChooseActivityGuide cityChooseActivityGuide) {
        this.activity = cityChooseActivityGuide;
    }

    @Override
    public void onLetterSelected(String letter) {
        // Only the first character is used. getPositionForSection returns -1 when no section
        // matches, and the list then stays where it is.
        int position = activity.cityAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.cityListView.setSelection(position);
        }
    }
}

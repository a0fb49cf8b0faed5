/*
 * Applies a pick from the language SpotSelectDialog: the chosen entry of choiceList becomes both
 * the label text and filter.language.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

class GuiderListFilterLanguageSelectListener implements SpotSelectDialog.SelectListener {
    final GuiderListFilterActivity activity;

    GuiderListFilterLanguageSelectListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> names) {

    }

    @Override
    public void onItemSelected(int index) {
        // index must fall within choiceList; an out-of-range index throws
        // IndexOutOfBoundsException.
        activity.language_tv.setText(activity.choiceList.get(index));
        activity.filter.language = activity.choiceList.get(index);
    }
}

/*
 * Joins the selected language names into languageText.
 */
package com.cyberia.tourGuide.activity;

import java.util.ArrayList;

class InformationInputMultiSelectListener implements com.cyberia.tourGuide.widget.SpotSelectDialog.SelectListener {
    final InformationInputActivity activity;

    InformationInputMultiSelectListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {
        // The separator goes between names only. Example: ["A","B"] gives "A" + sep + "B", and an
        // empty selection gives "".
        String joined = "";
        for (int i = 0; i < arrayList.size(); i++) {
            String previous = joined;
            joined = arrayList.get(i);
            if (i == arrayList.size() - 1) {
                joined = previous + joined;
            } else {
                joined = previous + joined + "、";
            }
        }
        activity.languageText.setText(joined);
    }

    @Override
    public void onItemSelected(int position) {

    }
}

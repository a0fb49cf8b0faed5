package com.cyberia.tourGuide.activity;

import java.util.ArrayList;

/**
 * Multi-select callback that joins the chosen language names into one label.
 */
class InformationInputMultiSelectListener implements com.cyberia.tourGuide.widget.SpotSelectDialog.SelectListener {
    final InformationInputActivity activity;

    InformationInputMultiSelectListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {
        // The names are joined with "、" and no separator follows the last one; an empty selection
        // gives "".
        String str = "";
        for (int i = 0; i < arrayList.size(); i++) {
            String str2 = str;
            str = arrayList.get(i);
            if (i == arrayList.size() - 1) {
                str = str2 + str;
            } else {
                str = str2 + str + "、";
            }
        }
        activity.languageText.setText(str);
    }

    @Override
    public void onItemSelected(int position) {

    }
}

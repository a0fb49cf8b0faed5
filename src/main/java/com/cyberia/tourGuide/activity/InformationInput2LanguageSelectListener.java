package com.cyberia.tourGuide.activity;

import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SelectDialog.SelectListener;

import java.util.ArrayList;

/**
 * Joins the chosen languages into the show_tv label of the service language view.
 */
class InformationInput2LanguageSelectListener implements SelectListener {
    final InformationInput2LanguageListener owner;

    InformationInput2LanguageSelectListener(InformationInput2LanguageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {
        // The names are joined with "、" and no separator follows the last; an empty selection
        // clears the label.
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
        ((TextView) owner.activity.service_language.findViewById(R.id.show_tv)).setText(str);
    }

    @Override
    public void onItemSelected(int position) {

    }
}

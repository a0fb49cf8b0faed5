/*
 * Joins the selected language names and writes them into the show_tv child of service_language.
 */
package com.cyberia.tourGuide.activity;

import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SelectDialog.SelectListener;

import java.util.ArrayList;

class InformationInput2LanguageSelectListener implements SelectListener {
    final InformationInput2LanguageListener owner;

    InformationInput2LanguageSelectListener(InformationInput2LanguageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {
        // The separator goes after each name except the last. Example: ["A","B","C"] becomes "A" +
        // sep, then "A" + sep + "B" + sep, and finally "A" + sep + "B" + sep + "C". An empty list
        // gives "".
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
        ((TextView) owner.activity.service_language.findViewById(R.id.show_tv)).setText(joined);
    }

    @Override
    public void onItemSelected(int position) {

    }
}

/*
 * Falls back to a one-entry language picker when the language request fails.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.List;

class InformationInput2LanguageErrorListener implements Response.ErrorListener {
    final InformationInputActivity2 activity;

    InformationInput2LanguageErrorListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        List<String> list = new ArrayList<String>();
        // The list holds a single fixed language entry.
        list.add("中文");
        activity.languagePicker = new SpotSelectDialog(activity.activity, 1, list);
        // A new InformationInput2LanguageListener is built only so that the select listener can
        // reach the activity through owner.activity.
        activity.languagePicker.setListener(new InformationInput2LanguageSelectListener(
                new InformationInput2LanguageListener(activity)));
    }
}

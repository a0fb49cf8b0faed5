/*
 * Builds the language picker from the server's language list.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

class InformationInput2LanguageListener implements Listener<ServerLanguageRes> {
    final InformationInputActivity2 activity;

    InformationInput2LanguageListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServerLanguageRes response) {
        onLanguagesLoaded(response);
    }

    public void onLanguagesLoaded(ServerLanguageRes response) {
        // Each successful response replaces any earlier languagePicker with a new SpotSelectDialog
        // built from response.getList().
        activity.languagePicker = new SpotSelectDialog(activity.activity, 1, response.getList());
        // It passes itself as owner, and the select listener reaches the activity through
        // owner.activity.
        activity.languagePicker.setListener(new InformationInput2LanguageSelectListener(this));
    }
}

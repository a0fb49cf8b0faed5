/*
 * Shows the language picker from the server's list.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.ServerLanguageRes;

class InformationInputLanguageListener implements Listener<ServerLanguageRes> {
    final InformationInputActivity activity;

    InformationInputLanguageListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ServerLanguageRes response) {
        onLanguagesLoaded(response);
    }

    public void onLanguagesLoaded(ServerLanguageRes response) {
        // languageList is replaced by the response list, not merged with it, before the picker is
        // shown from it.
        activity.languageList = response.getList();
        activity.showLanguagePicker(activity.languageList);
    }
}

/*
 * Takes the server's language list as GuiderListFilterActivity's choiceList and opens the choice
 * dialog with it.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.ServerLanguageRes;

class GuiderListFilterLanguagesListener implements com.android.volley.Response.Listener {
    final GuiderListFilterActivity activity;

    GuiderListFilterLanguagesListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onLanguagesLoaded((ServerLanguageRes) response);
    }

    public void onLanguagesLoaded(ServerLanguageRes res) {
        // Reassigns the reference, so any earlier list, such as the error path's fallback entry,
        // is replaced.
        activity.choiceList = res.getList();
        activity.showChoiceDialog();
    }
}

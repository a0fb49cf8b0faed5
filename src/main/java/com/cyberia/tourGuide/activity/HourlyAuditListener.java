/*
 * Handles the server's reply after hourly wage settings are submitted. It stores the returned
 * user, shows a being-audited tip and returns to the guide home screen.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class HourlyAuditListener implements Response.Listener {



    final GuiderMyHourlyActivity activity;

    HourlyAuditListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleAudit((User) o);
    }

    public void handleAudit(User user) {
        Logger.debug("onResponse, User: " + user);
        // The user is saved locally before the screen changes, so the stored record matches the
        // server's reply.
        UserStore.saveUser(activity.activity, user);
        activity.showTipDialog(
                activity.getResources().getString(R.string.being_audited));

        //回到导游首页,并关闭其上的Activity
        Intent intentNext = new Intent(activity.activity, GuideIndexActivity.class);
        // Without this flag, a new home screen would be stacked on top of this one instead of the
        // existing one being brought back.
        intentNext.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intentNext);
    }
}

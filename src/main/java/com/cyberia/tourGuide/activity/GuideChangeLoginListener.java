/*
 * After a guide authentication change, stores the returned user and opens GuideIndexActivity with
 * the defaultIndex extra set to 2.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class GuideChangeLoginListener implements com.android.volley.Response.Listener<User> {


    final GuideAuthenticationChange activity;


    GuideChangeLoginListener(GuideAuthenticationChange guideauthenticationchange) {
        this.activity = guideauthenticationchange;
    }

    @Override
    public void onResponse(User response) {
        handleUserLogin(response);
    }

    public void handleUserLogin(User response) {
        Logger.debug("onResponse, User: " + response);
        UserStore.saveUser(activity.activity, response);
        //跳转到导游个人主页
        Intent intent = new Intent(activity.activity, GuideIndexActivity.class);
        intent.putExtra("defaultIndex", 2);
        // With FLAG_ACTIVITY_CLEAR_TOP, if GuideIndexActivity is already in the task, the
        // activities above it, this one included, are finished instead of a new copy being stacked
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);


    }


}

/*
 * Saves a downloaded splash image and then persists the splash list. The bitmap is written through
 * ImageFileUtils with the splash's endTime, and the whole splashes list is stored as JSON under
 * key_splashs.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.cyberia.tourGuide.model.ValidPeriod;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.PreferenceUtils;

import java.util.ArrayList;

class SplashBitmapListener implements Response.Listener<Bitmap> {
    final SplashActivity activity;
    final ValidPeriod splash;
    final ArrayList splashes;

    SplashBitmapListener(SplashActivity activity, ValidPeriod splash1, ArrayList splashes1) {
        this.activity = activity;
        this.splash = splash1;
        this.splashes = splashes1;
    }

    @Override
    public void onResponse(Bitmap response) {
        saveSplash(response);
    }

    public void saveSplash(Bitmap response) {
        ImageFileUtils.saveBitmap(activity.getBaseContext(), response, splash.endTime);
        // The list is written again on every successful image download, after that image's bitmap
        // is saved.
        PreferenceUtils.putString(activity.activity, "key_splashs", new Gson().toJson(splashes));
    }
}

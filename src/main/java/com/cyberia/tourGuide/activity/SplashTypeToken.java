/*
 * Subclassing TypeToken captures the generic type ArrayList<ValidPeriod>, so Gson can deserialize
 * a JSON array into that list.
 */
package com.cyberia.tourGuide.activity;

import com.google.gson.reflect.TypeToken;
import com.cyberia.tourGuide.model.ValidPeriod;

import java.util.ArrayList;

class SplashTypeToken extends TypeToken<ArrayList<ValidPeriod>> {
    final SplashActivity activity;

    SplashTypeToken(SplashActivity activity) {
        this.activity = activity;
    }
}

package com.cyberia.tourGuide.util;

import android.content.Context;

import com.cyberia.tourGuide.model.User;

/**
 * Declared final and holds no state: the signed-in user is UserStore's.
 */
public final class UserManager {

    public static User getUserInfo(Context context) {
        return UserStore.getUser(context);
    }
}

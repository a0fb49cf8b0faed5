package com.cyberia.tourGuide.app;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class UserResponseListener implements Response.Listener<User> {
    final TravelApp app;

    UserResponseListener(TravelApp app) {
        this.app = app;
    }

    @Override
    public void onResponse(User user) {
        Logger.info("onResponse, User: %s", user.toString());
        User oldUser = UserStore.getUser(app.getBaseContext());
        // Clears the old avatar cache only when the URL changed; an old user with a null avatarUrl
        // has no cache to clear.
        if (oldUser != null && oldUser.avatarUrl != null && !oldUser.avatarUrl.equals(user.avatarUrl)) {
            UserStore.clearAvatarCache(app.getBaseContext(), oldUser.avatarUrl);
        }
        // Saves the new user even when no earlier user was stored.
        UserStore.saveUser(app.getBaseContext(), user);
    }
}

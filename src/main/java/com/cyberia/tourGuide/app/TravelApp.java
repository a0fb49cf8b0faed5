package com.cyberia.tourGuide.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.util.UserStore;
import com.hyphenate.chat.EMOptions;

/**
 * The application: sets up the request queue, the image loader, push, chat and the font before any
 * screen starts, then refreshes the signed-in user.
 */
public class TravelApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The request queue must exist before refreshUser calls RequestManager.getInstance at the
        // end of onCreate.
        RequestManager.init(this);
        ImageLoaderManager.init(this);
        JPushInterface.init(this);
        ChatClient.getInstance().init2(this, new EMOptions());
        FontManager.getInstance().loadFont(this);
        TypeFaceHelper.getInstance().init(this);
        // This runs last so that every service it may touch is already set up.
        refreshUser();
    }

    /** A signed-in user is fetched again; a failed fetch keeps the stored one. */
    private void refreshUser() {
        // With no stored user, no request is made and nothing is refreshed.
        if (UserStore.getUser(this) != null) {
            RequestManager.getInstance().get(ServerAPI.User.getUserInfoUrl(), User.class,
                    new UserResponseListener(this), new IgnoreErrorListener(this), "TravelApp", true);
        }
    }
}

/*
 * Keeps the signed-in user and its token as Gson JSON in a private preferences file of its own,
 * apart from the default store. Reads go through read, which turns a missing or malformed entry
 * into null. Writes use commit, so the data is on disk when the call returns. saveUser also
 * remembers the previous avatar URL, and refresh fetches the user from the server and stores the
 * answer through saveUser.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;

/**
 * The signed-in user and its token, kept as JSON in SharedPreferences so that they outlive the
 * process. getUser, getCurrentUser and getLoginUser are one read.
 */
public class UserStore {
    private static final String PREFS = "user_store";
    private static final String KEY_USER = "key_user";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_LOGGED_IN = "key_logged_in";
    private static final String KEY_OLD_AVATAR = "key_old_avatar_url";
    /**
     * One Gson instance serves every read and write, since Gson keeps no per-call state and can be
     * shared.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as null, and JSON that no longer fits the type is logged with the
     * key name and also reads as null, so callers only have to test for null.
     */
    private static <T> T read(Context context, String key, Class<T> type) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.error(e, "Unreadable %s in the user store", key);
            return null;
        }
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static User getUser(Context context) {
        return read(context, KEY_USER, User.class);
    }

    public static User getCurrentUser(Context context) {
        return getUser(context);
    }

    public static User getLoginUser(Context context) {
        return getUser(context);
    }

    /**
     * When the avatar changes, the earlier avatar URL is kept so that its cached file can be
     * removed (AppUtils.getOldAvatarUrl).
     */
    public static void saveUser(Context context, User user) {
        // The old user has to be read before the editor writes, or the previous avatar URL would
        // already be gone. Example: stored avatar a.jpg and new avatar b.jpg, so a.jpg goes under
        // KEY_OLD_AVATAR; the same URL twice keeps whatever was stored there before.
        User old = getUser(context);
        SharedPreferences.Editor editor = prefs(context).edit();
        if (old != null && !TextUtils.isEmpty(old.avatarUrl)
                && (user == null || !old.avatarUrl.equals(user.avatarUrl))) {
            editor.putString(KEY_OLD_AVATAR, old.avatarUrl);
        }
        // Both puts go out in one commit, so the new user and the old avatar URL are never seen
        // apart; a null user is written as the JSON text null, which reads back as null.
        editor.putString(KEY_USER, gson.toJson(user)).commit();
    }

    public static void clearUser(Context context) {
        prefs(context).edit().remove(KEY_USER).commit();
    }

    static String getOldAvatarUrl(Context context) {
        return prefs(context).getString(KEY_OLD_AVATAR, null);
    }

    public static TokenInfo getTokenInfo(Context context) {
        return read(context, KEY_TOKEN, TokenInfo.class);
    }

    public static void saveToken(Context context, TokenInfo tokenInfo) {
        prefs(context).edit().putString(KEY_TOKEN, gson.toJson(tokenInfo)).commit();
    }

    public static void clearToken(Context context) {
        // Clearing the token also drops the logged-in flag, while the stored user stays until
        // clearUser.
        prefs(context).edit().remove(KEY_TOKEN).remove(KEY_LOGGED_IN).commit();
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).commit();
    }

    /** The signed-in user's id as text, or null when nobody is signed in. */
    public static String getUid(Context context) {
        User user = getUser(context);
        return user == null ? null : String.valueOf(user.uid);
    }

    /** Fetches the signed-in user again and stores the answer; a failed fetch keeps the stored one. */
    public static void refresh(Context context) {
        // The callback holds the application context, so a finished Activity is not kept alive
        // while the request is pending.
        final Context appContext = context.getApplicationContext();
        RequestManager.getInstance().request(ServerAPI.User.getUserInfoUrl(), User.class,
                new Response.Listener<User>() {
                    @Override
                    public void onResponse(User user) {
                        // An empty answer leaves the stored user as it was, just like a failed
                        // request.
                        if (user != null) {
                            saveUser(appContext, user);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.error(error, "Error refreshing the signed-in user");
                    }
                }, "UserStore", true);
    }

    /** Deletes the cached copy of an avatar image. */
    public static void clearAvatarCache(Context context, String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            // The result of delete is not checked, so a file that is already gone causes no error.
            new File(FileUtils.getCachePath(context, avatarUrl)).delete();
        }
    }

    /** This install's Android id, or null when the device has none. */
    public static String getClientId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getClientInfo(Context context) {
        // The text joins the Android release, the device maker and model and this app's version
        // name, separated by semicolons.
        return "android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL
                + "; " + getVersionName(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version name rather than an exception.
            return "";
        }
    }
}

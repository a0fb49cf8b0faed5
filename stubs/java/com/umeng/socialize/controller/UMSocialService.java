// Stand-in for the Umeng social SDK's UMSocialService: every platform sign-in succeeds with the account that the
// system property umeng.account names ("key=value,key=value", e.g. uid=10001,screen_name=Traveller); unset, as with
// no account there, the sign-in fails (onError, code NO_ACCOUNT) and the platform info has status NO_ACCOUNT and no
// data. A share goes to the first platform offered and reports success; all answers come on the main looper.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMSocialService {

    /** The error code of a sign-in, and the status of a platform info, without an account. */
    private static final int NO_ACCOUNT = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity;
    private SocializeListeners.UMShareBoardListener shareBoardListener;
    private boolean boardShown;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /**
     * Signs in from the umeng.account property without leaving the app; Umeng's service hands over
     * to the platform's own app or web sign-in.
     */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, Object> account = account();
                if (account == null) {
                    listener.onError(new SocializeException(NO_ACCOUNT, "no account"), platform);
                    return;
                }
                OauthHelper.setAuthenticated(platform, true);
                Bundle value = new Bundle();
                for (Map.Entry<String, Object> field : account.entrySet()) {
                    value.putString(field.getKey(), String.valueOf(field.getValue()));
                }
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                Map<String, Object> account = account();
                listener.onComplete(account == null ? NO_ACCOUNT : 200, account);
            }
        });
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                OauthHelper.setAuthenticated(platform, false);
                listener.onComplete(200, entity);
            }
        });
    }

    public void setShareBoardListener(SocializeListeners.UMShareBoardListener listener) {
        shareBoardListener = listener;
    }

    /**
     * Opens the share board over the activity; the first of the offered platforms (any, when null) is picked,
     * the board closes and the listener hears that the share went through.
     */
    public void openShare(Activity activity, final SHARE_MEDIA[] platforms, final SocializeListeners.SnsPostListener listener) {
        boardShown = true;
        if (shareBoardListener != null) {
            shareBoardListener.onShow();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!boardShown) {
                    return;
                }
                dismissShareBoard();
                // The first offered platform is taken without any choice; Umeng's board waits for
                // the user to pick one.
                SHARE_MEDIA platform = SHARE_MEDIA.values()[0];
                if (platforms != null) {
                    for (int i = platforms.length - 1; i >= 0; i--) {
                        if (platforms[i] != null) {
                            platform = platforms[i];
                        }
                    }
                }
                if (listener != null) {
                    listener.onStart();
                    listener.onComplete(platform, 200, entity);
                }
            }
        });
    }

    /** Closes the share board; a share not yet picked does not happen. */
    public void dismissShareBoard() {
        if (boardShown) {
            boardShown = false;
            if (shareBoardListener != null) {
                shareBoardListener.onDismiss();
            }
        }
    }

    /** The account that umeng.account names, or null when it is unset. */
    private static Map<String, Object> account() {
        String setting = System.getProperty("umeng.account");
        if (setting == null) {
            return null;
        }
        Map<String, Object> account = new LinkedHashMap<String, Object>();
        for (String field : setting.split(",")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                account.put(field.substring(0, eq).trim(), field.substring(eq + 1).trim());
            }
        }
        return account;
    }
}

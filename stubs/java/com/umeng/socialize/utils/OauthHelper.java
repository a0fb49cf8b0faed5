// Stand-in for the Umeng social SDK's sign-in bookkeeping: which platforms the stand-in has signed in to.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public final class OauthHelper {

    private static final Set<SHARE_MEDIA> AUTHORIZED = EnumSet.noneOf(SHARE_MEDIA.class);

    private OauthHelper() {
    }

    public static synchronized boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return AUTHORIZED.contains(platform);
    }

    public static synchronized void setAuthenticated(SHARE_MEDIA platform, boolean authenticated) {
        if (authenticated) {
            AUTHORIZED.add(platform);
        } else {
            AUTHORIZED.remove(platform);
        }
    }
}

// Stand-in for the Umeng social SDK's Weixin sign-in handler.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    /**
     * Ignores all arguments, unlike the Umeng handler, which keeps the Weixin app id and secret.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }
}

// Stand-in for the Umeng social SDK's SocializeConfig: the stand-in signs in without leaving the app, so no
// activity result belongs to a sign-in handler.
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    SocializeConfig() {
    }

    public void setSsoHandler(UMSsoHandler handler) {
    }

    /**
     * Always null here; Umeng's returns the handler set for that code.
     */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}

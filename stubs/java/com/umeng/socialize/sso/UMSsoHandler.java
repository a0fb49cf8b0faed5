// Stand-in for the Umeng social SDK's UMSsoHandler: a platform's sign-in handler; the stand-in signs in
// without leaving the app, so no activity result ever comes back to one.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    public void addToSocialSDK() {
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

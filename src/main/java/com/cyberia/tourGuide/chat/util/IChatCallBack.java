/*
 * Repeats the SDK's EMCallBack methods so callers of login and logout depend on an app type.
 */
package com.cyberia.tourGuide.chat.util;

import com.hyphenate.EMCallBack;

public interface IChatCallBack extends EMCallBack {

    @Override
    void onSuccess();

    @Override
    void onError(int i, String s);

    @Override
    void onProgress(int i, String s);
}

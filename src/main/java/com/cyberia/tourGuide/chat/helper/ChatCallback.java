/*
 * App-level alias of EMCallBack, redeclaring its three methods, accepted by ChatClient's login and
 * logout.
 */
package com.cyberia.tourGuide.chat.helper;

import com.hyphenate.EMCallBack;

public interface ChatCallback extends EMCallBack{

    @Override
    void onSuccess();

    @Override
    void onError(int code, String error);

    @Override
    void onProgress(int progress, String status);
}

// Stand-in for the Umeng social SDK's listener interfaces.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public final class SocializeListeners {

    private SocializeListeners() {
    }

    /** The outcome of a platform sign-in. */
    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    /** The profile of the signed-in platform account; status 200 means found. */
    public interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> info);
    }

    /** The outcome of a request to the social service, such as removing a sign-in; status 200 means done. */
    public interface SocializeClientListener {
        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }

    /** The share board opening and closing. */
    public interface UMShareBoardListener {
        void onShow();

        void onDismiss();
    }

    /** The outcome of a share; status 200 means shared. */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
    }
}

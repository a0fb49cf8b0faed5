/*
 * Relays the events of an avatar file upload back to MeFragment. Progress is only logged as a
 * percentage. A failure callback, or a success callback that carries an exception, ends in
 * onAvatarUploadFailed. A clean success builds the new avatar URL from the returned key, keeps the
 * old URL in previousAvatarUrl, and sends avatar, name and gender to updateUserInfo.
 */
package com.cyberia.tourGuide.fragment;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.util.Logger;

import java.util.HashMap;
import java.util.Map;

class AvatarUploadCallBack extends CallBack
{
    final String filePath;
    final MeFragment fragment;

    AvatarUploadCallBack(MeFragment mefragment, String s)
    {
        super();
        fragment = mefragment;
        filePath = s;
    }

    @Override
    public void onProcess(long l, long l1)
    {
        // Percent is sent bytes over total bytes, multiplied by 100 first in long arithmetic so
        // integer division does not round it to 0: for example, 512 of 2048 gives 51200 / 2048 =
        // 25.
        int i = (int)((100L * l) / l1);
        Logger.debug("Upload percent %d", new Object[] {
            Integer.valueOf(i)
        });
    }

    @Override
    public void onSuccess(UploadCallRet uploadcallret)
    {
        // The success callback can still report an exception, and that case is handled the same
        // way as onFailure.
        if(uploadcallret.getException() != null)
        {
            Logger.error(uploadcallret.getException(), "Upload error", new Object[0]);
            fragment.onAvatarUploadFailed();
        } else
        {
            String s = uploadcallret.getKey();
            // The old URL is saved before it is overwritten so that ProfileUpdateSuccessListener
            // can delete the cached image stored under it.
            fragment.previousAvatarUrl = fragment.user.avatarUrl;
            fragment.user.avatarUrl = (new StringBuilder()).append("http://image-cdn.example/").append(ServerAPI.GuideAuthRequests.encodeKey(s)).toString();
            Logger.debug("Image %s uploaded to %s", new Object[] {
                filePath, s
            });
            Map<String, String> map = new HashMap<String, String>();
            map.put("avatar", fragment.user.avatarUrl);
            map.put("name", fragment.user.name);
            // Appending gender to an empty string turns whatever type it has into its string form
            // for the parameter map.
            map.put("gender", (new StringBuilder()).append("").append(fragment.user.gender).toString());
            fragment.updateUserInfo(map);
        }
    }

    @Override
    public void onFailure(CallRet callret)
    {
        fragment.onAvatarUploadFailed();
    }
}

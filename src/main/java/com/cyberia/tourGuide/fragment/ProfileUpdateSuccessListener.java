/*
 * Finishes a successful profile update. The temporary avatar image is saved again under a path
 * keyed by the user's current avatarUrl, and the temporary file is deleted. The cached file of
 * previousAvatarUrl is removed when one is set. The user is then saved, rendered again and told of
 * the result with a toast.
 */
package com.cyberia.tourGuide.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;

import java.util.Map;

class ProfileUpdateSuccessListener implements Response.Listener {
    final MeFragment fragment;
    final Map params;

    ProfileUpdateSuccessListener(MeFragment mefragment, Map map) {
        fragment = mefragment;
        params = map;
    }

    @Override
    public void onResponse(Object obj) {
        onProfileUpdated((PlaceholderModel) obj);
    }

    public void onProfileUpdated(PlaceholderModel placeholdermodel) {
        Logger.debug("onResponse", new Object[0]);
        String s = ImageFileUtils.getImagePath(fragment.getActivity(), "avatar_temp");
        Bitmap bitmap = ImageFileUtils.loadBitmap(s);
        // The image is keyed by the new avatar URL so that later lookups by that URL find it.
        ImageFileUtils.saveBitmap(fragment.getActivity(), bitmap, fragment.user.avatarUrl);
        ImageFileUtils.deleteFile(s);
        // previousAvatarUrl is set after an avatar upload.
        if (!TextUtils.isEmpty(fragment.previousAvatarUrl)) {
            // The old cached file path is derived from the previous URL the same way as the new
            // one.
            s = ImageFileUtils.getImagePath(fragment.getActivity(), fragment.previousAvatarUrl);
            ImageFileUtils.deleteFile(s);
        }
        // The user is stored before renderUser so that the saved copy and the screen match.
        UserStore.saveUser(fragment.getActivity(), fragment.user);
        fragment.renderUser(fragment.user);
        // A map with "name" shows the info-success toast. Otherwise a map holding "avatar_url"
        // shows the avatar-success toast, and any other map shows none.
        if (params.containsKey("name"))
            ToastUtils.showToast(fragment.getActivity(), R.string.msg_user_info_success);
        else if (params.containsKey("avatar_url"))
            ToastUtils.showToast(fragment.getActivity(), R.string.msg_user_avata_change_success);
    }
}

/*
 * Reports a failed profile update, choosing the message from the keys of the request's parameter
 * map.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.Map;

class ProfileUpdateErrorListener implements Response.ErrorListener {
    final MeFragment fragment;
    final Map params;

    ProfileUpdateErrorListener(MeFragment mefragment, Map map) {
        fragment = mefragment;
        params = map;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Logger.error(volleyerror, "onErrorResponse", new Object[0]);
        // A map with "name" shows the info-failure toast even if it also holds "avatar", as the
        // map from AvatarUploadCallBack does. A map with only "avatar" shows the avatar-failure
        // toast, and any other map shows neither. TourUtils handles the error in every case.
        if (params.containsKey("name"))
            ToastUtils.showToast(fragment.getActivity(), R.string.msg_user_info_fail);
        else if (params.containsKey("avatar"))
            ToastUtils.showToast(fragment.getActivity(), R.string.msg_user_avata_change_failed);
        TourUtils.handleVolleyError(fragment.getActivity(), volleyerror);
    }
}

/*
 * After the server accepts the personal introduction, toasts success, copies the text into the
 * cached user, stores that user and closes the screen.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;

class IntroSaveListener implements Response.Listener {

    final GuiderMyIntroActivity activity;

    IntroSaveListener(GuiderMyIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleSaved((PlaceholderModel) o);
    }

    public void handleSaved(PlaceholderModel data){
        Logger.debug("onResponse");
        ToastUtils.showToast(activity.activity,activity.getResources().getString(R.string.save_personal_introduction_success));
        // The text is read again from the input field and trimmed of outer spaces, so the stored
        // intro is whatever the field holds when the reply arrives.
        activity.user.intro = activity.introInput.getText().toString().trim();
        UserStore.saveUser(activity.activity, activity.user);
        activity.finish();
    }
}

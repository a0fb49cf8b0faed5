/*
 * Volley success handler for the profile update. It hides the progress bar, stores the returned
 * user through UserStore with the application context, and then finishes with RESULT_OK (-1).
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

class ProfileUpdateSuccessListener implements Response.Listener<User> {
    final RegisterSecondActivity activity;

    ProfileUpdateSuccessListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final User response) {
        this.handleProfileUpdated(response);
    }

    public void handleProfileUpdated(final User user) {
        this.activity.progressBar.setVisibility(8);
        // The user is saved before finish(), so the stored user is already in place when the
        // caller receives the result.
        UserStore.saveUser(this.activity.appContext, user);
        this.activity.setResult(-1);
        this.activity.finish();
    }
}

package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;

import java.util.Map;

/**
 * Volley success callback for the profile edit request; copies the submitted form values from
 * params into the activity's user and its views, then closes the screen.
 */
class GuiderEditSuccessListener implements com.android.volley.Response.Listener {
    final GuiderEditActivity activity;
    final Map params;

    GuiderEditSuccessListener(GuiderEditActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onResponse(Object response) {
        updateProfile((PlaceholderModel) response);
    }

    public void updateProfile(PlaceholderModel response) {
        //提示成功返回
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.modify_success));

        // This first save stores the user before the new gender, age, phone and city are applied;
        // the save at the end stores the new ones.
        UserStore.saveUser(activity.getApplicationContext(), activity.user);

        // Throws NumberFormatException if params has no "gender" entry or it is not a number, so
        // the request must always carry it as a numeric string.
        activity.user.gender = Integer.parseInt((String) params.get("gender"));
        // Gender codes: 0 shows the R.string.modify_gender text, 1 male, 2 female; any other value
        // leaves the label unchanged.
        switch (activity.user.gender) {
            case 0:
                activity.genderText.setText(activity.getResources().getString(R.string.modify_gender));
                break;

            case 1:
                activity.genderText.setText(activity.getResources().getString(R.string.sescul_male));

                break;

            case 2:
                activity.genderText.setText(activity.getResources().getString(R.string.sescul_female));

                break;
            default:
                break;
        }
        // Same parse rule as gender: "age" must be present and numeric, or the callback throws.
        activity.user.age = Integer.parseInt((String) params.get("age"));
        activity.ageText.setText(activity.user.age + "");

        // Resets the pending picker choices; -1 is the "no gender chosen" value.
        activity.selectedAge = null;
        activity.selectedGender = -1;

        // String.valueOf turns a missing entry into the text "null", not a null reference.
        activity.user.phone = String.valueOf(params.get("phone"));
        activity.phoneEdit.setText(activity.user.phone);

        activity.user.city = String.valueOf(params.get("city"));
        activity.addressText.setText(activity.user.city);

        // The invitation code is only replaced when the user already has a non-empty one; an empty
        // or null code stays as it is.
        if (activity.user.invitation_id != ""
                && activity.user.invitation_id != null
                && !activity.user.invitation_id.isEmpty()) {
            activity.user.invitation_id = String.valueOf(params.get("invitation_id"));
            activity.invitationEdit.setText(activity.user.invitation_id);
        }
        // Saves again once gender, age, phone, city and invitation code are applied.
        UserStore.saveUser(activity.activity, activity.user);
        activity.finish();
    }
}

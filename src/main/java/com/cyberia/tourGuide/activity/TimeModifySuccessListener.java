/*
 * After service times are saved, hides the loading dialog, shows the success tip dialog, clears
 * the selected times and time slots, and closes the screen.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;

class TimeModifySuccessListener implements Response.Listener {

    final GuiderTimeManageActivity activity;

    TimeModifySuccessListener(GuiderTimeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleModified((PlaceholderModel) o);
    }

    public void handleModified(PlaceholderModel data){
        activity.hideLoadingDialog();
        activity.showImgTipDialog(activity.getResources().getString(R.string.modify_time_success));
        // selectedTimes may be null, so it is checked first. timeSlots is cleared without a check,
        // so it must not be null here.
        if (activity.selectedTimes != null && !activity.selectedTimes.isEmpty()) {
            activity.selectedTimes.clear();
        }
        activity.timeSlots.clear();
        activity.finish();
    }

}

/*
 * Fills the time management screen from a loaded guide detail. It keeps the model, fills in a
 * missing id and normalizes the dates. It then splits the work period into start and end, passes
 * the service dates to the picker and shows the main view.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.util.TourUtils;

class TimeManageLoadListener implements Response.Listener {

    final GuiderTimeManageActivity activity;

    TimeManageLoadListener(GuiderTimeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleLoaded((GuiderDetailModle) o);
    }

    public void handleLoaded(GuiderDetailModle modle){
        activity.detailModel = modle;

        // A zero id is taken as unset and is filled from the logged-in user.
        if (activity.detailModel.id == 0) {
            activity.detailModel.id = activity.user.uid;
        }

        TourUtils.normalizeGuiderServiceDates(activity.detailModel);
        // A value like "a-b" splits into "a" and "b" for the two fields. With no dash there is one
        // part and both fields keep their text; extra dashes add parts that are ignored.
        String[] timeLater= activity.detailModel.work_date.split("-");
        if(timeLater !=null && timeLater.length>1){
            activity.startTimeView.setText(""+timeLater[0]);
            activity.endTimeView.setText(""+timeLater[1]);
        }

        activity.datePicker.setServiceData(activity.detailModel.service_data);

        activity.showOnly(activity.mainView);
    }
}

/*
 * Turns the id of a newly created map point into a Spot and opens AddRouteActivity3 with it.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.IdBean;
import com.cyberia.tourGuide.model.Spot;

class InputMapPointInfoListener implements Listener<IdBean> {
    final InputMapPointInfoActivity activity;

    InputMapPointInfoListener(InputMapPointInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(IdBean response) {
        onPointInfoResponse(response);
    }

    public void onPointInfoResponse(IdBean response) {
        Intent i = new Intent(activity, AddRouteActivity3.class);
        // The Spot takes its id from the response. Its name and intro come from the activity's
        // pointInfo, and its type comes from pointType.
        Spot spot = new Spot(response.id);
        spot.scenic_name = activity.pointInfo.name;
        spot.intro = activity.pointInfo.intro;
        spot.type = activity.pointType;
        // The Spot is passed under the "POINT_INFO" extra key, which the receiving activity has to
        // read under the same key.
        i.putExtra("POINT_INFO", spot);
        activity.startActivity(i);
    }
}

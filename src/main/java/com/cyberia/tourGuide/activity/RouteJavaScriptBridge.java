/*
 * Receives calls from the web page's JavaScript interface on the route detail screen and acts by
 * message type. Type 9 stores an ImUserBean as the activity's imInfo and re-enables the contact
 * button on the UI thread. Type 7 opens the route detail activity, and other types are ignored.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.ImUserBean;

class RouteJavaScriptBridge implements GuideJavaScriptInterFace.JsCallback {
    final GuiderDetailForWebActivity activity;

    RouteJavaScriptBridge(GuiderDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postObject(int type, Object... object) {
        if(type == 9) {
            ImUserBean info = (ImUserBean)object.clone()[0];
            activity.imInfo = info;
            // The callback may arrive off the UI thread, so the button change is posted with
            // runOnUiThread.
            activity.runOnUiThread(new EnableContactButtonRunnable(this));
        } else if (type == 7) {
        	String routeId = (String)object.clone()[0];
        	String price = (String) object.clone()[3]; 
        	
        	Intent intent = new Intent(activity, RouteDetailActivity.class);
        	// The first argument must be a numeric string or Integer.parseInt throws
        	// NumberFormatException, and at least four arguments are needed for index 3.
        	intent.putExtra("extra_route_id", Integer.parseInt(routeId));
        	intent.putExtra("extra_max_num", price);
        	activity.startActivity(intent);
        }
    }
}

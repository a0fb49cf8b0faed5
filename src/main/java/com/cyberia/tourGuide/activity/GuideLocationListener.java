/*
 * Receives location callbacks for MyLocationMapActivityGuide, stores each fix in the guide's
 * currentLocation field and then asks the guide to show it; start and stop events do nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.data.LocationRequester;
import com.cyberia.tourGuide.model.Location;

class GuideLocationListener implements LocationRequester.LocationCallback {
    final MyLocationMapActivityGuide guide;

    GuideLocationListener(MyLocationMapActivityGuide myLocationMapActivityGuide) {
        this.guide = myLocationMapActivityGuide;
    }


    @Override
    public void onLocationReceived(Location location) {
        // The fix is stored before showLocation reads it back, so the field and the map show the
        // same latest location.
        this.guide.currentLocation = location;
        this.guide.showLocation(guide.currentLocation);
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationStop() {

    }
}

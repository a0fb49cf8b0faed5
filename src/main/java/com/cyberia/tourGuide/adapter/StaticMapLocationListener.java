/*
 * Turns the first usable location fix into an AMap static map image request and shows the image in
 * the given ImageView. It uses the shared image loader with the host adapter's display options.
 * Once the request is made, location updates are removed and the manager is destroyed.
 */
package com.cyberia.tourGuide.adapter;

import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.util.Logger;

class StaticMapLocationListener extends LocationListenerAdapter {
    final DiscoverAdapter host;
    final ImageView imageView;
    final LocationManagerProxy locationManager;

    StaticMapLocationListener(DiscoverAdapter host, ImageView imageView, LocationManagerProxy locationManager) {
        this.host = host;
        this.imageView = imageView;
        this.locationManager = locationManager;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            double lat = aMapLocation.getLatitude();
            double lon = aMapLocation.getLongitude();
            // A fix with latitude or longitude at or below zero is skipped, and the listener stays
            // registered.
            if (lat > 0 && lon > 0) {
                // Width is screenWidth / 2 / 3 and height is imageSize / 3 + 200, both in integer
                // arithmetic. For example, screenWidth 1080 and imageSize 600 give 180*400. The
                // image is requested at scale 2 with a marker at the fix, and coordinates are
                // given longitude first.
                String staticImageUrl = "http://restapi.amap.com/v3/staticmap?location=" + lon + "," + lat + "&zoom=16&size=" + (host.screenWidth / 2) / 3 + "*" + (host.imageSize / 3 + 200) + "&markers=large,0x77B4EF,:" + lon + "," + lat + "&key=YOUR_AMAP_KEY&scale=2";
                Logger.debug("map Image url %s", staticImageUrl);
                ImageLoaderManager.getInstance().getImageLoader().displayImage(staticImageUrl, imageView, host.imageOptions);
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                    locationManager.destroy();
                }
            }
        }
    }
}

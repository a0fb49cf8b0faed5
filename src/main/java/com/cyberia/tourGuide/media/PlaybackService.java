package com.cyberia.tourGuide.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyberia.tourGuide.data.LocationRequester;
import com.cyberia.tourGuide.model.Location;

/**
 * The player of the audio intros: it follows the user's location while it runs and tells the
 * screens of each change by a broadcast of the change's action (e.g. META_CHANGED).
 */
public class PlaybackService extends Service {
    private LocationRequester locationRequester;
    Location location;

    @Override
    public void onCreate() {
        super.onCreate();
        locationRequester = new LocationRequester(this);
        // The returned updates reach onLocationChanged through PlaybackLocationListener until
        // onDestroy stops them.
        locationRequester.requestLocation(new PlaybackLocationListener(this), true, false);
    }

    void onLocationChanged(Location location) {
        // Stored before updateViews runs, so any redraw sees the new location.
        this.location = location;
        updateViews();
    }

    /** The service draws nothing itself (no layout or notification names it); screens redraw on notifyChange. */
    void updateViews() {
    }

    void notifyChange(String what) {
        // The action string is the whole message: no extras are sent, so receivers must filter on
        // that action.
        sendBroadcast(new Intent(what));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means no client can bind; the service is only started, and it speaks out by
        // broadcast.
        return null;
    }

    @Override
    public void onDestroy() {
        // Pairs with requestLocation in onCreate, so that location updates end with the service.
        locationRequester.stopLocation();
        super.onDestroy();
    }
}

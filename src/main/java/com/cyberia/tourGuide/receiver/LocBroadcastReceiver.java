/*
 * Sends one GPS position for an order to the server when told to. A broadcast with ACTION_SEND_LOC
 * and an "InServerOrderId" extra stores the order id and context, then starts AMap location
 * updates. LocationChangeListener takes the first good fix, calls uploadLocation, and stops the
 * updates. UploadSuccessListener then writes a block of lines through appendTrace, and
 * UploadErrorListener only logs. These helpers read tradeId, locationManager and locationListener
 * directly, and appendTrace depends on context, so onReceive must have run first.
 */
package com.cyberia.tourGuide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.android.volley.Request;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LocBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set by startLocating and reset to null by LocationChangeListener after the first fix it
     * accepts.
     */
    LocationManagerProxy locationManager;
    /**
     * One listener per receiver instance, and removeUpdates must be given this same object.
     */
    AMapLocationListener locationListener = new LocationChangeListener(this);
    /**
     * Read when the request is built and again when the success response arrives, so a later
     * broadcast can change the id written to the trace.
     */
    String tradeId;
    private Context context;

    /**
     * The coordinates become decimal strings by concatenation, so 30.25 is sent as "30.25". The
     * location is passed through so the success handler can log its address.
     */
    final void uploadLocation(AMapLocation amapLocation, final double latitude, final double longitude) {
        String url = ServerAPI.UploadTrace.getUrl();
        Map<String, String> params = new HashMap<String, String>();
        params.put("trade_id", tradeId);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        RequestManager.getInstance().sendRequest(Request.Method.POST, url, PlaceholderModel.class, null, new UploadSuccessListener(this, latitude, longitude, amapLocation), new UploadErrorListener(this), false, params, "upload_trace", true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Other actions are ignored, and a broadcast without the order id extra starts no
        // locating.
        if (intent.getAction().equals(ACTION_SEND_LOC)) {
            tradeId = intent.getStringExtra("InServerOrderId");
            if (tradeId != null) {
                Logger.log("onReceive in server: %s", tradeId);
                startLocating(context);
            }
        }
    }

    private void startLocating(Context context) {
        locationManager = LocationManagerProxy.getInstance(context);
        locationManager.setGpsEnable(true);
        // GPS is enabled before the request, and updates keep arriving until
        // LocationChangeListener removes them.
        locationManager.requestLocationData("", -1, 10, locationListener);
    }

    // Appends one line to the local upload trace file.
    public void appendTrace(String trace) throws IOException {
        // The file sits in the app's private files directory and is reopened on every call.
        File outFile = new File(context.getFilesDir() + "/upload_trace.txt");
        // Append mode makes lines from every call pile up in one file, each ending in CRLF.
        FileWriter writer = new FileWriter(outFile, true);
        writer.write(trace + "\r\n");
        writer.close();
    }

    public static final String ACTION_SEND_LOC = "com.cyberia.touGuider.broadcast.action.send_loc";
}

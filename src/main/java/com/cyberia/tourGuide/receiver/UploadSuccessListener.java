/*
 * Writes a local record of each trace upload the server accepted. It keeps the latitude, longitude
 * and location that were sent, and once the response arrives it appends a block of lines through
 * the receiver's appendTrace. The block holds two blank lines, then timestamped lines for the
 * time, order id, coordinates and address, then two more blank lines.
 */
package com.cyberia.tourGuide.receiver;

import com.amap.api.location.AMapLocation;
import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class UploadSuccessListener
    implements Response.Listener<PlaceholderModel>
{
	final LocBroadcastReceiver receiver;
	/**
	 * Latitude, longitude and location are captured when the request is made, unlike tradeId,
	 * which is read from the receiver when the response arrives.
	 */
	final double latitude;
	final double longitude;
	final AMapLocation location;
	
    UploadSuccessListener(LocBroadcastReceiver receiver, double latitude, double longitude, AMapLocation amapLocation)
    {
        this.receiver = receiver;
        this.latitude = latitude;
        this.longitude = longitude;
        location = amapLocation;
    }
    
    @Override
    public void onResponse(PlaceholderModel response)
    {
        handleUploadSuccess(response);
    }
    
    public void handleUploadSuccess(PlaceholderModel response)
    {
        Logger.log("server location success :", response.toString());
        try {
            receiver.appendTrace("");
            receiver.appendTrace("");
            // Parts are joined with no separator. Here the same timestamp pattern is printed twice
            // back to back, and each SimpleDateFormat call takes a fresh Date.
            receiver.appendTrace("" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            receiver.appendTrace("" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "" + receiver.tradeId);
            // With no separator, latitude 30.25 and longitude 120.5 appear as "30.25120.5" after
            // the timestamp.
            receiver.appendTrace("" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "" + latitude + "" + longitude);
            receiver.appendTrace("" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "" + location.getAddress());
            receiver.appendTrace("");
            receiver.appendTrace("");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the AMap location SDK's AMapLocation: a fix with the city and address it lies in, or a failed fix
// with its error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;
    private final String address;
    private AMapLocException exception = new AMapLocException(0);

    public AMapLocation(String provider, double latitude, double longitude, String city, String address) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
        this.address = address;
    }

    /** A failed fix: no position, no city, and errorCode (not 0) on its error. */
    AMapLocation(String provider, int errorCode) {
        this(provider, 0, 0, "", "");
        exception = new AMapLocException(errorCode);
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** Error code 0 means a good fix. */
    public AMapLocException getAMapException() {
        return exception;
    }
}

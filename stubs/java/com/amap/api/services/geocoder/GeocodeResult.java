// Stand-in for the AMap search SDK's GeocodeResult; the callers only reverse-geocode, so none is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}

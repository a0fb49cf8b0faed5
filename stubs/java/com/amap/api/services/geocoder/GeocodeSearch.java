// Stand-in for the AMap search SDK's GeocodeSearch: names any point with the address that the system property
// amap.regeocode gives ("province,city,district,neighborhood,address,poi"), answered on the main looper with code 0.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    private static final String DEFAULT_ADDRESS = "北京市,北京市,东城区,天安门,北京市东城区东长安街,天安门广场";

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(answer()), 0);
                }
            }
        });
    }

    private static RegeocodeAddress answer() {
        String[] parts = System.getProperty("amap.regeocode", DEFAULT_ADDRESS).split(",", -1);
        List<PoiItem> pois = new ArrayList<PoiItem>();
        if (part(parts, 5).length() > 0) {
            pois.add(new PoiItem(part(parts, 5)));
        }
        return new RegeocodeAddress(part(parts, 0), part(parts, 1), part(parts, 2), part(parts, 3), part(parts, 4), pois);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}

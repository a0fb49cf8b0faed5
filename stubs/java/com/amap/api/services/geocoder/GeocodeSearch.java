// Stand-in for the AMap search SDK's GeocodeSearch: names any point with the address that the system property
// amap.regeocode gives ("province,city,district,neighborhood,address,poi"), answered on the main looper with code 0;
// unset, no result and the code NO_SERVICE, as when the search service cannot be reached.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** The code of a search that reached no service (the network error's code). */
    private static final int NO_SERVICE = 27;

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
                String setting = System.getProperty("amap.regeocode");
                if (listener != null) {
                    if (setting == null) {
                        listener.onRegeocodeSearched(null, NO_SERVICE);
                    } else {
                        listener.onRegeocodeSearched(new RegeocodeResult(answer(setting)), 0);
                    }
                }
            }
        });
    }

    private static RegeocodeAddress answer(String setting) {
        String[] parts = setting.split(",", -1);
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

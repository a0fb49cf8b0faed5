/*
 * Callback that receives loaded trip days grouped by string key, stores the map on the adapter,
 * refreshes it, and then tells the optional completion listener.
 */
package com.cyberia.tourGuide.adapter;

import com.cyberia.tourGuide.model.TripDay;

import java.util.List;
import java.util.Map;

class TripDayLoadHandler implements TripDayAdapter.TripDaysListener{
    final TripDayAdapter adapter;
    final TripDayAdapter.LoadCompleteListener listener;
    TripDayLoadHandler( TripDayAdapter adapter,TripDayAdapter.LoadCompleteListener listener){
        this.adapter = adapter;
        this.listener=listener;
    }
    @Override
    public void onTripDaysLoaded(Map<String, List<TripDay>> map) {
        // The map is stored before the refresh so rebinding reads the new data, and the listener
        // fires only after that.
        adapter.tripDayMap = map;
        adapter.notifyDataSetChanged();
        if(listener != null)
            listener.onLoadComplete();
    }
}

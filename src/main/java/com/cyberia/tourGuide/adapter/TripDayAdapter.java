package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.model.TripDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The days of a trip, one row per day key in order, each row naming the day and how many stops it
 * holds. TripDayLoadHandler fills tripDayMap when the days arrive.
 */
public class TripDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Map<String, List<TripDay>> tripDayMap;

    /**
     * A fresh sorted list on every call. Keys sort as strings, so "10" comes before "9".
     */
    private List<String> days() {
        List<String> days = new ArrayList<String>();
        if (tripDayMap != null) {
            days.addAll(tripDayMap.keySet());
            Collections.sort(days);
        }
        return days;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around a plain
        // TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String day = days().get(position);
        // A day whose list is null shows as "(0)", e.g. "d1 (0)"; three stops give "d1 (3)".
        List<TripDay> stops = tripDayMap.get(day);
        ((TextView) holder.itemView).setText(day + " (" + (stops == null ? 0 : stops.size()) + ")");
    }

    @Override
    public int getItemCount() {
        // The same count as days(), so every position fits that list.
        return tripDayMap == null ? 0 : tripDayMap.size();
    }

    public interface TripDaysListener {
        void onTripDaysLoaded(Map<String, List<TripDay>> map);
    }

    public interface LoadCompleteListener {
        void onLoadComplete();
    }
}

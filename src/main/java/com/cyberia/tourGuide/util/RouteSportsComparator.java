package com.cyberia.tourGuide.util;

import com.cyberia.tourGuide.model.RouteSports;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

/**
 * Orders a route's day groups by their day number, first day first.
 */
class RouteSportsComparator implements Comparator<Map.Entry<Integer, ArrayList<RouteSports>>> {

    @Override
    public int compare(Map.Entry<Integer, ArrayList<RouteSports>> lhs, Map.Entry<Integer, ArrayList<RouteSports>> rhs) {
        // Ascending by key: a null day number throws NullPointerException, and equal days compare
        // as 0.
        return lhs.getKey().compareTo(rhs.getKey());
    }
}

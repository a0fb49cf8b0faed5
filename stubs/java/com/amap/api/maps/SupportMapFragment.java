// Stand-in for the AMap SDK's SupportMapFragment: a support-library fragment whose view is a stand-in MapView.
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    // The map exists before the view, so a caller may set it up as soon as the fragment is made.
    private final AMap map = new AMap();

    /**
     * Options are ignored, unlike AMap, which applies them.
     */
    public static SupportMapFragment newInstance(AMapOptions options) {
        return new SupportMapFragment();
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext(), map);
        view.onCreate(savedInstanceState);
        return view;
    }
}

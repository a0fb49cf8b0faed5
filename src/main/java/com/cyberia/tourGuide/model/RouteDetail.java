package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The route detail under its older name (TourUtils.normalizeServiceDates); RouteDetailNew holds
 * the fields and the parcel layout.
 */
public class RouteDetail extends RouteDetailNew {

    RouteDetail(Parcel in) {
        // RouteDetailNew's Parcel constructor reads every field; this class adds nothing to the
        // parcel.
        super(in);
    }

    public static final Parcelable.Creator<RouteDetail> CREATOR = new RouteDetailCreator();
}

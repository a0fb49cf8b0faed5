package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderData through its Parcel constructor, which reads the order list.
 */
final class OrderDataCreator implements Parcelable.Creator {
    public OrderData createFromParcel(Parcel in) {
        return new OrderData(in);
    }

    /**
     * The Creator is raw, so these typed returns override its Object-returning methods
     * covariantly.
     */
    public OrderData[] newArray(int size) {
        return new OrderData[size];
    }
}

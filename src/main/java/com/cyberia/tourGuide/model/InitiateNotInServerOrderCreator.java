package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds InitiateNotInServerOrder through its Parcel constructor, which owns the read order.
 */
final class InitiateNotInServerOrderCreator implements Parcelable.Creator {
    public InitiateNotInServerOrder createFromParcel(Parcel in) {
        return new InitiateNotInServerOrder(in);
    }

    /**
     * The Creator is raw here, so these typed methods override its Object-returning ones through
     * covariant returns.
     */
    public InitiateNotInServerOrder[] newArray(int size) {
        return new InitiateNotInServerOrder[size];
    }
}

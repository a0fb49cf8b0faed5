package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by ScenicSpotCreator; no caller reads a field of it, so it carries none.
 */
public class ScenicSpot implements Parcelable {
    public static final Parcelable.Creator<ScenicSpot> CREATOR = new ScenicSpotCreator();

    ScenicSpot(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the empty Parcel constructor. Page below lists BasicScenicData, not
     * ScenicSpot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * A page of spots as BaseScenicListFragment loads and caches it.
     */
    public static class Page extends PageResult<BasicScenicData> {
    }
}

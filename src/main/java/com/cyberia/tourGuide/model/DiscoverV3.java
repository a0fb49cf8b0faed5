package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One row of the discover list: type 0 shows its first point alone, any other type a grid of
 * points.
 */
public class DiscoverV3 implements Parcelable {
    private int type;
    private List<DiscoverPointV3> pointList;

    /**
     * Type first, then the points, as writeToParcel writes them. A null point list stays null.
     */
    DiscoverV3(Parcel in) {
        type = in.readInt();
        pointList = in.createTypedArrayList(DiscoverPointV3.CREATOR);
    }

    public int getType() {
        return type;
    }

    /**
     * A type 0 row shows only the first entry, so it needs at least one point.
     */
    public List<DiscoverPointV3> getPointList() {
        return pointList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(pointList);
    }

    public static final Parcelable.Creator<DiscoverV3> CREATOR = new DiscoverV3Creator();
}

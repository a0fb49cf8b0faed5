/*
 * Carries one start date with its place counts through a Parcel, and as pages through
 * StartTimeResult. Only the Parcel constructor sets the fields, and the getters expose them
 * read-only.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A start date of a route with its places: num in all, act_num already taken.
 */
public class StartTime implements Parcelable {
    private String date;
    private int num;
    private int act_num;

    /**
     * Package-private, so outside this package a parceled instance is rebuilt only through
     * CREATOR.
     */
    StartTime(Parcel in) {
        date = in.readString();
        num = in.readInt();
        act_num = in.readInt();
    }

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }

    public int getAct_num() {
        return act_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(num);
        dest.writeInt(act_num);
    }

    public static final Parcelable.Creator<StartTime> CREATOR = new StartTimeCreator();

    /**
     * A page of start dates together with its pagination, in the layout PageResult gives.
     */
    public static class StartTimeResult extends PageResult<StartTime> {
    }
}

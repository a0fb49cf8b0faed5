/*
 * Moves a service day between Gson, which uses the five fields tagged with JSON keys, and Parcels,
 * which carry all thirteen fields including the split parts.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a guide's service calendar. The server gives date ("yyyy-MM-dd HH:mm:ss"), dtype
 * and the start and end times; the split parts (date_y_m_d, year, month, day, hours and minutes)
 * are filled in by the app.
 */
public class GuiderServiceDate implements Parcelable {
    @SerializedName("date")
    public String date;
    @SerializedName("dtype")
    public int dtype;
    @SerializedName("type")
    public int type;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("end_time")
    public String end_time;

    /**
     * Unlike the fields above, these carry no JSON key tag; they survive parcelling because both
     * parcel methods include them.
     */
    public String date_y_m_d;
    public String year;
    public String month;
    public String day;
    public int star_hour;
    public int star_min;
    public int end_hour;
    public int end_min;

    public static final Parcelable.Creator<GuiderServiceDate> CREATOR = new GuiderServiceDateCreator();

    public GuiderServiceDate() {
    }

    /**
     * Reads the server fields first and then the split parts, mirroring writeToParcel, so a field
     * added to one method must go into the other at the same place.
     */
    GuiderServiceDate(Parcel in) {
        date = in.readString();
        dtype = in.readInt();
        type = in.readInt();
        start_time = in.readString();
        end_time = in.readString();
        date_y_m_d = in.readString();
        year = in.readString();
        month = in.readString();
        day = in.readString();
        // The four ints follow the four split strings; reading them before day would shift every
        // later value.
        star_hour = in.readInt();
        star_min = in.readInt();
        end_hour = in.readInt();
        end_min = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(dtype);
        dest.writeInt(type);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(date_y_m_d);
        dest.writeString(year);
        dest.writeString(month);
        dest.writeString(day);
        dest.writeInt(star_hour);
        dest.writeInt(star_min);
        dest.writeInt(end_hour);
        dest.writeInt(end_min);
    }
}

/*
 * Search filter for guides: gender, language, time range, zone, paging offset and limit, and a
 * longitude/latitude point, passed between components as a Parcelable. In a fresh filter gender is
 * -1 and the strings are null, while offset, limit and the coordinates start at zero.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 向导查询的过滤器
 *
 */
public class GuiderFilter implements Parcelable {

    /**
     * Package-private, so code outside the package unparcels through CREATOR. It reads the nine
     * values in the order writeToParcel writes them, with the two doubles last.
     */
    GuiderFilter(Parcel in) {
        this.gender = in.readInt();
        this.language = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.zone = in.readString();

        this.offset = in.readInt();
        this.limit = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    public GuiderFilter() {
        // Do nothing
    }

    /**
     * Starts at -1 rather than 0, so a fresh filter can be told apart from one whose gender was
     * set to 0.
     */
    public int gender=-1;
    public String language=null;
    public String start_time=null;
    public String end_time=null;
    public String zone=null;

    public int offset;
    public int limit;


    public double longitude;
    public double latitude;

    public void GuiderFilter(){

    }

    @Override
    public String toString() {
        return "City [gender=" + gender + ", language=" + language + ", start_time="
                + start_time + ", end_time=" + end_time + ", zone=" + zone + ", offset=" + offset + ", limit=" + limit +  ", longitude=" + longitude + ", latitude=" + latitude + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gender);
        dest.writeString(this.language);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.zone);
        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }
    public static final Parcelable.Creator<GuiderFilter> CREATOR = new GuiderFilterCreator();
}

package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 带横幅的模型。
 * 继承于路线的分页。
 */
public class Destiny extends PageResult<GuiderRouteModel> implements Parcelable {
    @SerializedName("banner")
    public Spots banner;


    public Destiny() {
    }

    /**
     * Reads the banner, the routes and the pagination, matching writeToParcel; the class loaders
     * let readParcelable find the creators.
     */
    public Destiny(Parcel parcel) {
        this.banner = (Spots) parcel.readParcelable(Spots.class.getClassLoader());
        this.list = parcel.createTypedArrayList(GuiderRouteModel.CREATOR);
        this.pagination = (Pagination) parcel.readParcelable(Pagination.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // 始终写入（包括 null），与读取一一对应
        parcel.writeParcelable(banner,i);
        parcel.writeTypedList(list);
        parcel.writeParcelable(pagination, i);

    }

    public static final Creator<Destiny> CREATOR = new DestinyCreator();
}

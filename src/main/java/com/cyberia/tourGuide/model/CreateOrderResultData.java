/*
 * Result of creating an order: a trade id and an end date. Gson maps them from JSON through the
 * @SerializedName keys, and they are passed as a Parcelable. The trade id is written and read
 * before the end date.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateOrderResultData implements Parcelable {
    @SerializedName("trade_id")
    private int trade_id;
    @SerializedName("end_date")
    private String end_date;
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.trade_id);
        parcel.writeString(this.end_date);
    }

    public CreateOrderResultData() {
    }

    /**
     * The constructor is protected, so code outside the package rebuilds instances through
     * CREATOR. It reads the int and then the string, mirroring writeToParcel.
     */
    protected CreateOrderResultData(Parcel in) {
        this.trade_id = in.readInt();
        this.end_date = in.readString();
    }

    public static final Parcelable.Creator<CreateOrderResultData> CREATOR = new Parcelable.Creator<CreateOrderResultData>() {
        @Override
        public CreateOrderResultData createFromParcel(Parcel source) {
            return new CreateOrderResultData(source);
        }

        @Override
        public CreateOrderResultData[] newArray(int size) {
            return new CreateOrderResultData[size];
        }
    };

    public int getTrade_id() {
        return trade_id;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }
}

package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the guide's account: type 0 is a booking income, type 1 a withdrawal, whose
 * status 0 means the transfer is still under way.
 */
public class Bill implements Parcelable {
    @SerializedName("type")
    public int type;
    @SerializedName("status")
    public int status;
    @SerializedName("trade_no")
    public String trade_no;
    @SerializedName("time")
    public String time;
    @SerializedName("amount")
    public String amount;

    public static final Parcelable.Creator<Bill> CREATOR = new BillCreator();

    /**
     * Gson builds a Bill through this no-argument constructor and then fills the annotated fields.
     */
    public Bill() {
    }

    /**
     * Reads in the exact order writeToParcel writes, so a moved or added field must change both
     * methods.
     */
    Bill(Parcel in) {
        type = in.readInt();
        status = in.readInt();
        trade_no = in.readString();
        time = in.readString();
        amount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(trade_no);
        dest.writeString(time);
        dest.writeString(amount);
    }
}

/*
 * Holds a voucher that Gson fills from JSON into private fields and that screens read through
 * getters, since the shown code offers no setters. Parcels carry all eight fields in one fixed
 * order.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A voucher of the signed-in user; only type 0 vouchers can be used on an order.
 */
public class GuiderVoucher implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("price")
    private String price;
    @SerializedName("discount")
    private String discount;
    @SerializedName("desc")
    private String desc;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("valid_until")
    private String valid_until;

    public static final Parcelable.Creator<GuiderVoucher> CREATOR = new GuiderVoucherCreator();

    /**
     * Leaves every field at 0 or null until Gson or a caller fills it.
     */
    public GuiderVoucher() {
    }

    /**
     * Reads the int id, the title, the int type and then five strings, the order writeToParcel
     * writes.
     */
    GuiderVoucher(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type = in.readInt();
        price = in.readString();
        discount = in.readString();
        desc = in.readString();
        create_time = in.readString();
        valid_until = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Price and discount are kept as strings, so any arithmetic on them requires the caller to
     * parse them first.
     */
    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getValid_until() {
        return valid_until;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(desc);
        dest.writeString(create_time);
        dest.writeString(valid_until);
    }

    /**
     * Fixes PageResult's item type to GuiderVoucher in a concrete subclass, so that Gson can
     * resolve the element type of the page's items.
     */
    public static class VoucherPage extends PageResult<GuiderVoucher> {
    }
}

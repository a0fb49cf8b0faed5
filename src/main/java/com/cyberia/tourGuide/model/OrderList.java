/*
 * Holds orders read from JSON under orders_list and moves them between screens as a typed list of
 * OrderInListModel.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The server's list of orders, under the same key as the draft list of OrderData.
 */
public class OrderList implements Parcelable {
    /**
     * Starts empty, so a fresh instance, or a JSON answer without the key, gives an empty list
     * rather than null.
     */
    @SerializedName("orders_list")
    private ArrayList<OrderInListModel> orderList = new ArrayList<OrderInListModel>();

    public static final Parcelable.Creator<OrderList> CREATOR = new OrderListCreator();

    public OrderList() {
    }

    OrderList(Parcel in) {
        // Replaces the starting list with one built from the parcel, so its read must match
        // writeTypedList below.
        orderList = in.createTypedArrayList(OrderInListModel.CREATOR);
    }

    public ArrayList<OrderInListModel> getOrderList() {
        return orderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderList);
    }
}

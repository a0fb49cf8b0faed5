/*
 * Wraps the "orders_list" array of draft orders so that the whole list can be passed between
 * components as a single Parcelable. writeToParcel stores the list, and the Parcel constructor
 * rebuilds it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 草案订单列表

 添加功能 : 实现Parcelable ,便于数据在各个Activity和Fragment之间传递

 */

public class OrderData implements Parcelable {

    public OrderData(Parcel in) {
        // The class loader lets the parcel recreate each element as an InitiateNotInServerOrder.
        // The read replaces the empty list set by the field initializer.
        this.orderList = in.readArrayList(InitiateNotInServerOrder.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every element, so each element's own writeToParcel decides its format.
        dest.writeList(orderList);
    }

    @SerializedName("orders_list")
    private ArrayList<InitiateNotInServerOrder> orderList = new ArrayList<InitiateNotInServerOrder>();

    public static final Parcelable.Creator<OrderData> CREATOR = new OrderDataCreator();


    public ArrayList<InitiateNotInServerOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<InitiateNotInServerOrder> orderList) {
        this.orderList = orderList;
    }
}

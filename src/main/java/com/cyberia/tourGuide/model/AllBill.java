/*
 * Holds a user's bill as an income list, an expense list and a status code, and moves it across
 * Android Parcels. writeToParcel and the Parcel constructor must keep the same order: account_in,
 * then account_out, then status.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 个人账单
 */
public class AllBill  extends PageResult implements Parcelable
{
    // 收入记录
    public ArrayList<Bill> account_in;
    // 支出记录
    public ArrayList<Bill> account_out;

    // 账单状态
    public int status;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(account_in);
        dest.writeTypedList(account_out);
        dest.writeInt(status);
    }

    public AllBill()
    {
    }

    public AllBill(Parcel in)
    {
        // Each list is created before it is read, because readTypedList fills a list it is given
        // rather than making a new one.
        account_in = new ArrayList<Bill>();
        in.readTypedList(account_in,Bill.CREATOR);
        account_out = new ArrayList<Bill>();
        in.readTypedList(account_out,Bill.CREATOR);
        status = in.readInt();

    }

    public static final Parcelable.Creator<AllBill> CREATOR = new AllBillCreator();

}

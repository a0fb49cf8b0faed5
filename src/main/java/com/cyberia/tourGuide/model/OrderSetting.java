package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by OrderSettingCreator; no caller reads a field of it, so it carries none.
 */
public class OrderSetting implements Parcelable {
    public static final Parcelable.Creator<OrderSetting> CREATOR = new OrderSettingCreator();

    OrderSetting(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilt by OrderSettingDateItemCreator; no caller reads a field of it.
     */
    public static class DateItem implements Parcelable {
        public static final Parcelable.Creator<DateItem> CREATOR = new OrderSettingDateItemCreator();

        DateItem(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}

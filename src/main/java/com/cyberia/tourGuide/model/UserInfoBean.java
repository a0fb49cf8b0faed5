package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name with its selected mark; UserInfoBeanCreator reads the name, then the mark as one byte.
 */
public class UserInfoBean implements Parcelable {
    String name;
    boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // One byte, 1 for selected and 0 otherwise, read back after the name by
        // UserInfoBeanCreator.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<UserInfoBean> CREATOR = new UserInfoBeanCreator();
}

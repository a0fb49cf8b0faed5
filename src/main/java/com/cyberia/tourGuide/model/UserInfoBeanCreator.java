/*
 * Rebuilds UserInfoBean objects from a Parcel by reading the fields here rather than through a
 * Parcel constructor, and allocates all-null arrays for newArray.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoBeanCreator
implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public UserInfoBean[] createArray(int i) {
        return new UserInfoBean[i];
    }

    /**
     * Reads a string and then one byte, so the writer must put them in that order. The flag is
     * true only for byte 1; for example 0 or 2 both give false.
     */
    public UserInfoBean parseParcel(Parcel parcel) {
        UserInfoBean userinfobean = new UserInfoBean();
        userinfobean.name = parcel.readString();
        boolean flag;
        if(parcel.readByte() == 1)
            flag = true;
        else
            flag = false;
        userinfobean.isSelected = flag;
        return userinfobean;
    }
}

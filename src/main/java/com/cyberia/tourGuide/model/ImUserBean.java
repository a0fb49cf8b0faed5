/*
 * Carries a user id, nickname and avatar that are set once in the constructor and then only read,
 * and moves them through a Parcel as three strings.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;


@SuppressWarnings("unused")
public class ImUserBean implements Parcelable {

    private String imId;

    private String imNickName;

    private String imAvatar;

    public ImUserBean(String imId, String imNickName, String imAvatar) {
        this.imId = imId;
        this.imNickName = imNickName;
        this.imAvatar = imAvatar;
    }

    public String getImId() {
        return imId;
    }

    public String getImNickName() {
        return imNickName;
    }

    public String getImAvatar() {
        return imAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imId);
        dest.writeString(imNickName);
        dest.writeString(imAvatar);
    }


    @SuppressWarnings("unused")
    public static final Creator<ImUserBean> CREATOR = new ImUserBeanCreator();


    /**
     * Reads the strings in the order writeToParcel writes them, id then nickname then avatar;
     * changing one side's order alone swaps the values.
     */
    protected ImUserBean(Parcel in) {
        imId = in.readString();
        imNickName = in.readString();
        imAvatar = in.readString();
    }
}

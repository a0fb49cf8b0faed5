/*
 * Parcelable.Creator for GuiderComment: it rebuilds one from a Parcel through its constructor, or
 * allocates a typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderCommentCreator implements Parcelable.Creator {
    public GuiderComment createFromParcel(Parcel in) {
        return new GuiderComment(in);
    }

    public GuiderComment[] newArray(int size) {
        return new GuiderComment[size];
    }
}

package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture picked from the gallery, taken with the camera or already on the server
 * (new_str_img_url). The bitmap is only held in memory: neither parceled nor read from JSON.
 */
public class Image implements Parcelable {
    public String imageId;
    public Uri imagePath;
    public Uri thumbnailPath;
    public String new_str_img_url;
    public boolean isSelected;
    public String infoLocation;
    public String infoTime;
    /**
     * Gson skips transient fields, and writeToParcel skips it too, so a rebuilt or parsed Image
     * always has a null bitmap.
     */
    public transient Bitmap bitmap;

    public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();

    public Image() {
    }

    Image(Parcel in) {
        imageId = in.readString();
        imagePath = in.readParcelable(Uri.class.getClassLoader());
        thumbnailPath = in.readParcelable(Uri.class.getClassLoader());
        new_str_img_url = in.readString();
        // isSelected travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
        infoLocation = in.readString();
        infoTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageId);
        dest.writeParcelable(imagePath, flags);
        dest.writeParcelable(thumbnailPath, flags);
        dest.writeString(new_str_img_url);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(infoLocation);
        dest.writeString(infoTime);
    }
}

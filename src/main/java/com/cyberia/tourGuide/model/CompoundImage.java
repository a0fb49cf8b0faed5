/*
 * Holds image addresses as Gson reads them from JSON and as Parcels carry them between components.
 * CompoundImage parcels its two strings, TextImage nests a CompoundImage and adds caption and
 * time, and TextImageList parcels a list of TextImage through TextImage.CREATOR. Each Parcel
 * constructor must read its fields in the exact order its writeToParcel writes them.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One stored picture under two addresses: the full-size image and its thumbnail.
 */
public class CompoundImage implements Parcelable {
    @SerializedName("largeImage")
    public String largeImage;
    @SerializedName("smallImage")
    public String smallImage;

    public static final Parcelable.Creator<CompoundImage> CREATOR = new CompoundImageCreator();

    public CompoundImage() {
    }

    /**
     * Package-private so that CompoundImageEx can reuse this read order through super(in).
     */
    CompoundImage(Parcel in) {
        largeImage = in.readString();
        smallImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(largeImage);
        dest.writeString(smallImage);
    }

    /**
     * String concatenation prints a missing address as null, giving for example "CompoundImage
     * [largeImage=null, smallImage=null]" for an empty object.
     */
    @Override
    public String toString() {
        return "CompoundImage [largeImage=" + largeImage + ", smallImage=" + smallImage + "]";
    }

    /**
     * A gallery picture with its caption and the time it was taken.
     */
    public static class TextImage implements Parcelable {
        @SerializedName("image")
        public CompoundImage image;
        @SerializedName("text")
        public String text;
        @SerializedName("createTime")
        public String createTime;

        public static final Parcelable.Creator<TextImage> CREATOR = new TextImageCreator();

        public TextImage() {
        }

        TextImage(Parcel in) {
            // The nested image is read with CompoundImage's class loader so that its CREATOR can
            // be found, and an image written as null stays null.
            image = in.readParcelable(CompoundImage.class.getClassLoader());
            text = in.readString();
            createTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(image, flags);
            dest.writeString(text);
            dest.writeString(createTime);
        }
    }

    public static class TextImageList implements Parcelable {
        @SerializedName("list")
        public List<TextImage> list;

        public static final Parcelable.Creator<TextImageList> CREATOR = new TextImageListCreator();

        public TextImageList() {
        }

        TextImageList(Parcel in) {
            // Pairs with writeTypedList below: each element is rebuilt by TextImage.CREATOR, and a
            // list written as null comes back as null.
            list = in.createTypedArrayList(TextImage.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(list);
        }
    }
}

/*
 * Parcels a route spot with both its server fields and its picked Image objects, so an editing
 * screen can hand on a spot whose pictures are not yet uploaded. The Parcel constructor reads in
 * the order writeToParcel writes, ending with the typed image list. An Image crosses without its
 * bitmap, since Image does not parcel it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One spot of a route being written or edited: the server's fields plus the pictures picked for
 * it (imageList), which are uploaded later and then named in images.
 */
public class Spot implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("scenic_name")
    public String scenic_name;
    @SerializedName("ticket")
    public String ticket;
    @SerializedName("time")
    public String time;
    @SerializedName("intro")
    public String intro;
    @SerializedName("images")
    public String images;
    @SerializedName("type")
    public int type;
    /**
     * Starts empty, so callers can add pictures without a null check, and the Parcel constructor
     * can fill this same list.
     */
    public List<Image> imageList = new ArrayList<Image>();

    public static final Parcelable.Creator<Spot> CREATOR = new SpotCreator();

    public Spot() {
    }

    /**
     * Sets only the id; the strings stay null and the image list stays empty.
     */
    public Spot(int id) {
        this.id = id;
    }

    Spot(Parcel in) {
        id = in.readInt();
        scenic_name = in.readString();
        ticket = in.readString();
        time = in.readString();
        intro = in.readString();
        images = in.readString();
        type = in.readInt();
        // Fills the list made by the field initializer in place; that list already exists here,
        // because field initializers run before this constructor body.
        in.readTypedList(imageList, Image.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(scenic_name);
        dest.writeString(ticket);
        dest.writeString(time);
        dest.writeString(intro);
        dest.writeString(images);
        dest.writeInt(type);
        dest.writeTypedList(imageList);
    }
}

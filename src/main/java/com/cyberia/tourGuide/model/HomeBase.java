/*
 * Abstract Parcelable base giving subclasses a Gson-mapped name and image URL; subclasses
 * implement the parcel methods.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


@SuppressWarnings("unused")
public abstract class HomeBase implements Parcelable{

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String imageUrl;
}

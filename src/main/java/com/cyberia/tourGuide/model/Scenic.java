package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

/**
 * A scenic area as the hot-scenic grid and the scenic lists show it.
 */
public class Scenic {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("intro")
    public String intro;
    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * A page of scenic areas; the list and pagination come from PageResult.
     */
    public static class Page extends PageResult<Scenic> {
    }
}

/*
 * Gson-mapped splash entry: an image URL plus start and end times, kept as raw strings.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class Splash implements Cloneable {

    @SerializedName("start_time")
    public String startTime;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("image_url")
    public String imageUrl;

}

/*
 * Gson target for a time span: the JSON keys start_time, end_time and image_url map onto three
 * string fields.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ValidPeriod implements Cloneable {

    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("image_url")
    public String imageUrl;

}

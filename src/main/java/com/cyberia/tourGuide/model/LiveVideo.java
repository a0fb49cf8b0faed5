/*
 * Gson-mapped record for one live video, with its id, type, name, thumbnail, country, province,
 * city and address, a Location, a scenic id, an online value, a play count, a creation time and a
 * resolution.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class LiveVideo {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public int type;
    
    @SerializedName("name")
    public String name;

    @SerializedName("thumbnail")
    public String thumbnail;
    
    @SerializedName("country")
    public String country;
    
    @SerializedName("province")
    public String province;
    
    @SerializedName("city")
    public String city;
    
    @SerializedName("address")
    public String address;
    
    @SerializedName("location")
    public Location location;
    
    @SerializedName("scenic_id")
    public int scenicId;
    
    /**
     * An int, not a boolean, so it holds whatever number arrives and is zero when the key is
     * missing.
     */
    @SerializedName("online")
    public int online;
    
    @SerializedName("play_times")
    public int playTimes;
    
    @SerializedName("created_time")
    public String createdTime;
    
    @SerializedName("resolution")
    public String resolution;

    /**
     * Static nested subtype that binds ResultList to LiveVideo, so it can be created without a
     * LiveVideo instance.
     */
    public static class LiveVideoList extends ResultList<LiveVideo> {
    }

}

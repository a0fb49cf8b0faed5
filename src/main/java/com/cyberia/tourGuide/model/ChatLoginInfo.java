/*
 * Holds chat login details, with each field filled by Gson from the JSON key named in its
 * SerializedName.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ChatLoginInfo {
    @SerializedName("server")
    public String server;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("username")
    public String username;

    @SerializedName("token")
    public String token;
}

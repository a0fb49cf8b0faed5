/*
 * Carries one user id, which Gson maps from the "uid" key.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class UserIdBean {
    @SerializedName("uid")
    public int uid;
}

/*
 * Gson target that reads the integer from the uid key.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("uid")
    public int uid;
}

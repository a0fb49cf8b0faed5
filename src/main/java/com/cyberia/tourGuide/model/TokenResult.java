/*
 * Gson target that holds the string under the token key.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class TokenResult {
    @SerializedName("token")
    public String token;
}

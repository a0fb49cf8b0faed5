/*
 * Gson target that maps the JSON key token onto one public string.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse
{

    public TokenResponse()
    {
    }
	@SerializedName("token")
    public String token;
}

/*
 * Gson target that maps the JSON key upload_token onto the field token.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class UploadTokenResponse
{

    public UploadTokenResponse()
    {
    }
	@SerializedName("upload_token")
    public String token;
}

/*
 * Maps the upload_token key onto a field named token.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class UploadToken {
    @SerializedName("upload_token")
    public String token;
}

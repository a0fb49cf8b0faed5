package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ResultCodeResponse {

    /**
     * Defaults to -1, so this value remains when the response has no "result" key.
     */
    @SerializedName("result")
    public int result = -1;
}

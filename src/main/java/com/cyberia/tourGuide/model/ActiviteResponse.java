/*
 * Gson target that reads only the next_send_delay integer, which is zero when the key is missing.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ActiviteResponse {

    @SerializedName("next_send_delay")
    public int nextSendDelay;
    
}

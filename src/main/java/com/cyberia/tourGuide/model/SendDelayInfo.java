/*
 * Gson maps JSON next_send_delay into the int field; a missing key leaves it at zero.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

/**
 * 短信下一次可发间隔时常
 */

public class SendDelayInfo {

    @SerializedName("next_send_delay")
    public int nextSendDelay;
}

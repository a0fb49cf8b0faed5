package com.cyberia.tourGuide.data;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

/**
 * An error answer of the server: its body {"error_code": ..., "error_msg": ...} parsed into code and
 * message. Failures with no such answer (no connection, timeout) stay plain VolleyErrors.
 */
public class ResponseError extends VolleyError {

    public final int errorCode;
    public final String errorMsg;

    public ResponseError(NetworkResponse response, int errorCode, String errorMsg) {
        super(response);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * The server's error code, or for any other failure its HTTP status, or -1 with no answer at all.
     */
    public static int codeOf(VolleyError error) {
        if (error instanceof ResponseError) {
            return ((ResponseError) error).errorCode;
        }
        return error.networkResponse != null ? error.networkResponse.statusCode : -1;
    }

    /**
     * The server's error message, or for any other failure the exception's own message.
     */
    public static String messageOf(VolleyError error) {
        if (error instanceof ResponseError) {
            return ((ResponseError) error).errorMsg;
        }
        return error.getMessage();
    }

    /**
     * Turns an error whose answer carries an error code into a ResponseError; other errors are
     * returned unchanged.
     */
    static VolleyError parse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null || response.data == null || response.data.length == 0) {
            return error;
        }
        try {
            Body body = new Gson().fromJson(new String(response.data, "UTF-8"), Body.class);
            if (body != null && body.code != null) {
                return new ResponseError(response, body.code, body.msg);
            }
        } catch (RuntimeException e) {
            // not a JSON error answer
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there
        }
        return error;
    }

    private static class Body {
        @SerializedName("error_code")
        Integer code;
        @SerializedName("error_msg")
        String msg;
    }
}

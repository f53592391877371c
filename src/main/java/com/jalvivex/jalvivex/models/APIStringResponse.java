/*
 * Reads a text reply whose message may arrive under either the msg or the message JSON key.
 */
package com.jalvivex.jalvivex.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * API String way response model
 *
 */
public class APIStringResponse {

    @SerializedName("msg") private String message;
    @SerializedName("message") private String successMessage;

    public String getMessage() {
        // Prefers msg over message; if both are null or empty, the result is an empty string,
        // never null.
        if (!TextUtils.isEmpty(this.message)) {
            return this.message;
        } else if (!TextUtils.isEmpty(this.successMessage)) {
            return this.successMessage;
        } else {
            return "";
        }
    }
}

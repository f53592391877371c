/*
 * Holds the JSON reply to login or registration: a message, tokens, the user, the strategy, a
 * new-user flag and an optional error. Missing strings read as empty, a missing flag as false and
 * a missing error as code -1. The nested Tokens class supplies the access and refresh tokens and
 * an expiry in epoch milliseconds.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Data that is relevant to login and registration.
 *
 *
 */
public class AuthenticationData {

    /**
     * Known values that getErrorCode can return; -1 means there was no error object or no code.
     */
    public static final int ERROR_CODE_CASHBACK_REFERRAL_FAILED = 1;
    public static final int ERROR_CODE_REFERRAL_EXISTING_USER = 2;

    @SerializedName("message") private String message;
    @SerializedName("tokens") private Tokens tokens;
    @SerializedName("user") private User user;
    @SerializedName("role") private String role;
    @SerializedName("isNewUser") private Boolean isNewUser;
    @SerializedName("strategy") private String strategy;
    @SerializedName("error") private Error error;

    /**
     * Returns -1 when no error object was sent; otherwise it returns the error's own code, which
     * is also -1 if absent.
     */
    public int getErrorCode() {
        if (error == null) {
            return -1;
        }

        return error.getCode();
    }

    public String getMessage() {
        if (message == null) {
            return "";
        } else {
            return message;
        }
    }

    public String getStrategy() {
        if (strategy == null) {
            return "";
        } else {
            return strategy;
        }
    }

    public Tokens getTokens() {
        return tokens;
    }

    public User getUser() {
        return user;
    }

    public boolean isNewUser() {
        if (isNewUser == null) {
            return false;
        } else {
            return isNewUser;
        }
    }

    public static class Tokens {

        @SerializedName("token") private String token;
        @SerializedName("refreshToken") private String refreshToken;
        @SerializedName("expiry") private Date expiry;

        public String getAccessToken() {
            return token;
        }

        /**
         * Returns the expiry in milliseconds since the epoch. The fallback is computed on each
         * call, so two calls without an expiry give different values; 3660000 ms is 3660 s, or 61
         * minutes.
         */
        public Long getExpiryInUTCLong() {
            Date currentUTC = new Date();
            // Without an expiry, default to 61 minutes from now
            long defaultExpiryUTC = currentUTC.getTime() + 3660000L;

            if (expiry != null) {
                return expiry.getTime();
            } else {
                return defaultExpiryUTC;
            }
        }

        public String getRefreshToken() {
            return refreshToken;
        }

    }

    public static class Error {

        @SerializedName("code") private Integer code;

        /**
         * A missing code reads as -1, the same as a missing error object.
         */
        public int getCode() {
            if (code == null) {
                return -1;
            } else {
                return code;
            }
        }
    }
}

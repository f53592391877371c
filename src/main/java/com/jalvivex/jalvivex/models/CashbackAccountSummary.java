/*
 * Holds a user's cashback amounts as floats; since the fields are primitives, any amount missing
 * from the JSON stays 0.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class CashbackAccountSummary {
    @SerializedName("redeemed")
    private float redeemed;
    @SerializedName("redeemable")
    private float redeemable;
    @SerializedName("processing")
    private float processing;
    @SerializedName("cashout")
    private float cashout;

    public float getCashout() {
        return this.cashout;
    }

    public float getProcessing() {
        return this.processing;
    }

    public float getRedeemable() {
        return this.redeemable;
    }

    public float getRedeemed() {
        return this.redeemed;
    }

    /**
     * Adds cashout to redeemed, leaving out processing and redeemable, e.g. 12.5 redeemed plus 7.5
     * cashout gives 20.0.
     */
    public float getTotalRedeemed() {
        return this.redeemed + this.cashout;
    }
}

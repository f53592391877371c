/*
 * Wraps a single nullable contacted flag that Gson reads from JSON. A missing flag reads as false
 * until setContacted stores a value.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class ContactStatus {
    @SerializedName("isContacted")
    private Boolean isContacted;

    public ContactStatus() {
    }

    public Boolean isContacted() {
        return isContacted == null ? false : isContacted;
    }

    public void setContacted(boolean contacted) {
        isContacted = contacted;
    }
}

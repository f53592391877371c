/*
 * Generic base for list responses mapped by Gson, with itemCount, data and suggestions bound to
 * the JSON keys shown. When a key is absent, itemCount stays 0 and data stays null. getSuggestions
 * returns a new empty list in place of null, so callers can iterate without a check.
 */
package com.jalvivex.jalvivex.models.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public abstract class List<T> {
    /**
     * The number of items.
     */
    @SerializedName("itemCount")
    private int itemCount = 0;

    @SerializedName("data")
    private java.util.List<T> data = null;

    @SerializedName("suggestions")
    private java.util.List<String> suggestions = null;

    public java.util.List<T> getData() {
        return data;
    }

    public void setData(java.util.List<T> data) {
        this.data = data;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public java.util.List<String> getSuggestions() {
        if (suggestions == null) {
            return new ArrayList<>();
        }
        return suggestions;
    }
}

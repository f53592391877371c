/*
 * Holds an image block's id and caption from JSON; a missing caption reads as an empty string and
 * a missing id as -1.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class ArticleImageComponent {

    @SerializedName("id")
    private Integer id;

    @SerializedName("caption")
    private String caption;

    public String getCaption() {
        if (caption == null) {
            return "";
        } else {
            return caption;
        }
    }

    public int getUID() {
        if (id == null) {
            return -1;
        } else {
            return id;
        }
    }
}

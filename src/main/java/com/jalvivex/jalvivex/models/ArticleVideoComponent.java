/*
 * Holds a video block's id and URL from JSON; both getters return an empty string instead of null
 * when the field is missing.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class ArticleVideoComponent {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    public String getYoutubeId() {
        if (id == null) {
            return "";
        } else {
            return id;
        }
    }

    public String getYoutubeUrl() {
        if (url == null) {
            return "";
        } else {
            return url;
        }
    }
}

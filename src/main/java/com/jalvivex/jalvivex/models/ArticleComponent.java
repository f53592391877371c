/*
 * Holds one content block of an article from JSON; the constants give the expected type strings,
 * and image, video or html carries that block's content.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class ArticleComponent {

    public static final String TYPE_IMAGE = "Image";
    public static final String TYPE_TEXT = "Text";
    public static final String TYPE_YOUTUBE = "Youtube";

    @SerializedName("type")
    public String type;

    @SerializedName("image")
    public ArticleImageComponent image;

    @SerializedName("video")
    public ArticleVideoComponent video;

    @SerializedName("html")
    public String html;
}

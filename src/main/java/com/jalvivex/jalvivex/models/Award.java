/*
 * Holds an award's links and logo images from JSON and turns them into one link and a logo URL.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class Award {

    @SerializedName("externalLink")
    private String externalLink;

    @SerializedName("internalLink")
    private String internalLink;

    @SerializedName("images")
    private ImageHolder images;

    public String getLink() {
        // The internal link wins over the external one; the result is empty when neither is
        // present.
        if (internalLink != null) {
            return internalLink;
        } else if (externalLink != null) {
            return externalLink;
        } else {
            return "";
        }
    }

    public String getLogo() {
        if (images == null) {
            return "";
        }
        Image image = images.getLogoImage();
        if (image == null) {
            return "";
        }

        // The logo is always requested at a fixed 270 by 150 size; the result is empty if there is
        // no holder or no logo.
        return image.getCustomSizeImageUrl(270, 150);
    }
}

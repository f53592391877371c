/*
 * Describes an item related to a pin (ID, resource type, images and deeplink), with getters that
 * default missing values.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class BoardPinRelated {
    @SerializedName("id")
    private Integer id;
    @SerializedName("resourceType")
    private String resourceType;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("deeplink")
    private String deeplink;

    /**
     * Returns null when the resource type or the images are missing; a cover image without a type
     * is therefore never returned.
     */
    public Image getCoverImage() {
        if (this.resourceType == null) {
            return null;
        }

        if (this.images == null) {
            return null;
        }

        return this.images.getCoverImage();
    }

    public String getResourceType() {
        return this.resourceType == null ? "" : this.resourceType;
    }

    public int getResourceUID() {
        return this.id == null ? -1 : this.id;
    }
}

/*
 * Holds a banner's id, title, links and images from JSON. Equality and hashing use the id alone.
 * Getters return empty strings or -1 for missing fields, but null for missing images.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Banner {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("externalLink")
    private String externalLink;

    @SerializedName("internalLink")
    private String internalLink;

    @SerializedName("images")
    private ImageHolder images;

    /**
     * Banners are equal by id only; the other banner's id is read through getUID, so a null id
     * there becomes -1.
     */
    @Override
    public boolean equals(Object o) {
        if (id != null) {
            if (o instanceof Banner) {
                Integer parsedId = ((Banner) o).getUID();
                return id.equals(parsedId);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns null, not an empty value, when the banner has no image holder.
     */
    public Image getCoverImage() {
        if (images == null) {
            return null;
        } else {
            return images.getCoverImage();
        }
    }

    public List<Image> getFeaturetteImages() {
        if (images == null) {
            return null;
        } else {
            return images.getFeaturetteImages();
        }
    }

    /**
     * Prefers the internal link, then the external one, then an empty string.
     */
    public String getLink() {
        if (internalLink != null) {
            return internalLink;
        } else if (externalLink != null) {
            return externalLink;
        } else {
            return "";
        }
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    /**
     * A missing id reads as -1.
     */
    public int getUID() {
        if (id == null) {
            return -1;
        } else {
            return id;
        }
    }

    /**
     * Hashes the id alone so that banners which are equal share a hash; a null id gives 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}

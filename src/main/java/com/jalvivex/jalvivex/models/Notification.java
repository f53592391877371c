/*
 * Holds one notification parsed by Gson from JSON, with title, message, deeplink, read flag,
 * creation time and an image holder that supplies the logo thumbnail. Equality and hashing both
 * depend only on the id.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Notification is a data model class used to deserialize JSON of notifications.
 */
public class Notification {
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("id")
    private Integer id;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("isRead")
    private Boolean isRead;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object other) {
        // A notification without an id equals nothing, which agrees with hashCode returning 0 for
        // it; the other side's id is read through getUID, so its absence counts as -1.
        return this.id != null && other instanceof Notification
                && this.id.equals(((Notification) other).getUID());
    }

    public Date getCreatedAt() {
        // Falls back to the current time when the JSON had no creation date.
        return createdAt == null ? new Date() : createdAt;
    }

    public String getDeeplink() {
        return deeplink == null ? "" : deeplink;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getUID() {
        return id == null ? -1 : id;
    }

    public String getUserImageUrl() {
        if (images == null || images.getLogoImage() == null) {
            return "";
        }

        return images.getLogoImage().getImageUrl("Thumbnail");
    }

    @Override
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }

    public Boolean isRead() {
        return isRead == null ? false : isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}

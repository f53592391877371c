/*
 * Holds a light reference to a pin: its ID, board, image, resource ID and resource type. Each
 * getter returns -1 or "" when the JSON omitted that field, so callers never see null.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

public class BoardPinSummary {
    @SerializedName("id")
    private Integer id;
    @SerializedName("boardId")
    private Integer boardId;
    @SerializedName("imageId")
    private Integer imageId;
    @SerializedName("resourceId")
    private Integer resourceId;
    @SerializedName("resourceType")
    private String resourceType;

    public int getBoardId() {
        return this.boardId == null ? -1 : this.boardId;
    }

    public int getImageId() {
        return this.imageId == null ? -1 : this.imageId;
    }

    public int getResourceId() {
        return this.resourceId == null ? -1 : this.resourceId;
    }

    public String getResourceType() {
        return this.resourceType == null ? "" : this.resourceType;
    }

    /**
     * Returns the pin's own ID, or -1 when absent.
     */
    public int getUID() {
        return this.id == null ? -1 : this.id;
    }
}

/*
 * Holds a friend entry read from JSON by Gson. Its getters replace missing values with defaults:
 * -1 for the id, "" for the name, zero for savings and true for hasHelped. A second constructor
 * fills an entry with random values.
 */
package com.jalvivex.jalvivex.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Friend {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private List<Image> images;
    @SerializedName("hasHelped")
    private Boolean hasHelped;
    @SerializedName("savings")
    private Integer savings;

    public Friend() {};

    // DUMMY DATA
    public Friend(boolean hasHelped) {
        String[] nameList = new String[]{
                "Alex Morgan", "Sam Rivers", "Sam Rivera", "Sam Riverson", "Sam Rivet"
        };

        Random rand = new Random();

        this.id = rand.nextInt(100);
        // nextInt(4) yields 0 to 3, so only the first four names can be picked.
        int index = rand.nextInt(4);
        this.name = nameList[index];
        this.savings = rand.nextInt(100);
        this.images = new ArrayList<Image>();
        // Adds one Image with id 1, so getAvatarUrl has a first image to build a URL from.
        this.images.add(new Image(1));
        this.hasHelped = hasHelped;
    }

    @NonNull
    public String getAvatarUrl() {
        // Only the first image is used; a null or empty list gives "".
        if (this.images == null || this.images.isEmpty()) return "";
        return this.images.get(0).getThumbnailFitCenterImageUrl();
    }

    public boolean getHasHelped() {
        return this.hasHelped == null ? true : this.hasHelped;
    }

    public List<Image> getImages() {
        return this.images;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public int getSavings() {
        return this.savings == null ? 0 : this.savings;
    }

    public int getUID() {
        if (this.id == null) return -1;
        return this.id;
    }
}

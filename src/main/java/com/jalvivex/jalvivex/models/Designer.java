/*
 * Holds one designer profile read from JSON by Gson and passed between Android components as a
 * Parcelable. Getters turn missing strings into "" and missing numbers into -1, so callers never
 * get null. The avatar is found lazily from the image holder on the first getAvatarUrl call. Only
 * that found avatar, not the holder, goes into a parcel.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Designer implements Parcelable {
    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            return new Designer(in);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("yearsOfExperience")
    private Integer yearsOfExperience;
    @SerializedName("school")
    private String school;
    @SerializedName("description")
    private String description;

    /**
     * Set only by getAvatarUrl or the parcel constructor. It is transient, so Gson neither reads
     * nor writes it.
     */
    private transient Image avatar;

    public Designer() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so both sides must change
     * together. A null id or years value was written as -1 and comes back as -1, which the getters
     * report the same way as null.
     */
    private Designer(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.avatar = in.readParcelable(Image.class.getClassLoader());
        this.yearsOfExperience = in.readInt();
        this.school = in.readString();
        this.description = in.readString();
    }

    @NonNull
    public String getAvatarUrl() {
        if (this.avatar != null) {
            return this.avatar.getThumbnailFitCenterImageUrl();
        }

        if (this.images == null) {
            return "";
        }

        // The first call caches the logo and drops the holder, so later calls take the first
        // branch. If there is no logo, both fields end up null and every later call returns "".
        this.avatar = this.images.getLogoImage();
        this.images = null;
        if (this.avatar == null) {
            return "";
        } else {
            return this.avatar.getThumbnailFitCenterImageUrl();
        }
    }

    @NonNull
    public String getDescription() {
        return description == null ? "" : description;
    }

    @NonNull
    public String getName() {
        return this.name == null ? "" : this.name;
    }

    @NonNull
    public String getSchool() {
        return school == null ? "" : this.school;
    }

    public int getUID() {
        if (this.id == null) return -1;
        return this.id;
    }

    @NonNull
    public Integer getYearsOfExperience() {
        return yearsOfExperience == null ? -1 : yearsOfExperience;
    }

    // ----------------------------------------------------------------------------------------
    // Implementing Parcelable
    // ----------------------------------------------------------------------------------------
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id == null ? -1 : this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.avatar, flags);
        dest.writeInt(this.yearsOfExperience == null ? -1 : this.yearsOfExperience);
        dest.writeString(this.school);
        dest.writeString(this.description);
    }
}

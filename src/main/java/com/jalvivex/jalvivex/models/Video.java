package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A video resource, as pinned to a board or shown in the discover feed; only its id is read.
 */
public class Video implements Parcelable {

    @SerializedName("id")
    private Integer id;

    /**
     * A missing id reads as -1, so callers always get a primitive.
     */
    public int getUID() {
        return (id == null) ? -1 : id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue and readValue carry a null id through the parcel as null.
        dest.writeValue(id);
    }

    protected Video(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}

/*
 * Carries a summary of a set of reviews from JSON: an average rating, a count and one featured
 * Review. It passes between Android components as a Parcelable whose constructor reads back
 * exactly what writeToParcel writes, in the same order.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReviewMetadata implements Parcelable {

    public static final Parcelable.Creator<ReviewMetadata> CREATOR = new Creator<ReviewMetadata>() {
        @Override
        public ReviewMetadata createFromParcel(Parcel source) {
            return new ReviewMetadata(source);
        }

        @Override
        public ReviewMetadata[] newArray(int size) {
            return new ReviewMetadata[size];
        }
    };

    @SerializedName("average")
    private Float  average;
    @SerializedName("count")
    private Integer count;
    @SerializedName("topReview")
    private Review  topReview;

    public ReviewMetadata() {
        //Intentionally empty;
    }

    /**
     * Each boxed number is preceded by a presence byte, with 0 meaning null; readValue rebuilds
     * the nested Review through its own CREATOR.
     */
    public ReviewMetadata(Parcel in) {
        if (in.readByte() == 0) {
            average = null;
        } else {
            average = in.readFloat();
        }
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        topReview = (Review) in.readValue(Review.class.getClassLoader());
    }

    public Float getAverage() {
        // Missing values become 0, so a caller cannot tell an absent count or average from a real
        // zero.
        if (average == null) {
            return 0f;
        }
        return average;
    }

    public Integer getCount() {
        if (count == null) {
            return 0;
        }

        return count;
    }

    public Review getTopReview() {
        // Unlike the other getters, this can return null when no top review was supplied.
        return topReview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte layout must match the Parcel constructor: flag, optional float, flag, optional int,
        // then the review.
        if (average == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(average);
        }
        if (count == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(count);
        }
        dest.writeValue(topReview);
    }
}

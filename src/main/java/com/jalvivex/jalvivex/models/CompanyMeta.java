/*
 * Holds a company's aggregate figures: ids, a featured review, project and review counts, a total
 * score and four category ratings. Gson reads it from JSON, and it is passed between components as
 * a Parcelable. Every Integer and Float field is parcelled as a presence byte, 0 for null and 1
 * for present, followed by the value. The featured review is the one exception and is written with
 * writeValue between featuredReviewId and projectsCount. The Parcel constructor and writeToParcel
 * must keep this field order identical. Getters turn missing counts and ratings into 0 or 0F,
 * while the featured review may come back null.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyMeta implements Parcelable {

    @SerializedName("companyId")
    private Integer companyId;
    @SerializedName("featuredReviewId")
    private Integer featuredReviewId;
    @SerializedName("featuredReview")
    private Review featuredReview;
    @SerializedName("projectsCount")
    private Integer projectsCount;
    @SerializedName("totalReviewCount")
    private Integer totalReviewCount;
    @SerializedName("totalScore")
    private Float totalScore;
    @SerializedName("totalDesignRating")
    private Float totalDesignRating;
    @SerializedName("totalProfessionalismRating")
    private Float totalProfessionalismRating;
    @SerializedName("totalProjectManagementRating")
    private Float totalProjectManagementRating;
    @SerializedName("totalWorkmanshipRating")
    private Float totalWorkmanshipRating;

    /**
     * Reads in the order written: companyId, featuredReviewId, featuredReview, projectsCount and
     * totalReviewCount, then the five Float fields from totalScore to totalWorkmanshipRating.
     */
    public CompanyMeta(Parcel in) {
        if (in.readByte() == 0) {
            companyId = null;
        } else {
            companyId = in.readInt();
        }
        if (in.readByte() == 0) {
            featuredReviewId = null;
        } else {
            featuredReviewId = in.readInt();
        }
        // Unlike its neighbours, featuredReview has no presence byte; readValue returns null when
        // writeValue recorded a null.
        featuredReview = (Review) in.readValue(Review.class.getClassLoader());
        if (in.readByte() == 0) {
            projectsCount = null;
        } else {
            projectsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            totalReviewCount = null;
        } else {
            totalReviewCount = in.readInt();
        }
        // Floats use the same scheme as the Integers: the flag byte comes first, and readFloat
        // runs only when the flag is non-zero.
        if (in.readByte() == 0) {
            totalScore = null;
        } else {
            totalScore = in.readFloat();
        }
        if (in.readByte() == 0) {
            totalDesignRating = null;
        } else {
            totalDesignRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            totalProfessionalismRating = null;
        } else {
            totalProfessionalismRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            totalProjectManagementRating = null;
        } else {
            totalProjectManagementRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            totalWorkmanshipRating = null;
        } else {
            totalWorkmanshipRating = in.readFloat();
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor; a field inserted on one side only shifts
     * every later read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (companyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(companyId);
        }
        if (featuredReviewId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(featuredReviewId);
        }
        // writeValue stores a type tag with the value, which lets readValue rebuild it or return
        // null without a separate flag.
        dest.writeValue(featuredReview);
        if (projectsCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(projectsCount);
        }
        if (totalReviewCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalReviewCount);
        }
        if (totalScore == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(totalScore);
        }
        if (totalDesignRating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(totalDesignRating);
        }
        if (totalProfessionalismRating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(totalProfessionalismRating);
        }
        if (totalProjectManagementRating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(totalProjectManagementRating);
        }
        if (totalWorkmanshipRating == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(totalWorkmanshipRating);
        }
    }

    /**
     * Missing counts become 0 and missing ratings 0F, so through these getters an absent score
     * cannot be told apart from a real zero.
     */
    public Integer getProjectsCount() {
        return projectsCount == null ? 0 : projectsCount;
    }

    public Float getTotalWorkmanshipRating() {
        return totalWorkmanshipRating == null ?  0F : totalWorkmanshipRating;
    }

    public Float getTotalScore() {
        return totalScore == null ? 0F : totalScore;
    }

    public Integer getTotalReviewCount() {
        return totalReviewCount == null ? 0 : totalReviewCount;
    }

    public Float getTotalProjectManagementRating() {
        return totalProjectManagementRating == null ? 0F : totalProjectManagementRating;
    }

    public Float getTotalProfessionalismRating() {
        return totalProfessionalismRating == null ? 0F : totalProfessionalismRating;
    }

    public Float getTotalDesignRating() {
        return totalDesignRating == null ? 0F : totalDesignRating;
    }

    /**
     * Not defaulted: returns null when no featured review was received or parcelled.
     */
    public Review getFeaturedReview() {
        return featuredReview;
    }

    public static final Creator<CompanyMeta> CREATOR = new Creator<CompanyMeta>() {
        @Override
        public CompanyMeta createFromParcel(Parcel in) {
            return new CompanyMeta(in);
        }

        @Override
        public CompanyMeta[] newArray(int size) {
            return new CompanyMeta[size];
        }
    };
}

/*
 * Holds one review as Gson reads it from JSON, with each field mapped by its @SerializedName key,
 * and lets it pass between Android components as a Parcelable. A Parcel carries no field names, so
 * the Parcel constructor must read the fields in exactly the order writeToParcel writes them, with
 * the same null markers. Most getters replace a null field with a neutral value such as an empty
 * string, zero, false or an empty list. Getters that can still return null include
 * getRevieweeCompany and getProjectCompletionDate. The nested reviewer User and the reviewed
 * Company travel inside the same parcel through writeValue and readValue.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Review implements Parcelable {

    /**
     * Rebuilds a Review from a parcel through the Parcel constructor; newArray only allocates an
     * empty typed array for the framework.
     */
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    /**
     * The id alone decides equality and hashing; when it is absent, getUID reports -1.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("createdAt")
    private Date    createdAt;
    @SerializedName("title")
    private String  title;
    @SerializedName("content")
    private String  content;
    /**
     * Primitive, so a missing JSON value leaves it at 0; getTotalRating ignores it and averages
     * the four sub-ratings instead.
     */
    @SerializedName("rating")
    private float   rating;
    @SerializedName("offlineUserName")
    private String  offlineUserName;
    @SerializedName("reviewer")
    private User    reviewer;
    @SerializedName("projectCost")
    private Integer projectCost;
    @SerializedName("projectName")
    private String  projectName;
    @SerializedName("projectCompletionDate")
    private Date    projectCompletionDate;
    @SerializedName("country")
    private String  country;
    @SerializedName("isVerified")
    private Boolean isVerified;
    @SerializedName("designerName")
    private String  designerName;
    @SerializedName("projectImages")
    private List<Image> projectImages;
    @SerializedName("revieweeResponse")
    private String   revieweeResponse;
    @SerializedName("jalvivexResponse")
    private String   jalvivexResponse;
    /**
     * The four boxed sub-ratings stay null when absent, and each getter turns null into 0 before
     * getTotalRating averages them.
     */
    @SerializedName("designRating")
    private Float    designRating;
    @SerializedName("professionalismRating")
    private Float    professionalismRating;
    @SerializedName("projectManagementRating")
    private Float    projectManagementRating;
    @SerializedName("workmanshipRating")
    private Float    workmanshipRating;

    /**
     * Company that is being reviewed.
     */
    @SerializedName("company")
    private Company  company;

    /**
     * Reads fields back in the order writeToParcel wrote them; adding, removing or reordering a
     * field on one side without the other shifts every later read.
     */
    public Review(Parcel in) {
        // A leading 0 byte marks a null boxed value, and in that case no int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // -1 is the marker writeToParcel uses for a null date; any other value is epoch
        // milliseconds.
        long tmpCreatedAt = in.readLong();
        if (tmpCreatedAt != -1) {
            createdAt = new Date(tmpCreatedAt);
        } else {
            createdAt = null;
        }
        title = in.readString();
        content = in.readString();
        rating = in.readFloat();
        offlineUserName = in.readString();
        reviewer = (User) in.readValue(User.class.getClassLoader());
        if (in.readByte() == 0) {
            projectCost = null;
        } else {
            projectCost = in.readInt();
        }
        projectName = in.readString();
        // The same local is reused for the second date, with the same -1 marker.
        tmpCreatedAt = in.readLong();
        if (tmpCreatedAt != -1) {
            projectCompletionDate = new Date(tmpCreatedAt);
        } else {
            projectCompletionDate = null;
        }
        country = in.readString();
        byte tmpVerified = in.readByte();
        // Tri-state Boolean: 2 means null, 0 means false, and any other byte means true.
        isVerified = tmpVerified == 2 ? null : tmpVerified != 0;
        designerName = in.readString();
        // Unlike the other flags, only exactly 0x01 means a list follows, and readList fills the
        // new list in place.
        if (in.readByte() == 0x01) {
            projectImages = new ArrayList<>();
            in.readList(projectImages, Image.class.getClassLoader());
        } else {
            projectImages = null;
        }
        revieweeResponse = in.readString();
        jalvivexResponse = in.readString();
        if (in.readByte() == 0) {
            designRating = null;
        } else {
            designRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            professionalismRating = null;
        } else {
            professionalismRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            projectManagementRating = null;
        } else {
            projectManagementRating = in.readFloat();
        }
        if (in.readByte() == 0) {
            workmanshipRating = null;
        } else {
            workmanshipRating = in.readFloat();
        }
        company = (Company) in.readValue(Company.class.getClassLoader());
    }

    /**
     * Falls back to -1 when the id is missing; equals relies on this value when it compares
     * against another review.
     */
    public int getUID() {
        if (id == null) {
            return -1;
        }
        return id;
    }

    public String getCountry() {
        if (country == null) {
            return "";
        }
        return country;
    }

    @Deprecated
    public float getRating() {
        return this.rating;
    }

    /**
     * Plain mean of the four sub-ratings with missing ones counted as 0, e.g. design 4 and
     * professionalism 5 with the other two absent gives (4 + 5 + 0 + 0) / 4 = 2.25.
     */
    public float getTotalRating() {
        return (float) ((getDesignRating() + getProfessionalismRating()
                                               + getProjectManagementRating() + getWorkmanshipRating()) / 4.0);
    }

    public String getTitle() {
        if (title == null) {
            return "";
        }
        return title;
    }

    public String getContent() {
        if (content == null) {
            return "";
        }
        return content;
    }

    public String getProjectName() {
        if (projectName == null) {
            return "";
        }
        return projectName;
    }

    public String getDesignerName() {
        if (designerName == null) {
            return "";
        }
        return designerName;
    }

    /**
     * Gets project cost.
     */
    public int getProjectCost() {
        if (projectCost == null) {
            return 0;
        }
        return projectCost;
    }

    public String getResponse() {
        if (revieweeResponse == null) {
            return "";
        }
        return revieweeResponse;
    }

    public Company getRevieweeCompany() {
        return company;
    }

    public Date getCreatedAt() {
        // Substitutes the current time, not null, when the creation date is missing, so in that
        // case the result differs from call to call.
        if (createdAt == null) {
            return new Date();
        }

        return createdAt;
    }

    public Date getProjectCompletionDate() {
        return projectCompletionDate;
    }

    /**
     * Return reviewer display name.
     * @return The reviewer display name.
     */
    public String getReviewerName() {
        // An offline name wins over the linked reviewer's name, and "Anonymous" is used only when
        // both are missing.
        if (offlineUserName != null) {
            return offlineUserName;
        } else if (reviewer != null) {
            return reviewer.getName();
        } else {
            return "Anonymous";
        }
    }

    public String getReviewerAvatar() {
        // Delegates to User.getAvatarURL, which prefers an explicitly set avatar URL over the logo
        // thumbnail.
        if (reviewer != null) {
            return reviewer.getAvatarURL();
        }
        return "";
    }

    public boolean isVerified() {
        if (isVerified == null) {
            return false;
        }

        return isVerified;
    }

    public List<Image> getProjectImages() {
        // The empty list is a fresh one that is not stored in the field, so items added to it are
        // not kept.
        if (projectImages == null) {
            return new ArrayList<>();
        }
        return projectImages;
    }

    public String getJalvivexResponse() {
        if (jalvivexResponse == null) {
            return "";
        }
        return jalvivexResponse;
    }

    public Float getDesignRating() {
        if (designRating == null) {
            return 0f;
        }
        return designRating;
    }

    public Float getProfessionalismRating() {
        if (professionalismRating == null) {
            return 0f;
        }
        return professionalismRating;
    }

    public Float getProjectManagementRating() {
        if (projectManagementRating == null) {
            return 0f;
        }
        return projectManagementRating;
    }

    public Float getWorkmanshipRating() {
        if (workmanshipRating == null) {
            return 0f;
        }
        return workmanshipRating;
    }

    public void setRevieweeCompany(Company company) {
        this.company = company;
    }

    @Override
    public boolean equals(Object o) {
        // A Review without an id is never equal to anything, not even itself.
        if (id == null) {
            return false;
        }

        if (o instanceof  Review) {
            // Compares against the other review's getUID, so another review without an id is
            // compared as -1.
            return this.id.equals(((Review) o).getUID());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals, with 0 for a missing id.
        return this.id == null ? 0 : this.id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number is written as a presence byte followed by the value only when
        // present, mirroring the checks in the Parcel constructor.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeFloat(rating);
        dest.writeString(offlineUserName);
        dest.writeValue(reviewer);
        if (projectCost == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(projectCost);
        }
        dest.writeString(projectName);
        dest.writeLong(projectCompletionDate != null ? projectCompletionDate.getTime() : -1L);
        dest.writeString(country);
        // Writes 2 for null so the reader can restore all three states of the Boolean.
        if (isVerified == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) ((isVerified) ? 1 : 0));
        }
        dest.writeString(designerName);
        if (projectImages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(projectImages);
        }
        dest.writeString(revieweeResponse);
        dest.writeString(jalvivexResponse);
        if (designRating == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(designRating);
        }
        if (professionalismRating == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(professionalismRating);
        }
        if (projectManagementRating == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(projectManagementRating);
        }
        if (workmanshipRating == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeFloat(workmanshipRating);
        }
        // Written last because the Parcel constructor reads the company last.
        dest.writeValue(company);
    }
}

/*
 * Holds one collaborator record. Gson fills it from JSON through the field annotations, and it is
 * passed between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: name, email, images and status, then boardId and
 * userId, each of those two preceded by a presence byte. Getters turn a missing string into an
 * empty string and a missing user id into -1, so callers can compare values without null checks.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

public class Collaborator  implements Parcelable {

    /**
     * Constants to compare against getStatus; nothing in this class compares against them.
     */
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_JOINED = "Joined";

    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("status")
    private String status;
    @SerializedName("boardId")
    private Integer boardId;
    @SerializedName("userId")
    private Integer userId;

    public Collaborator(Parcel in) {
        name = in.readString();
        email = in.readString();
        images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        status = in.readString();
        // A 0 byte marks a null Integer, and any other byte means an int follows. This mirrors the
        // 0/1 flags that writeToParcel writes, so both sides must change together.
        if (in.readByte() == 0) {
            boardId = null;
        } else {
            boardId = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
    }

    /**
     * Falls back to the email when the name is null or empty. When both are missing the result is
     * an empty string, because both getters default to "".
     */
    public String getDisplayName () {
        return !TextUtils.isEmpty(getName()) ? getName() : getEmail();
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public ImageHolder getImages() {
        return images;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * -1 stands for an absent id, and isCurrentUser relies on that value.
     */
    public int getUserID() {
        return userId == null ? -1 : userId;
    }

    public String getUserImageUrl() {
        // Checks both images and its logo image for null, and returns an empty string when either
        // one is missing.
        return images != null && images.getLogoImage() != null ? images.getLogoImage().getImageUrl("Thumbnail") : "";
    }

    /**
     * The -1 guard stops a collaborator without a user id from matching when the stored preference
     * id is also -1.
     */
    public boolean isCurrentUser () {
        return getUserID() != -1 && getUserID() == JalvivexPreferences.getUserID();
    }

    public static final Creator<Collaborator> CREATOR = new Creator<Collaborator>() {
        @Override
        public Collaborator createFromParcel(Parcel in) {
            return new Collaborator(in);
        }

        @Override
        public Collaborator[] newArray(int size) {
            return new Collaborator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeValue(images);
        parcel.writeString(status);
        // Writes a 1 flag before each non-null Integer, so the reader can tell null apart from a
        // real value, including 0.
        if (boardId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(boardId);
        }
        if (userId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userId);
        }
    }
}

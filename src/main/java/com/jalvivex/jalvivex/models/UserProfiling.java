/*
 * Holds a user's property and renovation profile as Gson parses it from JSON, and travels as a
 * Parcelable nested inside User. The Parcel constructor reads fields in the exact order
 * writeToParcel writes them: a presence byte for the id, a byte with 2 for null for the Boolean,
 * and -1 for each null date. Besides the raw dates, the class offers their UTC text form, built
 * with a fresh SimpleDateFormat on every call. Unlike the string getters, the date and style-list
 * getters can return null.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class UserProfiling implements Parcelable {
    public static final Parcelable.Creator<UserProfiling> CREATOR =
            new Creator<UserProfiling>() {
                @Override
                public UserProfiling createFromParcel(Parcel in) {
                    return new UserProfiling(in);
                }

                @Override
                public UserProfiling[] newArray(int size) {
                    return new UserProfiling[size];
                }
            };
    @SerializedName("id")
    private Integer id;
    @SerializedName("renovationPlan")
    private String  renovationPlan;
    @SerializedName("propertyType")
    private String  propertyType;
    @SerializedName("isKeysCollected")
    private Boolean isKeysCollected;
    @SerializedName("keyCollectionStartDate")
    private Date    keyCollectionStartDate;
    @SerializedName("keyCollectionEndDate")
    private Date    keyCollectionEndDate;
    @SerializedName("propertyStatus")
    private String  propertyStatus;
    @SerializedName("userStyle")
    private ArrayList<UserProfilingStylePhoto> userStyle;

    public UserProfiling(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        renovationPlan = in.readString();
        propertyType = in.readString();
        // 0 means false, 2 means null, and any other byte means true.
        byte tmpIsKeysCollected = in.readByte();
        isKeysCollected = tmpIsKeysCollected == 2 ? null : tmpIsKeysCollected != 0;
        // -1 stands for a missing date; any other value is epoch milliseconds.
        long tmpKeyCollectionStartDate = in.readLong();
        keyCollectionStartDate = tmpKeyCollectionStartDate != -1 ? new Date(
                tmpKeyCollectionStartDate) : null;
        long tmpKeyCollectionEndDate = in.readLong();
        keyCollectionEndDate = tmpKeyCollectionEndDate != -1 ? new Date(
                tmpKeyCollectionEndDate) : null;
        propertyStatus = in.readString();
        // Reads the list that writeList wrote, using UserProfilingStylePhoto's class loader to
        // rebuild its items.
        userStyle = in.readArrayList(UserProfilingStylePhoto.class.getClassLoader());
    }

    public int getUID() {
        if (id == null) {
            return -1;
        }
        return id;
    }

    public String getUIDString() {
        // Like getUID, a missing id becomes -1 and comes back as the text "-1".
        return String.valueOf(id == null ? -1 : id);
    }

    public String getRenovationPlan() {
        if (renovationPlan == null) {
            return "";
        }
        return renovationPlan;
    }

    public String getPropertyType() {
        if (propertyType == null) {
            return "";
        }
        return propertyType;
    }

    public Boolean isKeysCollected() {
        // Null is reported as false, so callers cannot tell an unanswered value from a no.
        if (isKeysCollected == null) {
            return false;
        } else {
            return isKeysCollected;
        }
    }

    public Date getKeyCollectionStartDate() {
        return keyCollectionStartDate;
    }

    public Date getKeyCollectionEndDate() {
        return keyCollectionEndDate;
    }

    /**
     * Formats in UTC, which the literal 'Z' names. Returns null, not "", when the date is absent.
     */
    public String getKeyCollectionStartDateString() {
        if (keyCollectionStartDate == null) {
            return null;
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls; output has millisecond precision and a fixed literal Z suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(keyCollectionStartDate);
    }

    public String getKeyCollectionEndDateString() {
        // Same rules as the start-date string: null when the date is absent, otherwise UTC text in
        // the same pattern.
        if (keyCollectionEndDate == null) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(keyCollectionEndDate);
    }

    public String getPropertyStatus() {
        if (propertyStatus == null) {
            return "";
        }
        return propertyStatus;
    }

    public ArrayList<UserProfilingStylePhoto> getUserStyle() {
        // Returns the stored list itself, so changes made through it alter this profile, and it
        // can be null.
        return userStyle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(renovationPlan);
        dest.writeString(propertyType);
        if (isKeysCollected == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) ((isKeysCollected) ? 1 : 0));
        }
        // A null date is written as -1, which the constructor turns back into null.
        dest.writeLong(keyCollectionStartDate != null ? keyCollectionStartDate.getTime() : -1L);
        dest.writeLong(keyCollectionEndDate != null ? keyCollectionEndDate.getTime() : -1L);
        dest.writeString(propertyStatus);
        // Last field written, matching readArrayList as the last read in the Parcel constructor.
        dest.writeList(userStyle);
    }
}

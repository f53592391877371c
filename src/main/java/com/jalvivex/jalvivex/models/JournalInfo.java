/*
 * Holds a journal's property specs (area size, budget, completion date, country, property status
 * and type), filled by Gson from JSON through the @SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form one wire format, so
 * their field order must match exactly: a presence byte plus an int for each Integer, a long for
 * the date, then the three strings. String getters turn missing values into empty strings, while
 * the numeric and date getters return null as is.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * JournalInfo is a data model class used to deserialize JSON of journal boards.
 */
public class JournalInfo implements Parcelable {
    public static final Creator<JournalInfo> CREATOR = new Creator<JournalInfo>() {
        @Override
        public JournalInfo createFromParcel(Parcel in) {
            return new JournalInfo(in);
        }

        @Override
        public JournalInfo[] newArray(int size) {
            return new JournalInfo[size];
        }
    };
    @SerializedName("areaSize")
    private Integer areaSize;
    @SerializedName("budget")
    private Integer budget;
    @SerializedName("completionDate")
    private Date completionDate;
    @SerializedName("country")
    private String country;
    @SerializedName("propertyStatus")
    private String propertyStatus;
    @SerializedName("propertyType")
    private String propertyType;

    public JournalInfo(Parcel in) {
        // A leading byte of 0 marks a null Integer with no int after it, matching the 0/1 flag
        // written in writeToParcel; reading an int anyway would shift every later field.
        if (in.readByte() == 0) {
            areaSize = null;
        } else {
            areaSize = in.readInt();
        }
        if (in.readByte() == 0) {
            budget = null;
        } else {
            budget = in.readInt();
        }
        long tmpCompletionDate = in.readLong();
        // -1 stands for a missing date, so a null completionDate written as -1 comes back as null.
        completionDate = tmpCompletionDate != -1 ? new Date(tmpCompletionDate) : null;
        country = in.readString();
        propertyStatus = in.readString();
        propertyType = in.readString();
    }

    public Integer getAreaSize() {
        return areaSize;
    }

    public Integer getBudget() {
        return budget;
    }

    public Date getCompletionDate() {
        return completionDate;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getPropertyStatus() {
        return propertyStatus == null ? "" : propertyStatus;
    }

    public String getPropertyType() {
        return propertyType == null ? "" : propertyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (areaSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(areaSize);
        }
        if (budget == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(budget);
        }
        dest.writeLong(completionDate != null ? completionDate.getTime() : -1L);
        dest.writeString(country);
        dest.writeString(propertyStatus);
        dest.writeString(propertyType);
    }
}

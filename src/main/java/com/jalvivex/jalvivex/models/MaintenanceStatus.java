/*
 * Describes whether maintenance mode is on, with a title, message, highlighted text and an end
 * time, as Gson reads it from JSON, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: state byte, three
 * strings, then the end time as a long.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * MaintenanceStatus is a data model class used to deserialize JSON of maintenance status.
 */
public class MaintenanceStatus implements Parcelable {
    public static final Creator<MaintenanceStatus> CREATOR = new Creator<MaintenanceStatus>() {
        @Override
        public MaintenanceStatus createFromParcel(Parcel in) {
            return new MaintenanceStatus(in);
        }

        @Override
        public MaintenanceStatus[] newArray(int size) {
            return new MaintenanceStatus[size];
        }
    };
    @SerializedName("maintenanceOn")
    private Boolean maintenanceOn;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("highlightedText")
    private String highlightedText;
    @SerializedName("endDatetime")
    private Date endDatetime;

    public MaintenanceStatus(Parcel in) {
        byte tmpMaintenanceOn = in.readByte();
        // Three-state byte: 2 means null, 0 false and any other value true; for example a false
        // flag is written as 0 and read back as 0 != 0, which is false.
        maintenanceOn = tmpMaintenanceOn == 2 ? null : tmpMaintenanceOn != 0;
        title = in.readString();
        message = in.readString();
        highlightedText = in.readString();
        long tmpEndDatetime = in.readLong();
        // -1 marks a missing end time and is turned back into null.
        endDatetime = tmpEndDatetime != -1 ? new Date(tmpEndDatetime) : null;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public String getHighlightedText() {
        return highlightedText == null ? "" : highlightedText;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isMaintenanceOn() {
        // An absent flag counts as maintenance being off.
        return maintenanceOn == null ? false : maintenanceOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (maintenanceOn == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (maintenanceOn ? 1 : 0));
        }
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(highlightedText);
        dest.writeLong(endDatetime != null ? endDatetime.getTime() : -1L);
    }
}

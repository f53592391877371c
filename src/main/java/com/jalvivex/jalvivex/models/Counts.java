/*
 * Holds six nullable tallies (pins, designers, projects, reviews, notes and annotations) that Gson
 * fills from JSON and that are parcelled for passing between Android components. Each tally is
 * written as a presence byte, 0 for null and 1 for present, followed by the int. The Parcel
 * constructor reads them back in the same order. Getters report a missing tally as 0, and
 * setPinsCount is the only mutator.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Counts implements Parcelable {
    @SerializedName("pins")
    private Integer pins;
    @SerializedName("designers")
    private Integer designers;
    @SerializedName("projects")
    private Integer projects;
    @SerializedName("reviews")
    private Integer reviews;
    @SerializedName("notes")
    private Integer notes;
    @SerializedName("annotations")
    private Integer annotations;

    public Counts(){}

    /**
     * Reads pins, designers, projects, reviews, notes and annotations in that order. A flag of 0
     * leaves the field null without consuming an int.
     */
    public Counts(Parcel in) {
        if (in.readByte() == 0) {
            pins = null;
        } else {
            pins = in.readInt();
        }
        if (in.readByte() == 0) {
            designers = null;
        } else {
            designers = in.readInt();
        }
        if (in.readByte() == 0) {
            projects = null;
        } else {
            projects = in.readInt();
        }
        if (in.readByte() == 0) {
            reviews = null;
        } else {
            reviews = in.readInt();
        }
        if (in.readByte() == 0) {
            notes = null;
        } else {
            notes = in.readInt();
        }
        if (in.readByte() == 0) {
            annotations = null;
        } else {
            annotations = in.readInt();
        }
    }

    public static final Creator<Counts> CREATOR = new Creator<Counts>() {
        @Override
        public Counts createFromParcel(Parcel in) {
            return new Counts(in);
        }

        @Override
        public Counts[] newArray(int size) {
            return new Counts[size];
        }
    };

    public int getProjectsCount() {
        // A null tally and a real zero both come back as 0 from these getters.
        return projects == null ? 0 : projects;
    }

    public int getAnnotationsCount() {
        return annotations == null ? 0 : annotations;
    }

    public int getNotesCount() {
        return notes == null ? 0 : notes;
    }

    public int getPinsCount() {
        return pins == null ? 0 : pins;
    }

    /**
     * Stores a concrete value, so after this call the pin count is parcelled with a 1 flag even if
     * it was absent before.
     */
    public void setPinsCount (int count) {
        pins = count;
    }

    public int getDesignersCount() {
        return designers == null ? 0 : designers;
    }

    public int getReviewsCount() {
        return reviews == null ? 0 : reviews;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the same order as the Parcel constructor reads. For example, pins=3 with every
        // other tally null writes flag 1, then 3, then five 0 flags.
        if (pins == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(pins);
        }
        if (designers == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(designers);
        }
        if (projects == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(projects);
        }
        if (reviews == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(reviews);
        }
        if (notes == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(notes);
        }
        if (annotations == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(annotations);
        }
    }
}

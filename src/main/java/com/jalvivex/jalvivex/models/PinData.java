package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * PinData is a data model class used to deserialize JSON of pins data information.
 *
 * This model also holds information of the pin such as the UID of the board it is pinned on.
 */
public class PinData implements Parcelable {
    public static final Creator<PinData> CREATOR = new Creator<PinData>() {
        @Override
        public PinData createFromParcel(Parcel in) {
            return new PinData(in);
        }

        @Override
        public PinData[] newArray(int size) {
            return new PinData[size];
        }
    };
    @SerializedName("id")
    private Integer id;
    @SerializedName("boardId")
    private Integer boardId;
    @SerializedName("boardOwner")
    private Boolean boardOwner;
    @SerializedName("pinOwner")
    private Boolean pinOwner;

    /**
     * Constructor, when creating a new pin.
     *
     * @param boardId   is the UID of the board the pin should go.
     */
    public PinData(int boardId) {
        // A pin created locally is owned by the current user; its ID stays null until one is
        // supplied or set through setUID.
        this.boardId = boardId;
        this.pinOwner = true;
    }

    /**
     * Constructor, when creating a new pin.
     *
     * @param id        is the ID to give the pin.
     * @param boardId   is the UID of the board the pin should go.
     */
    public PinData(int id, int boardId) {
        this(boardId);
        this.id = id;
    }

    public PinData(Parcel in) {
        // Integers use a flag byte of 0 for null and 1 for a value; Booleans use one byte of 2 for
        // null, 1 for true and 0 for false.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            boardId = null;
        } else {
            boardId = in.readInt();
        }
        byte tmpBoardOwner = in.readByte();
        boardOwner = tmpBoardOwner == 2 ? null : tmpBoardOwner != 0;
        byte tmpPinOwner = in.readByte();
        pinOwner = tmpPinOwner == 2 ? null : tmpPinOwner != 0;
    }

    public int getBoardId() {
        // A missing board ID is reported as -1, as is a missing pin ID in getUID.
        return boardId == null ? -1 : boardId;
    }

    public int getUID() {
        return id == null ? -1 : id;
    }

    public boolean isBoardOwner() {
        // Missing ownership flags count as not owned.
        return boardOwner == null ? false : boardOwner;
    }

    public boolean isPinOwner() {
        return pinOwner == null ? false : pinOwner;
    }

    public void setUID(int uid) {
        id = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, boardId, boardOwner, pinOwner and must stay in step with the Parcel
        // constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (boardId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(boardId);
        }
        if (boardOwner == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (boardOwner ? 1 : 0));
        }
        if (pinOwner == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (pinOwner ? 1 : 0));
        }
    }
}

/*
 * Models a journal board, a named group of pins with optional before, after and cover pin ids,
 * read from JSON by Gson and passed as a Parcelable. Getters map missing ids to -1, a missing name
 * to "" and missing pins to an empty list. Static helpers build a board that holds only an id and
 * name, and map room names to drawable icons.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.R;

import java.util.ArrayList;
import java.util.List;

public class JournalBoard implements Parcelable {
    public static final String BOARD_3D_DRAWINGS = "3D Drawings";
    public static final String BOARD_FLOORPLANS = "Floorplans";
    public static final String BOARD_IDEAS = "Ideas";

    /**
     * Negative ids, for example passed to createFakeRoom with a matching name. getUID returns them
     * unchanged, so they stay distinct from -1, which getUID uses for a missing id.
     */
    public static final int FAKE_BEFORE_AFTER_ROOM_ID = -97;
    public static final int FAKE_DINING_AREA_ID = -98;
    public static final int FAKE_LIVING_ROOM_ID = -99;

    public static final Creator<JournalBoard> CREATOR = new Creator<JournalBoard>() {
        @Override
        public JournalBoard createFromParcel(Parcel in) {
            return new JournalBoard(in);
        }

        @Override
        public JournalBoard[] newArray(int size) {
            return new JournalBoard[size];
        }
    };

    @SerializedName("boardId")
    private Integer boardId;

    @SerializedName("name")
    private String name;

    @SerializedName("afterPinId")
    private Integer afterPinId;

    @SerializedName("beforePinId")
    private Integer beforePinId;

    @SerializedName("coverPinId")
    private Integer coverPinId;

    @SerializedName("isCover")
    private boolean isCover;

    @SerializedName("pins")
    private List<BoardPin> pins;

    /**
     * Private, so other code gets boards only through Gson, a parcel or createFakeRoom; Gson can
     * still call it through reflection.
     */
    private JournalBoard() {
    }

    /**
     * Each nullable Integer is preceded by a presence byte, 0 for null. isCover is stored as one
     * byte where nonzero means true, and pins carry a 1 byte before the list. The sequence must
     * match writeToParcel exactly.
     */
    public JournalBoard(Parcel in) {
        if (in.readByte() == 0) {
            boardId = null;
        } else {
            boardId = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            afterPinId = null;
        } else {
            afterPinId = in.readInt();
        }
        if (in.readByte() == 0) {
            beforePinId = null;
        } else {
            beforePinId = in.readInt();
        }
        if (in.readByte() == 0) {
            coverPinId = null;
        } else {
            coverPinId = in.readInt();
        }
        isCover = in.readByte() != 0;
        if (in.readByte() == 1) {
            pins = new ArrayList<BoardPin>();
            in.readList(pins, BoardPin.class.getClassLoader());
        } else {
            pins = null;
        }
    }

    /**
     * The returned board has every pin id null, so the pin getters report -1, isCover is false and
     * getPins gives an empty list.
     */
    public static JournalBoard createFakeRoom(int id, @NonNull String name) {
        JournalBoard room = new JournalBoard();
        room.boardId = id;
        room.name = name;
        return room;
    }

    @DrawableRes
    public static int iconForRoom(@NonNull String room) {
        // Matching is by exact, case-sensitive name, and a null room would throw in the switch.
        // Master Bedroom and Bedrooms 2 to 4 share one icon, as do both bathrooms.
        switch (room) {
            case "Master Bedroom":
            case "Bedroom 3":
            case "Bedroom 4":
            case "Bedroom 2":
                return R.drawable.ic_room_bedroom;
            case "Study Room":
                return R.drawable.ic_room_study_room;
            case "Service Yard":
                return R.drawable.ic_room_service_yard;
            case "Balcony":
                return R.drawable.ic_room_balcony;
            case "Master Bathroom":
            case "Common Bathroom":
                return R.drawable.ic_room_bathroom;
            case "Dining Area":
                return R.drawable.ic_room_dining_area;
            case "Kitchen":
                return R.drawable.ic_room_kitchen;
            case "Living Room":
                return R.drawable.ic_room_living_room;
        }
        // -1 marks a name with no icon, so callers must check it before using it as a drawable
        // resource id.
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAfterPinId() {
        return this.afterPinId == null ? -1 : this.afterPinId;
    }

    public int getBeforePinId() {
        return this.beforePinId == null ? -1 : this.beforePinId;
    }

    public int getCoverPinId() {
        return this.coverPinId == null ? -1 : this.coverPinId;
    }

    public @NonNull String getName() {
        return this.name == null ? "" : this.name;
    }

    @NonNull
    public List<BoardPin> getPins() {
        // When pins is null, a new empty list is returned on every call, so adding to it changes
        // nothing stored on the board.
        return pins == null ? new ArrayList<BoardPin>() : pins;
    }

    public int getUID() {
        if (this.boardId == null) return -1;
        return this.boardId;
    }

    public boolean isCover() {
        return this.isCover;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (boardId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(boardId);
        }
        dest.writeString(name);
        if (afterPinId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(afterPinId);
        }
        if (beforePinId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(beforePinId);
        }
        if (coverPinId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverPinId);
        }
        // isCover is a primitive boolean, so it needs no presence byte.
        dest.writeByte((byte) (isCover ? 1 : 0));
        if (pins == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(pins);
        }
    }
}

/*
 * Describes one image record read from JSON by Gson, passed between components as a Parcelable and
 * also marked Serializable. Every URL getter checks in the same order: facebookAvatarUrl wins when
 * set, a null or -1 id gives "", and otherwise a size suffix goes after baseUrl and a slash. It
 * also tracks which boards the image is pinned to, and addBoardID and removeBoardID keep boardIDs
 * and pinsData in step. Equality and hashing rest only on the id.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.app.utils.Config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Image implements Parcelable, Serializable {
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
    private static final String LARGE = "Large";
    private static final String SMALL = "Small";
    private static final String STANDARD = "Standard";
    private static final String THUMBNAIL = "Thumbnail";
    private static final String THUMBNAIL_FIT_CENTER = "ThumbnailFitCenter";
    public static final String ORIENTATION_PORTRAIT = "Portrait";
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("orientation")
    private String orientation;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("pins")
    private List<Integer> boardIDs;
    /**
     * Gson fills this from the externalLink key. When it is non-null, every URL getter returns it
     * unchanged and ignores id and size.
     */
    @SerializedName("externalLink")
    private String facebookAvatarUrl;
    @SerializedName("baseUrl")
    private String baseUrl;
    @SerializedName("pinsData")
    private List<PinData> pinsData;

    public Image() {
    }

    public Image(int id) {
        this.id = id;
    }

    /**
     * Each nullable id or list is preceded by a presence byte, 0 for null and 1 for a value. The
     * order matches writeToParcel field for field, so the two must change together.
     */
    public Image(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        description = in.readString();
        orientation = in.readString();
        if (in.readByte() == 1) {
            tags = new ArrayList<String>();
            // readList appends into the list it is given, so a new list must be created before the
            // call.
            in.readList(tags, String.class.getClassLoader());
        } else {
            tags = null;
        }
        if (in.readByte() == 1) {
            boardIDs = new ArrayList<Integer>();
            in.readList(boardIDs, Integer.class.getClassLoader());
        } else {
            boardIDs = null;
        }
        facebookAvatarUrl = in.readString();
        baseUrl = in.readString();
        if (in.readByte() == 1) {
            pinsData = new ArrayList<PinData>();
            in.readList(pinsData, PinData.class.getClassLoader());
        } else {
            pinsData = null;
        }
    }

    public String getImageUrl() {
        String url;

        if (this.facebookAvatarUrl != null) {
            url = this.facebookAvatarUrl;
        } else if (this.id == null || this.id == -1) {
            url = "";
        } else {
            // Config.LOW_MEMORY selects the Small suffix, otherwise Standard: a baseUrl of b gives
            // b/Standard.
            url = baseUrl + "/" + (Config.LOW_MEMORY ? SMALL : STANDARD);
        }

        return url;
    }

    public String getImageUrl(String size) {
        String url;

        if (this.facebookAvatarUrl != null) {
            url = this.facebookAvatarUrl;
        } else if (this.id == null || this.id == -1) {
            url = "";
        } else {
            // A null size falls back to the same Small or Standard choice as the overload without
            // arguments; any other string is appended as given.
            if (size == null) {
                size = Config.LOW_MEMORY ? SMALL : STANDARD;
            }
            url = baseUrl + "/" + size;
        }

        return url;
    }

    /**
     * Records boardID in boardIDs and adds a matching PinData when none exists yet. It returns
     * true only if boardID was not already listed; false leaves pinsData untouched.
     */
    public boolean addBoardID(Integer boardID) {
        if (this.boardIDs == null) {
            this.boardIDs = new ArrayList<>();
        }
        if (!this.boardIDs.contains(boardID)) {
            this.boardIDs.add(boardID);

            // Add to PinsData if not already exist
            PinData pd = null;
            // getPinsData creates the list when it is null, so neither this loop nor the add below
            // sees null.
            for (PinData temp : getPinsData()) {
                if (temp.getBoardId() == boardID) {
                    pd = temp;
                    break;
                }
            }
            if (pd == null) {
                getPinsData().add(new PinData(boardID));
            }

            return true;
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this.id == null) return false;

        if (o instanceof Image) {
            // Compares against the other image's getUID, which reports a missing id as -1, so an
            // image with id -1 equals one with a null id.
            return this.id.equals(((Image) o).getUID());
        }

        return false;
    }

    public List<Integer> getBoardIDs() {
        // Creates and stores an empty list on first access, so changes callers make to the
        // returned list are kept.
        if (this.boardIDs == null) this.boardIDs = new ArrayList<>();

        return this.boardIDs;
    }

    /**
     * To get a custom size image url.
     *
     * @param width Image width
     * @param height Image height
     * @return Custom image url
     */
    public String getCustomSizeImageUrl(int width, int height) {
        String url;

        if (this.facebookAvatarUrl != null) {
            url = this.facebookAvatarUrl;
        } else if (this.id == null || this.id == -1) {
            url = "";
        } else {
            // Locale.US keeps the numbers in ASCII digits: width 300 and height 200 with baseUrl b
            // give b/300x200.
            url = String.format(Locale.US, "%s/%dx%d", baseUrl, width, height);
        }

        return url;
    }

    @NonNull
    public String getDescription() {
        return this.description == null ? "" : this.description;
    }

    /**
     * To get a fit center image url.
     *
     * @param width Image width
     * @param height Image height
     * @return Fit center image url
     */
    public String getFitCenterImageUrl(int width, int height) {
        String url;

        if (this.facebookAvatarUrl != null) {
            url = this.facebookAvatarUrl;
        } else if (this.id == null || this.id == -1) {
            url = "";
        } else {
            // Same pattern with a fixed -nofill-bgfff ending, for example b/300x200-nofill-bgfff.
            url = String.format(Locale.US, "%s/%dx%d-nofill-bgfff", baseUrl, width, height);
        }

        return url;
    }

    public List<PinData> getPinsData() {
        if (this.pinsData == null) this.pinsData = new ArrayList<>();

        return this.pinsData;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getThumbnailFitCenterImageUrl() {
        String url;

        if (this.facebookAvatarUrl != null) {
            url = this.facebookAvatarUrl;
        } else if (this.id == null || this.id == -1) {
            url = "";
        } else {
            url = baseUrl + "/" + THUMBNAIL_FIT_CENTER;
        }

        return url;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public int getUID() {
        if (this.id == null) return -1;
        return this.id;
    }

    public boolean hasTag(String tag) {
        // Matches each tag with equals; a null tag list matches nothing.
        return tags != null && tags.indexOf(tag) != -1;
    }

    @Override
    public int hashCode() {
        // A null id hashes the same as -1, matching getUID().
        return getUID();
    }

    public boolean haveBeenAddedToBoards() {
        return this.boardIDs != null && !this.boardIDs.isEmpty();
    }

    public boolean isAddedToBoardID(Integer boardID) {
        return this.boardIDs != null && this.boardIDs.contains(boardID);
    }

    public boolean isLandscape() {
        // Only the exact string Portrait counts as portrait; a null or any other orientation is
        // treated as landscape.
        return orientation == null || !orientation.equals(ORIENTATION_PORTRAIT);
    }

    public boolean removeBoardID(Integer boardID) {
        // Returns false only when no board is recorded; otherwise it returns true even if boardID
        // was not in the list.
        if (this.boardIDs == null || this.boardIDs.isEmpty()) return false;

        // Because boardID is an Integer, List.remove(Object) is called, which removes by value
        // rather than by index.
        this.boardIDs.remove(boardID);

        // Remove from PinsData if currently exist
        for (Iterator<PinData> iterator = getPinsData().iterator(); iterator.hasNext(); ) {
            PinData temp = iterator.next();
            if (temp.getBoardId() == boardID) {
                iterator.remove();
            }
        }

        return true;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here sets the parcel layout that the Parcel constructor reads back.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(orientation);
        if (tags == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(tags);
        }
        if (boardIDs == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(boardIDs);
        }
        dest.writeString(facebookAvatarUrl);
        dest.writeString(baseUrl);
        if (pinsData == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(pinsData);
        }
    }
}

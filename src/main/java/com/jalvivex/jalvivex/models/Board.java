/*
 * Holds one board as read from JSON through Gson's field annotations, and carries it between
 * Android components as a Parcelable. Most getters turn a missing value into a default: "" for
 * strings, -1 for IDs, 0 for the pin count and an empty list for collaborators. The ownership
 * checks compare the board's userId with the logged-in user ID from JalvivexPreferences, and -1 on
 * either side never counts as a match. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and each nullable field is preceded by a presence byte.
 */
package com.jalvivex.jalvivex.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.ArrayList;
import java.util.List;

public class Board implements Parcelable {
    @SerializedName("id")
    private Integer id;
    /**
     * Raw flag from the server; isDefaultBoard() also requires the logged-in user to own the board
     * before it reports true.
     */
    @SerializedName("isDefaultBoard")
    private boolean isDefaultBoard;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("name")
    private String name;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("counts")
    private Counts counts;
    @SerializedName("collaborators")
    private List<Collaborator> collaborators;
    @SerializedName("user")
    private User user;

    /**
     * ID of the board's owner, compared against user IDs by isOwner and summary.
     */
    @SerializedName("userId")
    private Integer userId;

    /**
     * Leaves every field null or false; the getters supply the defaults.
     */
    public Board() {

    }

    /**
     * Sets only the ID, which is all that equals and hashCode compare, so this is enough to find a
     * board in a collection.
     */
    public Board(int id) {
        this.id = id;
        this.isDefaultBoard = false;
    }

    /**
     * A board is deletable only when it isn't the owner's default board and the logged-in user
     * owns it; with no logged-in user (-1) isOwner is false, so nothing is deletable.
     */
    public boolean canDelete() {
        return !isDefaultBoard() && isOwner(JalvivexPreferences.getUserID());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Board) {
            Board otherBoard = (Board) obj;
            return (this.id.equals(otherBoard.getUID()));
        } else {
            return false;
        }
    }

    /**
     * Get the updated count if there is changed in Board
     *
     * @param remove     how many items to be removed
     * @param add        how many items to be added
     * @return updated count
     */
    public int getAndCalculateNewPinsCount(int add, int remove) {
        int newPinsCount = getPinsCount() + add - remove;

        if (this.counts == null) {
            this.counts = new Counts();
        }

        this.counts.setPinsCount(newPinsCount);
        return newPinsCount;
    }

    public List<Collaborator> getCollaborators() {
        // On null this returns a new empty list that isn't kept on the board, so items added to it
        // are lost.
        if (this.collaborators == null) {
            return new ArrayList<Collaborator>();
        } else {
            return this.collaborators;
        }
    }

    /**
     * Returns "" when there is no image holder or no cover image; otherwise the sizing is left to
     * the cover Image.
     */
    public String getCoverImageUrl(int preferredWidth, int preferredHeight) {
        if (this.images == null || this.images.getCoverImage() == null) {
            return "";
        } else {
            return this.images.getCoverImage().getFitCenterImageUrl(preferredWidth, preferredHeight);
        }
    }

    public String getDeeplink() {
        return deeplink == null ? "" : deeplink;
    }

    public ArrayList<Image> getFeaturetteImages() {
        return this.images == null ? new ArrayList<Image>() : this.images.getFeaturetteImages();
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getPinsCount() {
        return (counts == null) ? 0 : counts.getPinsCount();
    }

    public int getUID() {
        return (id == null) ? -1 : id;
    }

    public User getUser() {
        return user;
    }

    public int getUserID() {
        return (userId == null) ? -1 : userId;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public boolean isDefaultBoard() {
        // The stored flag alone isn't enough: it counts only when a user is logged in and owns the
        // board.
        int loggedInUserId = JalvivexPreferences.getUserID();
        return isDefaultBoard && loggedInUserId != -1 && isOwner(loggedInUserId);
    }

    public boolean isOwner(int uid) {
        // -1 is rejected first, so a board with no userId (which reads as -1) never matches.
        return uid != -1 && getUserID() == uid;
    }

    /**
     * Personal versus shared depends only on whether the collaborator list is empty, so a null
     * list makes the board personal.
     */
    public boolean isPersonalBoard() {
        return this.getCollaborators().isEmpty();
    }

    public boolean isSharedBoard() {
        return !this.getCollaborators().isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns one or two labels: personal boards get one label; shared boards get the shared label
     * plus owner or collaborator, depending on whether loggedInUserId is the board's userId. The
     * caller passes the user ID here instead of it being read from preferences.
     */
    public List<String> summary(Context context, int loggedInUserId) {
        ArrayList<String> summaryList = new ArrayList<>();

        // if it's a personal board
        if (this.isPersonalBoard()) {
            summaryList.add(context.getString(R.string.MSG_BOARDS_NOTIFICATION_PERSONAL_BOARD));
            return summaryList;
        }

        // otherwise, it's a shared board
        summaryList.add(context.getString(R.string.MSG_BOARDS_NOTIFICATION_SHARED_BOARD));

        // is the loggedInUser the owner of this Board
        int boardOwnerUserID = this.getUserID();

        // When the owner is unknown (-1), only the shared label is returned.
        if (boardOwnerUserID != -1) {
            if (loggedInUserId == boardOwnerUserID) {
                summaryList.add(context.getString(R.string.MSG_BOARDS_NOTIFICATION_OWNER));
                return summaryList;
            } else {
                summaryList.add(context.getString(R.string.MSG_BOARDS_NOTIFICATION_COLLABORATOR));
                return summaryList;
            }
        }

        return summaryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte (0 for null, 1 for set) comes before each nullable Integer, because
        // writeInt cannot store null.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(this.deeplink);
        dest.writeByte((byte) (isDefaultBoard ? 0x01 : 0x00));
        dest.writeString(this.name);
        // writeValue records a type tag, so null images, counts and user come back as null.
        dest.writeValue(this.images);
        dest.writeValue(this.counts);
        // The presence byte lets the reader tell a null list apart from an empty one.
        if (this.collaborators == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.collaborators);
        }
        dest.writeValue(this.user);
        if (userId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(userId);
        }
    }

    public static final Parcelable.Creator<Board> CREATOR = new Parcelable.Creator<Board>() {
        @Override
        public Board createFromParcel(Parcel source) {
            return new Board(source);
        }

        @Override
        public Board[] newArray(int size) {
            return new Board[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes; adding or moving a field on one side without
     * the other shifts every later read.
     */
    public Board(Parcel in) {
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        this.deeplink = in.readString();
        this.isDefaultBoard = in.readByte() != 0x00;
        this.name = in.readString();
        this.images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        this.counts = (Counts) in.readValue(Counts.class.getClassLoader());
        // The list is rebuilt only when the presence byte is 0x01, which keeps null and empty
        // apart.
        if (in.readByte() == 0x01) {
            this.collaborators = new ArrayList<Collaborator>();
            in.readList(this.collaborators, Collaborator.class.getClassLoader());
        } else {
            this.collaborators = null;
        }
        user = (User) in.readValue(User.class.getClassLoader());
        if (in.readByte() == 0x00) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
    }
}

/*
 * Holds one pin on a board. Each pin points to one resource (an article, a project or a video) and
 * may have an image, and resourceType picks which resource the switch-based getters read. Pins are
 * identified by an identifier string. It is either set explicitly or built from the resource type,
 * resource UID and image UID, and equals and hashCode both use it. The pin is parcelled field by
 * field: nullable Integers carry a presence byte, and nullable Booleans use a three-state byte.
 */
package com.jalvivex.jalvivex.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BoardPin implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("boardId")
    private Integer boardId;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("image")
    private Image image;
    @SerializedName("article")
    private Article article;
    @SerializedName("project")
    private Project project;
    @SerializedName("video")
    private Video video;
    @SerializedName("isDisabled")
    private Boolean isDisabled;
    @SerializedName("resourceType")
    private String resourceType;
    @SerializedName("user")
    private User user;
    @SerializedName("boardOwner")
    private Boolean boardOwner;
    @SerializedName("pinOwner")
    private Boolean pinOwner;
    @SerializedName("counts")
    private Counts counts;
    @SerializedName("caption")
    private String caption;

    /**
     * Transient, so Gson neither reads nor writes it; it is set only by the identifier constructor
     * or from a parcel, and writeToParcel sends it explicitly.
     */
    private transient String identifier;

    /**
     * Creates a pin that has only an identifier, with every other field null; the getters then
     * return their defaults.
     */
    public BoardPin(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Keeps the list order, skips null pins and pins without an image, and returns an empty list
     * for null or empty input.
     */
    public static ArrayList<Image> getImageList(List<BoardPin> boardPins) {
        ArrayList<Image> imageList = new ArrayList<>();

        if (boardPins == null || boardPins.isEmpty()) {
            return imageList;
        }

        final int SIZE = boardPins.size();
        BoardPin tempPin;
        Image tempImage;

        for (int index = 0; index < SIZE; index++) {
            tempPin = boardPins.get(index);

            if (tempPin == null) {
                continue;
            }

            tempImage = tempPin.getImage();

            if (tempImage != null) {
                imageList.add(tempImage);
            }
        }

        return imageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this.getIdentifier() == null) {
            return false;
        }

        if (obj instanceof BoardPin) {
            return this.getIdentifier().equals(((BoardPin) obj).getIdentifier());
        }

        return false;
    }

    public int getBoardId() {
        return (this.boardId == null) ? -1 : boardId;
    }

    public String getCaption() {
        return caption == null ? "" : caption;
    }

    public int getCompanyOrStoreID() {
        // A missing resourceType reads as "". Only "Project" pins carry a company.
        switch (getResourceType()) {
            case "Project":
                if (this.project == null) {
                    return -1;
                }

                return this.project.getCompanyID();

            default:
                return -1;
        }
    }

    /**
     * Gives "" unless the pin is a Project whose project has a company.
     */
    public String getCompanyOrStoreLogo() {
        switch (getResourceType()) {
            case "Project":
                if (this.project == null) {
                    return "";
                }

                if (this.project.getCompany() == null) {
                    return "";
                }

                return this.project.getCompany().getLogo();

            default:
                return "";
        }
    }

    /**
     * As with the logo, only Project pins with a project give a name; the name itself comes from
     * the project.
     */
    public String getCompanyOrStoreName() {
        switch (getResourceType()) {
            case "Project":
                if (this.project == null) {
                    return "";
                }

                return this.project.getCompanyName();
            default:
                return "";
        }
    }

    public Counts getCounts() {
        // A missing counts gives a new Counts that isn't stored on the pin.
        return (counts == null) ? new Counts() : counts;
    }

    public Date getCreatedAt() {
        // A missing date reads as the current time, and each call creates a new Date.
        return (createdAt == null) ? new Date() : this.createdAt;
    }

    public String getCustomSizeImageUrl(int width, int height) {
        if (this.image == null) {
            return "";
        }

        return this.image.getCustomSizeImageUrl(width, height);
    }

    public String getFitCenterImageUrl(int width, int height) {
        if (this.image == null) {
            return "";
        }

        return this.image.getFitCenterImageUrl(width, height);
    }

    /**
     * An explicit identifier wins. Otherwise the type, resource UID and image UID are joined with
     * colons, e.g. type "Project", project UID 7 and no image give "Project:7:-1". Locale.US keeps
     * the number format the same on every device.
     */
    public String getIdentifier() {
        if (identifier != null) {
            return this.identifier;
        }

        return String.format(Locale.US, "%s:%s:%s", getResourceType(), getResourceUID(), getImageUID());
    }

    public Image getImage() {
        return this.image;
    }

    public int getImageUID() {
        return (this.image == null) ? -1 : image.getUID();
    }

    public String getResourceType() {
        return resourceType == null ? "" : resourceType;
    }

    /**
     * Checks article, then project, then video, without looking at resourceType; the first one
     * present supplies the UID, and -1 means none is present.
     */
    public int getResourceUID() {
        if (this.article != null) {
            return this.article.getUID();
        }

        if (this.project != null) {
            return this.project.getUID();
        }

        if (this.video != null) {
            return this.video.getUID();
        }

        return -1;
    }

    public int getUID() {
        return (id == null) ? -1 : id;
    }

    public User getUser() {
        return user;
    }

    public CharSequence getWareSummary(Context context) {
        // A null resourceType gives an empty summary. A Video pin shows only the fixed label "Video".
        switch (getResourceType()) {
            case "Article":
                if (this.article == null) {
                    return "";
                }

                return this.article.getTitle();
            case "Project":
                if (this.project == null) {
                    return "";
                }

                // Project pins format their summary as HTML through the project, which needs the
                // context.
                return this.project.getOtherProjectHtmlString(context);
            case "Video":
                if (this.video == null) {
                    return "";
                }

                return "Video";
            default:
                return "";
        }
    }

    public boolean hasCompanyOrStore() {
        switch (getResourceType()) {
            case "Project":
                return this.project != null && this.project.getCompany() != null;

            default:
                return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same identifier as equals, so pins that are equal hash the same.
        return this.getIdentifier().hashCode();
    }

    public boolean isBoardOwner() {
        // Missing ownership and disabled flags read as false.
        return this.boardOwner == null ? false : boardOwner;
    }

    public boolean isDisabled() {
        return this.isDisabled == null ? false : isDisabled;
    }

    public boolean isPinOwner() {
        return this.pinOwner == null ? false : pinOwner;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (boardId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(boardId);
        }
        // Stores the date as milliseconds, with -1 standing for null; the reader turns -1 back
        // into null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeValue(image);
        dest.writeValue(article);
        dest.writeValue(project);
        dest.writeValue(video);

        // Three-state byte: 2 for null, 1 for true, 0 for false. The same scheme is used for
        // boardOwner and pinOwner.
        if (this.isDisabled == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.isDisabled ? 0x01 : 0x00));
        }

        dest.writeString(resourceType);
        dest.writeValue(user);

        if (this.boardOwner == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.boardOwner ? 0x01 : 0x00));
        }

        if (this.pinOwner == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.pinOwner ? 0x01 : 0x00));
        }

        dest.writeValue(counts);
        dest.writeString(caption);
        // Written last, so an explicit identifier survives the parcel and equality still holds
        // afterwards.
        dest.writeString(identifier);
    }

    public static final Parcelable.Creator<BoardPin> CREATOR = new Creator<BoardPin>() {
        @Override
        public BoardPin createFromParcel(Parcel source) {
            return new BoardPin(source);
        }

        @Override
        public BoardPin[] newArray(int size) {
            return new BoardPin[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field; the two must change together.
     */
    public BoardPin(Parcel in) {
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0x00) {
            boardId = null;
        } else {
            boardId = in.readInt();
        }

        long tempCreatedAt = in.readLong();
        createdAt = tempCreatedAt != -1 ? new Date(tempCreatedAt) : null;

        image = (Image) in.readValue(Image.class.getClassLoader());
        article = (Article) in.readValue(Article.class.getClassLoader());
        project = (Project) in.readValue(Project.class.getClassLoader());
        video = (Video) in.readValue(Video.class.getClassLoader());

        // 2 marks a null Boolean
        byte tmpIsDisabled = in.readByte();
        isDisabled = tmpIsDisabled == 2 ? null : tmpIsDisabled != 0;

        resourceType = in.readString();

        user = (User) in.readValue(User.class.getClassLoader());

        byte tmpBoardOwner = in.readByte();
        boardOwner = tmpBoardOwner == 2 ? null : tmpBoardOwner != 0;

        byte tmpPinOwner = in.readByte();
        pinOwner = tmpPinOwner == 2 ? null : tmpPinOwner != 0;

        counts = (Counts) in.readValue(Counts.class.getClassLoader());
        caption = in.readString();
        identifier = in.readString();
    }
}

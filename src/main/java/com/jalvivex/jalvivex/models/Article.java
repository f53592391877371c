/*
 * Models an article parsed from JSON by Gson and passed between components as a Parcelable.
 * Getters replace missing fields with defaults, such as empty strings, empty lists, zero views,
 * the current date or a fixed sponsor name, so callers rarely meet null. Image getters go through
 * ImageHolder and return an empty string when the holder or image is absent. Identity rests only
 * on the id, which drives equals, hashCode and the placeholder check. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article implements Parcelable {

    /**
     * Id given to placeholder articles; getUID also returns this value when the id is null.
     */
    private static final Integer PLACEHOLDER_ARTICLE_ID = -1;

    @SerializedName("id")
    private Integer id;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("publishedAt")
    private Date publishedAt;

    @SerializedName("description")
    private String description;

    @SerializedName("images")
    private ImageHolder images;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("sponsor")
    private String sponsor;

    @SerializedName("coverVideoId")
    private String coverVideoId;

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("categoryTexts")
    private List<String> categoryTexts;

    @SerializedName("showFooter")
    private Boolean showFooter;

    @SerializedName("views")
    private Integer views;

    @SerializedName("bookmarked")
    private Boolean bookmarked;

    @SerializedName("components")
    private ArticleComponents components;

    public Article() {
    }

    public Article(int id) {
        this.id = id;
    }

    /**
     * Returns the cover's fit-centre thumbnail URL, or an empty string if there are no images or
     * no cover image.
     */
    public String getCoverImageUrl() {
        if (images == null) {
            return "";
        }
        Image image = images.getCoverImage();
        if (image == null) {
            return "";
        }

        return image.getThumbnailFitCenterImageUrl();
    }

    /**
     * Same null handling as the no-argument version, but asks the cover image for a URL at the
     * given width and height.
     */
    public String getCoverImageUrl(int width, int height) {
        if (images == null) {
            return "";
        }
        Image image = images.getCoverImage();
        if (image == null) {
            return "";
        }

        return image.getCustomSizeImageUrl(width, height);
    }

    public static Article createPlaceholderArticle() {
        Article article = new Article();
        article.id = PLACEHOLDER_ARTICLE_ID;
        return article;
    }

    /**
     * The subtitle holds only the formatted view count.
     */
    public static String formatSubtitle(Article article) {
        String viewCountString = formatViewCount(article.getViews());
        return viewCountString;
    }

    /**
     * Up to 9999, the full number is shown with the locale's grouping, for example 9999 becomes
     * "9,999". Above that, the count is divided by 1000 and rounded half-up to whole thousands:
     * 12345 becomes 12.345, then 12, then "12K"; 10500 becomes 10.5, then 11, then "11K".
     */
    public static String formatViewCount(int views) {
        if (views <= 9999) {
            return NumberFormat.getIntegerInstance().format(views);
        } else {
            BigDecimal divideByThousand = new BigDecimal(views / 1000.0);
            BigDecimal bigDecimal = divideByThousand.setScale(0, RoundingMode.HALF_UP);
            return NumberFormat.getIntegerInstance().format(bigDecimal.intValue()) + "K";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality compares only this id with the other article's getUID; all other fields are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (id != null) {
            if (o instanceof Article) {
                Integer parsedId = ((Article) o).getUID();
                return id.equals(parsedId);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * When categories is null, returns a fresh empty list that is not stored, so additions to it
     * are lost. Otherwise it returns the field itself.
     */
    public List<String> getCategories() {
        if (categories == null) {
            return new ArrayList<>();
        } else {
            return categories;
        }
    }

    public List<String> getCategoriesTranslated() {
        if (categoryTexts == null) {
            return new ArrayList<>();
        } else {
            return categoryTexts;
        }
    }

    /**
     * Can still return null when the components wrapper exists but its data list was absent from
     * the JSON.
     */
    public List<ArticleComponent> getComponents() {
        if (components == null) {
            return new ArrayList<>();
        } else {
            return components.getData();
        }
    }

    /**
     * Uses the cover image URL if it is non-empty; otherwise falls back to the first featurette
     * image. Returns an empty string when neither exists.
     */
    public String getCoverOrFirstFeaturetteImageUrl() {
        if (images == null) {
            return "";
        }
        Image coverImage = images.getCoverImage();
        String imageUrl = "";
        if (coverImage != null && !coverImage.getImageUrl().isEmpty())
            imageUrl = coverImage.getImageUrl();
        if (imageUrl.isEmpty()) {
            ArrayList<Image> featuretteImages = getFeaturetteImages();
            if (featuretteImages != null && !featuretteImages.isEmpty())
                imageUrl = featuretteImages.get(0).getImageUrl();
        }
        return imageUrl;
    }

    public String getCoverVideoId() {
        if (coverVideoId == null) {
            return "";
        } else {
            return coverVideoId;
        }
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        if (description == null) {
            return "";
        } else {
            return description;
        }
    }

    /**
     * Null when there is no image holder at all, unlike the string getters, which return an empty
     * string.
     */
    @Nullable
    public ArrayList<Image> getFeaturetteImages() {
        if (images == null) {
            return null;
        }
        return images.getFeaturetteImages();
    }

    @Nullable
    public ArrayList<Image> getGalleryImages() {
        if (images == null) {
            return null;
        }
        return images.getGalleryImages();
    }

    /**
     * With no publish date, this returns the current time, so each call gives a new value.
     */
    public Date getPublishedAt() {
        if (publishedAt == null) {
            return new Date();
        } else {
            return publishedAt;
        }
    }

    /**
     * Without a sponsor the name "Jalvivex" is shown.
     */
    public String getSponsor() {
        if (sponsor == null) {
            return "Jalvivex";
        } else {
            return sponsor;
        }
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    /**
     * Maps a null id to -1, the same value as the placeholder id.
     */
    public int getUID() {
        if (id == null) {
            return -1;
        } else {
            return id;
        }
    }

    public String getUrl() {
        if (url == null) {
            return "";
        } else {
            return url;
        }
    }

    public int getViews() {
        if (views == null) {
            return 0;
        } else {
            return views;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public boolean isBookmarked() {
        if (bookmarked == null) {
            return false;
        } else {
            return bookmarked;
        }
    }

    /**
     * Because getUID maps a null id to -1, an article with no id also counts as a placeholder.
     */
    public boolean isPlaceholderArticle() {
        return (getUID() == PLACEHOLDER_ARTICLE_ID);
    }

    /**
     * The footer is shown by default; only an explicit false hides it.
     */
    public boolean isShowFooter() {
        if (showFooter == null) {
            return true;
        } else {
            return showFooter;
        }
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.bookmarked = isBookmarked;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    /**
     * Reads fields in the exact order writeToParcel wrote them; any change to one side must be
     * mirrored in the other.
     */
    public Article(Parcel in) {
        // A leading flag byte of 0 marks a null Integer, so no int follows it.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // Flag byte 1 means a list follows; otherwise the list stays null rather than empty.
        if (in.readByte() == 1) {
            categories = new ArrayList<>();
            in.readList(categories, String.class.getClassLoader());
        } else {
            categories = null;
        }
        if (in.readByte() == 1) {
            categoryTexts = new ArrayList<>();
            in.readList(categoryTexts, String.class.getClassLoader());
        } else {
            categoryTexts = null;
        }

        long tmpCreatedAt = in.readLong();
        // -1 is the sentinel written for a null date.
        createdAt = tmpCreatedAt != -1 ? new Date(tmpCreatedAt) : null;
        long tmpPublishedAt = in.readLong();
        publishedAt = tmpPublishedAt != -1 ? new Date(tmpPublishedAt) : null;
        description = in.readString();
        images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        title = in.readString();
        url = in.readString();

        sponsor = in.readString();
        byte tmpShowFooter = in.readByte();
        // Nullable booleans use three byte states: 2 for null, 1 for true and 0 for false.
        showFooter = tmpShowFooter == 2 ? null : tmpShowFooter != 0;
        if (in.readByte() == 0) {
            views = null;
        } else {
            views = in.readInt();
        }
        byte tmpBookmarked = in.readByte();
        bookmarked = tmpBookmarked == 2 ? null : tmpBookmarked != 0;
        coverVideoId = in.readString();
        components = (ArticleComponents) in.readValue(ArticleComponents.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (categories == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(categories);
        }
        if (categoryTexts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(categoryTexts);
        }
        // Null dates are written as -1 so the reader can restore them as null.
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeLong(publishedAt != null ? publishedAt.getTime() : -1L);
        dest.writeString(description);
        dest.writeValue(images);
        dest.writeString(title);
        dest.writeString(url);

        dest.writeString(sponsor);
        // Writes 2 for null so the reader can tell an unset flag from false.
        if (showFooter == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (showFooter ? 1 : 0));
        }
        if (views == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(views);
        }
        if (bookmarked == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (bookmarked ? 1 : 0));
        }
        dest.writeString(coverVideoId);
        dest.writeValue(components);
    }
}

/*
 * Holds a category with an API name, a slug and a list of localizations. The display name and
 * image come from the first localization. findCategoryNameByTag maps a tag to a display name
 * across a list of categories. Both Category and its nested CategoryLocalization are Parcelable,
 * and each writes and reads its fields in matching order.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("resourceName")
    private String resourceName;
    @SerializedName("category")
    private String category;
    @SerializedName("slug")
    private String slug;
    @SerializedName("localizations")
    private List<CategoryLocalization> localizations;

    /**
     * Returns the name of the first category whose API name or slug equals the tag, e.g. tag
     * "kitchen" matching slug "kitchen" with translation "Kitchen" gives "Kitchen". With no match,
     * or a null list, the tag itself comes back; a match with no localizations gives "".
     */
    public static String findCategoryNameByTag(List<Category> categories, String tag) {
        if (categories != null) {
            for (Category category: categories) {
                if (category.getApiName().equals(tag) || category.getSlug().equals(tag)) {
                    return category.getName();
                }
            }
        }

        return tag;
    }

    public String getApiName() {
        return category == null ? "" : category;
    }

    public Image getImage() {
        // Only the first localization is used, so which image appears depends on the order the
        // server sends.
        if (getLocalizations().isEmpty()) {
            return null;
        }

        return getLocalizations().get(0).getImage();
    }

    public List<CategoryLocalization> getLocalizations() {
        // A null list reads as a new empty list that isn't stored.
        return localizations == null ? new ArrayList<CategoryLocalization>() : localizations;
    }

    public String getName() {
        if (getLocalizations().isEmpty()) {
            return "";
        }

        return getLocalizations().get(0).getName();
    }

    public String getSlug() {
        return slug == null ? "" : slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte for the nullable ID, then the two strings, then a presence byte for the
        // list; the Parcel constructor reads in this same order.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(this.resourceName);
        dest.writeString(this.category);
        if (localizations == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(localizations);
        }
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * Mirrors writeToParcel; a 0x01 byte rebuilds the localization list, and anything else leaves
     * it null.
     */
    public Category(Parcel in) {
        if (in.readByte() == 0x00) {
            id = null;
        } else {
            id = in.readInt();
        }
        this.resourceName = in.readString();
        this.category = in.readString();
        if (in.readByte() == 0x01) {
            localizations = new ArrayList<>();
            in.readList(localizations, CategoryLocalization.class.getClassLoader());
        } else {
            localizations = null;
        }
    }

    /**
     * One translation of a category; country and language are only carried through parcels here,
     * and name and image are the parts read.
     */
    public static class CategoryLocalization implements Parcelable {
        @SerializedName("country")
        private String country;
        @SerializedName("language")
        private String language;
        @SerializedName("translation")
        private String translation;
        @SerializedName("image")
        private Image image;

        public Image getImage() {
            return image;
        }

        public String getName() {
            return translation == null ? "" : translation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(country);
            dest.writeString(language);
            dest.writeString(translation);
            dest.writeValue(image);
        }

        public CategoryLocalization(Parcel in) {
            country = in.readString();
            language = in.readString();
            translation = in.readString();
            image = (Image) in.readValue(Image.class.getClassLoader());
        }

        public static final Creator<CategoryLocalization> CREATOR = new Creator<CategoryLocalization>() {
            @Override
            public CategoryLocalization createFromParcel(Parcel source) {
                return new CategoryLocalization(source);
            }

            @Override
            public CategoryLocalization[] newArray(int size) {
                return new CategoryLocalization[size];
            }
        };
    }
}

/*
 * Groups the cover, logo, featurette and gallery images of one item, filled by Gson from the
 * Cover, Featurette, Gallery and Logo keys, and carries them through a Parcel. The parcel order is
 * cover, featurette list, logo, gallery list. This differs from the field declaration order, and
 * the constructor and writeToParcel must keep the same order.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class ImageHolder implements Parcelable {
    public static final Creator<ImageHolder> CREATOR = new Creator<ImageHolder>() {
        @Override
        public ImageHolder createFromParcel(Parcel in) {
            return new ImageHolder(in);
        }

        @Override
        public ImageHolder[] newArray(int size) {
            return new ImageHolder[size];
        }
    };
    @SerializedName("Cover")
    private Image coverImage;
    @SerializedName("Featurette")
    private ArrayList<Image> featuretteImages;
    @SerializedName("Gallery")
    private ArrayList<Image> galleryImages;
    @SerializedName("Logo")
    private Image logoImage;

    public ImageHolder() { }

    public ImageHolder(Parcel in) {
        // readValue pairs with writeValue, which records a type marker and allows a null image, so
        // single images need no presence byte, unlike the lists.
        coverImage = (Image) in.readValue(Image.class.getClassLoader());
        // Lists use an explicit 0x01 or 0x00 byte, and a null list stays null rather than becoming
        // empty.
        if (in.readByte() == 0x01) {
            featuretteImages = new ArrayList<Image>();
            in.readList(featuretteImages, Image.class.getClassLoader());
        } else {
            featuretteImages = null;
        }
        logoImage = (Image) in.readValue(Image.class.getClassLoader());
        if (in.readByte() == 0x01) {
            galleryImages = new ArrayList<Image>();
            in.readList(galleryImages, Image.class.getClassLoader());
        } else {
            galleryImages = null;
        }
    }

    public Image getCoverImage() {
        return this.coverImage;
    }

    /**
     * Returns the stored list itself or null, so callers must handle null.
     */
    public ArrayList<Image> getFeaturetteImages() {
        return this.featuretteImages;
    }

    public ArrayList<Image> getGalleryImages() {
        return this.galleryImages;
    }

    public Image getLogoImage() {
        return this.logoImage;
    }

    // ----------------------------------------------------------------------------------------
    // Implementing Parcelable
    // ----------------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(coverImage);
        if (featuretteImages == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(featuretteImages);
        }
        // The logo is written after the featurette list and before the gallery list, matching the
        // read order.
        dest.writeValue(logoImage);
        if (galleryImages == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(galleryImages);
        }
    }
}

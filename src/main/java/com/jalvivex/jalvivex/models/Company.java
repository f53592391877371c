/*
 * Models a company listing that Gson reads from JSON and that is carried between Android
 * components as a Parcelable. Parcelling uses a fixed field order shared by the Parcel constructor
 * and writeToParcel, with three encodings for nullable values. Integers get a 0/1 presence byte
 * before the value, and lists get a 0x00/0x01 flag. Booleans take a single byte of 0, 1 or 2,
 * where 2 means null. Most getters replace null with an empty string, an empty list, 0, false or
 * -1. The image URL helpers go through the images holder and return an empty string whenever the
 * holder or the chosen image is absent. Equality and hashing depend only on the id.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Company implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("address")
    private String address;
    @SerializedName("canReceiveSMS")
    private Boolean canReceiveSMS;
    @SerializedName("categories")
    private ArrayList<String> categories;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("images")
    private ImageHolder images;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("url")
    private String url;
    @SerializedName("isSupertrust")
    private Boolean isSupertrust;
    @SerializedName("isUnderJalvivexGuarantee")
    private Boolean isUnderJalvivexGuarantee;
    @SerializedName("contactStatus")
    private ContactStatus contactStatus;
    @SerializedName("reviewMeta")
    private ReviewMetadata reviewMeta;
    @SerializedName("websiteUrl")
    private List<String> websiteUrl;
    @SerializedName("companyMeta")
    private CompanyMeta companyMeta;
    @SerializedName("status")
    private String status;
    @SerializedName("leadCount")
    private Integer leadCount;
    @SerializedName("budgetFilterMin")
    private Integer budgetFilterMin;

    public Company() {

    }

    /**
     * Sets only id, name and email; every other field stays null, so the other getters return
     * their defaults.
     */
    public Company(int id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public Company(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        address = in.readString();
        // Decodes the Boolean byte: 2 restores null, 0 is false and any other value is true. This
        // matches the 2, 0 and 1 that writeToParcel writes.
        byte tmpCanReceiveSMS = in.readByte();
        canReceiveSMS = tmpCanReceiveSMS == 2 ? null : tmpCanReceiveSMS != 0;
        //noinspection unchecked
        if (in.readByte() == 0x01) {
            // Only a 0x01 flag means a list follows, and readList fills the fresh ArrayList in
            // place. Any other flag leaves categories null.
            categories = new ArrayList();
            in.readList(categories, String.class.getClassLoader());
        } else {
            categories = null;
        }
        description = in.readString();
        email = in.readString();
        images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        name = in.readString();
        phone = in.readString();
        url = in.readString();
        byte tmpIsSupertrust = in.readByte();
        isSupertrust = tmpIsSupertrust == 2 ? null : tmpIsSupertrust != 0;
        byte tmpIsUnderJalvivexGuarantee = in.readByte();
        isUnderJalvivexGuarantee = tmpIsUnderJalvivexGuarantee == 2 ? null : tmpIsUnderJalvivexGuarantee != 0;
        contactStatus = (ContactStatus) in.readValue(ContactStatus.class.getClassLoader());
        reviewMeta = (ReviewMetadata) in.readValue(ReviewMetadata.class.getClassLoader());
        //noinspection unchecked
        if (in.readByte() == 0x01) {
            websiteUrl = new ArrayList();
            in.readList(websiteUrl, String.class.getClassLoader());
        } else {
            websiteUrl = null;
        }
        companyMeta = (CompanyMeta) in.readValue(CompanyMeta.class.getClassLoader());
        status = in.readString();
        // leadCount and budgetFilterMin are read last, matching their positions at the end of writeToParcel.
        leadCount = in.readByte() == 0 ? null : in.readInt();
        // The ternary reads the int only when the flag is non-zero, so a null value consumes just
        // the flag.
        budgetFilterMin = in.readByte() == 0 ? null : in.readInt();
    }

    /**
     * Asks the cover image for a URL at an exact width and height. Returns an empty string when
     * there are no images or no cover image.
     */
    public String getCoverImageUrl(int width, int height) {
        if (images == null) return "";

        Image image = images.getCoverImage();

        return image == null ? "" : image.getCustomSizeImageUrl(width, height);
    }

    public String getCoverImageUrl(int width) {
        if (images == null) return "";

        Image image = images.getCoverImage();

        // Builds a size key by suffixing the width; for example, width 300 gives the key
        // "300-width".
        return image == null ? "" : image.getImageUrl(width + "-width");
    }

    public String getLogo (int width, int height) {
        if(images == null) return  "";
        Image image = images.getLogoImage();

        return image == null ? "" : image.getCustomSizeImageUrl(width, height);
    }

    public String getLogo() {
        // Unlike getLogo(width, height), this overload also hides the logo of a delisted company,
        // returning "" when isStatusDelisted is true.
        if (images == null || isStatusDelisted()) return "";

        Image image = images.getLogoImage();

        return image == null ? "" : image.getThumbnailFitCenterImageUrl();
    }

    public List<String> getCategories() {
        // Returns a new empty list when categories is null, so anything added to that list is not
        // kept. Otherwise it returns the stored list itself, so changes to it alter this company.
        return categories == null ? new ArrayList<String>() : categories;
    }

    @Deprecated
    public Float getReviewAverage() {

        // Both deprecated review getters return 0 when reviewMeta is absent; otherwise they
        // convert the metadata's numbers.
        return reviewMeta == null ? 0F : reviewMeta.getAverage().floatValue();
    }

    @Deprecated
    public Integer getReviewCount() {
        return reviewMeta == null ? 0 : reviewMeta.getCount().intValue();
    }

    /**
     * -1 marks a company without an id.
     */
    public int getUID() {
        return id == null ? -1 : id;
    }

    public Integer getBudgetFilterMin() {
        return budgetFilterMin == null ? 0 : budgetFilterMin;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public boolean equals(final Object obj) {
        // Returns true only when this id is non-null and equals the other company's id as returned
        // by getUID.
        if (obj instanceof Company) {
            final Company other = (Company) obj;
                return id != null && id.equals(other.getUID());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode () {
        // Matches equals: companies with equal ids hash alike, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly. A new field has to go in the
     * same position on both sides, or every later read is shifted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(address);
        if (canReceiveSMS == null) {
            // 2 encodes a null Boolean, distinct from 0 for false and 1 for true.
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (canReceiveSMS ? 1 : 0));
        }
        if (categories == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(categories);
        }
        dest.writeString(description);
        dest.writeString(email);
        dest.writeValue(images);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(url);
        if (isSupertrust == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isSupertrust ? 1 : 0));
        }
        if (isUnderJalvivexGuarantee == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (isUnderJalvivexGuarantee ? 1 : 0));
        }
        dest.writeValue(contactStatus);
        dest.writeValue(reviewMeta);
        if (websiteUrl == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(websiteUrl);
        }
        dest.writeValue(companyMeta);
        dest.writeString(status);
        if (leadCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(leadCount);
        }
        if (budgetFilterMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(budgetFilterMin);
        }
    }

    public boolean isSupertrust() {
        return isSupertrust != null && isSupertrust;
    }

    public boolean getIsContacted() {
        // A missing contactStatus reads as not contacted.
        return contactStatus == null ? false : contactStatus.isContacted();
    }

    /**
     * Does nothing when contactStatus is null, so a later getIsContacted still returns false.
     */
    public void setIsContacted(boolean contacted) {
        if (contactStatus != null) {
            contactStatus.setContacted(contacted);
        }
    }

    public boolean getCanReceiveSMS() {
        return canReceiveSMS != null && canReceiveSMS;
    }

    public boolean isUnderJalvivexGuarantee() {
        return isUnderJalvivexGuarantee == null ? false : isUnderJalvivexGuarantee;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getContactEmail() {
        return email == null ? "" : email;
    }

    public String getContactNumber() {
        return phone == null ? "" : phone;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public List<String> getWebsiteUrl() {
        // Like getCategories, a null list yields a new empty list and a stored list is returned as
        // is.
        return websiteUrl == null ? new ArrayList<String>() : websiteUrl;
    }

    public CompanyMeta getCompanyMeta() {
        return companyMeta;
    }

    public Review getFeaturedReview() {
        // Returns null when the company metadata is missing.
        return getCompanyMeta() == null ? null : getCompanyMeta().getFeaturedReview();
    }

    public Integer getLeadCount() {
        return leadCount == null ? 0 : leadCount;
    }

    public boolean isStatusDelisted() {
        // Putting the constant first, together with getStatus's empty default, keeps this false
        // for a null status.
        return "Delisted".equals(getStatus());
    }

    public boolean isStatusNormal() {
        // A null or empty status counts as normal; any other value, including "Delisted", does
        // not.
        return getStatus().isEmpty();
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getListingAddress() {
        // Returns the raw field, which may be null, unlike the other string getters.
        return address;
    }

    public ContactStatus getContactStatus() {
        return contactStatus;
    }

    @Deprecated
    public Review getTopReview() {
        return reviewMeta == null ? null : reviewMeta.getTopReview();
    }
}

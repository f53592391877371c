/*
 * Represents an account, either delivered by Gson from JSON or built locally, for example as a
 * guest through createGuest, and carries it across Android components as a Parcelable. The Parcel
 * constructor reads fields in the order writeToParcel writes them, which is not the declaration
 * order, so the two must change together. Most getters turn null into an empty string, false, -1
 * or a default tier, so callers get defaults instead of null. The nested SecureIntercom holds a
 * string map that getHash looks up by key.
 */
package com.jalvivex.jalvivex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class User implements Parcelable {
    /**
     * The guest role and guest name constants hold the same text, which createGuest also writes as
     * literals.
     */
    public static final String USER_ROLE_GUEST  = "Guest";
    public static final String PLATFORM_ANDROID = "Android";
    public static final String USER_NAME_GUEST  = "Guest";

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    @SerializedName("email")
    private String                      email;
    @SerializedName("id")
    private Integer                     id;
    @SerializedName("name")
    private String                      name;
    @SerializedName("images")
    private ImageHolder                 images;
    @SerializedName("lead")
    private Lead                        lead;
    @SerializedName("role")
    private String  role;
    @SerializedName("defaultCountry")
    private String                      defaultCountry;
    @SerializedName("isDefaultCountrySet")
    private Boolean isDefaultCountrySet;
    @SerializedName("language")
    private String                      defaultLanguage;
    @SerializedName("couponTier")
    private Integer                     couponTier;
    @SerializedName("intercom")
    private SecureIntercom              intercom;
    @SerializedName("isUserProfileComplete")
    private Boolean                     isUserProfileComplete;
    @SerializedName("userProfile")
    private UserProfiling userProfile;

    /**
     * Transient, so Gson neither reads nor writes it; only the constructors and createGuest set
     * it, yet it still travels through the parcel.
     */
    private transient String avatarUrl;

    /**
     * Default constructor, used for deserialisation using GSON.
     */
    public User() {
    }

    /**
     * Reads in writeToParcel's order, with a presence byte before each boxed int and 2 as the null
     * marker for each tri-state Boolean.
     */
    public User(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        email = in.readString();
        images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        lead = (Lead) in.readValue(Lead.class.getClassLoader());
        role = in.readString();
        defaultCountry = in.readString();
        byte tmpIsDefaultCountrySet = in.readByte();
        isDefaultCountrySet = tmpIsDefaultCountrySet == 2 ? null : tmpIsDefaultCountrySet != 0;
        defaultLanguage = in.readString();
        if (in.readByte() == 0) {
            couponTier = null;
        } else {
            couponTier = in.readInt();
        }
        intercom = (SecureIntercom) in.readValue(SecureIntercom.class.getClassLoader());
        // avatarUrl sits between intercom and isUserProfileComplete here and in writeToParcel;
        // moving it on one side only misaligns every later field.
        avatarUrl = in.readString();
        byte tmpIsUserProfileComplete = in.readByte();
        isUserProfileComplete =
                tmpIsUserProfileComplete == 2 ? null : tmpIsUserProfileComplete != 0;
        userProfile = (UserProfiling) in.readValue(UserProfiling.class.getClassLoader());
    }

    public User(Integer id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Builds a local guest with id -1 and an empty email and avatar. The country counts as set
     * only when a non-empty value is given: null or "" gives false, and "SG" gives true.
     */
    public static User createGuest(String country, String language) {
        User result = new User();
        result.id = -1;
        result.name = "Guest";
        result.avatarUrl = "";
        result.email = "";
        result.role = "Guest";
        result.defaultCountry = country;
        result.defaultLanguage = language;
        result.isDefaultCountrySet = (country != null && !country.isEmpty());

        return result;
    }

    public int getUID() {
        if (id == null) {
            return -1;
        }
        return id;
    }

    public String getUIDString() {
        // Gives "-1" for a missing id; an id of 42 gives "42".
        return String.valueOf(id == null ? -1 : id);
    }

    public Boolean isDefaultCountrySet() {
        if (isDefaultCountrySet == null) {
            return false;
        } else {
            return isDefaultCountrySet;
        }
    }

    public void setDefaultCountrySet(boolean defaultCountrySet) {
        isDefaultCountrySet = defaultCountrySet;
    }

    public String getDefaultCountry() {
        if (defaultCountry == null) {
            return "";
        }
        return defaultCountry;
    }

    public String getDefaultLanguage() {
        if (defaultLanguage == null) {
            return "";
        }
        return defaultLanguage;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getEmail() {
        if (email == null) {
            return "";
        }
        return email;
    }

    public int getCouponTier() {
        // A missing tier defaults to 1, not 0.
        if (couponTier == null) {
            return 1;
        }
        return couponTier;
    }

    public UserProfiling getUserProfile() {
        return userProfile;
    }

    public String getAvatarURL() {
        // An explicitly set avatar URL wins, even an empty one. Otherwise the logo image's
        // "Thumbnail" URL is used, and an empty string when there is no logo.
        if (avatarUrl != null) {
            return avatarUrl;
        }

        if (images == null || images.getLogoImage() == null) {
            return "";
        }

        return images.getLogoImage().getImageUrl("Thumbnail");
    }

    public Lead getLead() {
        return lead;
    }

    public String getRole() {
        if (role == null) {
            return "";
        }

        return role;
    }

    public SecureIntercom getSecureIntercom() {
        // Returns a new empty SecureIntercom when none is present, and its getHash then returns an
        // empty string for every key.
        if (intercom == null) {
            return new SecureIntercom();
        }

        return intercom;
    }

    public Boolean isUserProfileComplete() {
        if (isUserProfileComplete == null) {
            return false;
        }

        return isUserProfileComplete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor; the two must stay in step field by field.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(email);
        dest.writeValue(images);
        dest.writeValue(lead);
        dest.writeString(role);
        dest.writeString(defaultCountry);
        if (isDefaultCountrySet == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) ((isDefaultCountrySet) ? 1 : 0));
        }
        dest.writeString(defaultLanguage);
        if (couponTier == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(couponTier);
        }
        dest.writeValue(intercom);
        dest.writeString(avatarUrl);
        if (isUserProfileComplete == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) ((isUserProfileComplete) ? 1 : 0));
        }
        dest.writeValue(userProfile);
    }

    /**
     * Wraps a string-to-string map read from the JSON key "hash" and parcelled as a single map.
     */
    public static class SecureIntercom implements Parcelable {
        public static final Creator<SecureIntercom> CREATOR = new Creator<SecureIntercom>() {
            @Override
            public SecureIntercom createFromParcel(Parcel in) {
                return new SecureIntercom(in);
            }

            @Override
            public SecureIntercom[] newArray(int size) {
                return new SecureIntercom[size];
            }
        };
        @SerializedName("hash")
        private HashMap<String, String> hash;

        public SecureIntercom(Parcel in) {
            // Restores the map that writeToParcel writes with writeMap.
            hash = in.readHashMap(HashMap.class.getClassLoader());
        }

        public SecureIntercom() {
        }

        public String getHash(String intercomAPI) {
            // Returns an empty string both when there is no map and when the key is absent, so
            // callers cannot tell the two cases apart.
            if (hash == null) {
                return "";
            }

            String result = hash.get(intercomAPI);
            if (result == null) {
                return "";
            }

            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeMap(hash);
        }
    }
}

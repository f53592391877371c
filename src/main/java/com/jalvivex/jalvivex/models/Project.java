/*
 * Holds one design project as Gson maps it from JSON through the serialized names below, and turns
 * its raw fields into text for display. Most getters swap a missing value for a placeholder: an
 * empty string, "-", -1 or an empty list. The formatters that take a Context read string, array
 * and plural resources, and they pass API values through Config.translateApiValue to get localized
 * labels. The floor plan list is built from tagged gallery images by setFloorPlan. The whole
 * object can be handed between Android components as a Parcelable, written and read field by field
 * in a fixed order.
 */
package com.jalvivex.jalvivex.models;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.i18n.LocalizationUtil;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.WareUtil;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Project implements Parcelable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("description")
    private String description;

    @SerializedName("designFees")
    private int designFees;

    @SerializedName("currency")
    private String currency;

    @SerializedName("isNewProperty")
    private Boolean isNewProperty;

    @SerializedName("images")
    private ImageHolder images;

    @SerializedName("noOfBedrooms")
    private int noOfBedrooms;

    @SerializedName("otherWorks")
    private ArrayList<String> otherWorks;

    @SerializedName("type")
    private String propertyType;

    @SerializedName("price")
    private String price;

    @SerializedName("renovationPeriod")
    private int renovationPeriod;

    @SerializedName("size")
    private int size;

    @SerializedName("styles")
    private List<String> styles;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("yearOfCompletion")
    private String yearOfCompletion;

    @SerializedName("countries")
    private List<String> countries;

    @SerializedName("areaUnit")
    private String areaUnit;

    @SerializedName("resourceType")
    private String resourceType;

    @SerializedName("companyId")
    private Integer companyId;

    @SerializedName("company")
    private Company company;

    @SerializedName("designerId")
    private Integer designerId;

    /**
     * Has no serialized name of its own. It is filled by setFloorPlan from gallery images tagged
     * "floor plan", and it is carried through the parcel.
     */
    private List<Image> floorPlan;

    public Project() {
    }

    /**
     * Builds a project that knows only its id, which is enough for equals and hashCode because
     * both compare by id alone.
     */
    public Project(int projectId) {
        id = projectId;
    }

    /**
     * Returns the cover image's fit-center thumbnail URL, or an empty string when there is no
     * image holder or no cover image.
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
     * Uses the same lookup as the no-argument version, but asks the cover image for a URL sized to
     * the given width and height.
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

    /**
     * Yields -1 when there is no cover image, the same sentinel the id getters below use for a
     * missing value.
     */
    public int getCoverImageID() {
        if (images == null) {
            return -1;
        }

        Image image = images.getCoverImage();
        if (image == null) {
            return -1;
        }

        return image.getUID();
    }

    /**
     * Falls back to "sqm" when the API sent no unit. getSizeWithUnit passes this value to
     * LocalizationUtil to get the unit label.
     */
    public String getAreaUnit() {
        if (areaUnit == null) {
            return "sqm";
        }

        return areaUnit;
    }

    public Company getCompany() {
        return company;
    }

    /**
     * Maps a missing company id to -1 so the return type can stay a primitive int.
     */
    public int getCompanyID() {
        if (companyId == null) {
            return -1;
        }

        return companyId;
    }

    public String getCompanyName() {
        if (company == null) {
            return "";
        }

        return company.getName();
    }

    /**
     * A missing country list becomes a new empty list, so getPropertyType can test isEmpty before
     * reading the first entry.
     */
    public List<String> getCountries() {
        if (countries == null) {
            return new ArrayList<>();
        }

        return countries;
    }

    public int getDesignerID() {
        if (designerId == null) {
            return -1;
        }

        return designerId;
    }

    /**
     * Unlike the list getters that fall back to an empty list, this method and getGalleryImages
     * return null when no image holder is present.
     */
    public ArrayList<Image> getFeaturetteImages() {
        if (images == null) {
            return null;
        } else {
            return images.getFeaturetteImages();
        }
    }

    public ArrayList<Image> getGalleryImages() {
        if (images == null) {
            return null;
        } else {
            return images.getGalleryImages();
        }
    }

    /**
     * Returns an empty list until setFloorPlan has run or a parcel has restored the list.
     */
    public List<Image> getFloorPlan() {
        if (floorPlan == null) {
            return new ArrayList<>();
        }

        return floorPlan;
    }

    /**
     * Parses the price string as a float, and a missing price counts as 0.
     */
    public float getPrice() {
        if (price == null) {
            return 0f;
        }

        return Float.valueOf(price);
    }

    public String getDescription() {
        if (description == null) {
            return "";
        }
        return description;
    }

    /**
     * Returns "-" without a Context. A fee below 1 shows the inclusive message. Otherwise the fee
     * is grouped in thousands behind the currency symbol, so 25000 becomes the symbol followed by
     * "25,000".
     */
    public String getDesignFees(Context context) {
        if (context == null) {
            return "-";
        }

        if (designFees < 1) {
            return context.getString(R.string.MSG_PROJ_DETAILS_DESIGN_FEES_INCLUSIVE);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
            return WareUtil.getCurrencySymbol(currency) + decimalFormat.format(designFees);
        }
    }

    /**
     * Handles three states: null gives "-", true gives the new-property label and false gives the
     * resale label.
     */
    public String getIsNewOrResale(Context context) {
        if (isNewProperty == null || context == null) {
            return "-";
        } else if (isNewProperty) {
            return context.getString(R.string.MSG_PROJ_DETAILS_PROPERTY_PURCHASED_TYPE_NEW);
        } else {
            return context.getString(R.string.MSG_PROJ_DETAILS_PROPERTY_PURCHASED_TYPE_RESALE);
        }
    }

    /**
     * Counts below 1 become "-", and getProjectHtmlString checks for that value to leave out the
     * rooms part. Otherwise the count comes back as plain digits, so 3 becomes "3".
     */
    public String getNoOfBedrooms() {
        if (noOfBedrooms < 1) {
            return "-";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(noOfBedrooms).append("");
        return sb.toString();
    }

    /**
     * Returns the raw API type value, unlike getPropertyType, which may swap it for a
     * country-specific label.
     */
    public String getType() {
        if (propertyType == null) {
            return "";
        }

        return propertyType;
    }

    /**
     * Only the HDB apartment API value is remapped, and the first country entry decides the label.
     * "SG" gives the HDB label, "HK" gives the public housing label, and any other country or none
     * gives the generic apartment label. Every other type comes back unchanged, and so does every
     * type when the Context is null.
     */
    public String getPropertyType(Context context) {
        String type = propertyType == null ? "" : propertyType;

        if (context == null) {
            return type;
        }

        String apiValue = context.getString(R.string.discover_filter_house_type_api_value_hdb_apartment);
        if (type.equals(apiValue)) {
            if (!getCountries().isEmpty() && getCountries().get(0).equalsIgnoreCase("SG")) {
                return context.getString(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_HDB);
            } else if (!getCountries().isEmpty() && getCountries().get(0).equalsIgnoreCase("HK")) {
                return context.getString(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_PUBLIC_HOUSING);
            } else {
                return context.getString(R.string.MSG_PROJ_DETAILS_HOUSE_TYPE_APARTMENT);
            }
        } else {
            return type;
        }
    }

    public String getUrl() {
        if (url == null) {
            return "";
        }
        return url;
    }

    public String getYearOfCompletion() {
        if (yearOfCompletion == null) {
            return "-";
        }

        return yearOfCompletion;
    }

    /**
     * The project id, or -1 when it is absent. equals compares against this value.
     */
    public int getUID() {
        if (id == null) {
            return -1;
        }

        return id;
    }

    public String getTitle() {
        if (title == null) {
            return "";
        } else {
            return title;
        }
    }

    public String getResourceType() {
        if (resourceType == null) {
            return "";
        }

        return resourceType;
    }

    /**
     * Adds a space and the localized unit name to the formatted size. For example, size 1200 with
     * no unit gives "1,200" followed by the label for "sqm". A size of "-" or a null Context
     * returns the bare size text.
     */
    public String getSizeWithUnit(Context context) {
        String sizeStr = getSize();
        if (context == null || sizeStr.equals("-")) {
            return sizeStr;
        }

        return sizeStr + " " + LocalizationUtil.unitOfAreaFromApi(context, getAreaUnit());
    }

    /**
     * Sizes below 1 become "-", and larger sizes are grouped in thousands, so 1200 becomes
     * "1,200".
     */
    public String getSize() {
        if (size < 1) {
            return "-";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
            return "" + decimalFormat.format(size);
        }
    }

    /**
     * With no styles the result is the dash resource, or an empty string when there is no Context
     * to read that resource from.
     */
    public String getStyleString(Context context) {
        if (styles == null || styles.isEmpty()) {
            if (context != null) {
                return context.getString(R.string.dash_sign);
            } else {
                return "";
            }
        }

        int styleAmount = this.styles.size();

        // Both arrays go to Config.translateApiValue together with each style's API value to get
        // the text shown.
        String[] styleAPIValueArray = context.getResources().getStringArray(R.array.discover_filter_style_type_api_values);

        String[] styleLocalizedValueArray = context.getResources().getStringArray(R.array.style_api_values_to_local);


        StringBuilder builder = new StringBuilder("");

        // Null entries are skipped. Every other style is appended with a trailing ", " separator.
        for (int i = 0; i < styleAmount; i++) {
            String style = styles.get(i);

            if (style != null) {
                builder.append(
                        Config.translateApiValue(
                                styleAPIValueArray, styleLocalizedValueArray, style)).append(", ");
            }
        }

        // Cuts the last two characters to drop the separator after the final style, so two styles
        // give "x, y, " before the cut and "x, y" after it.
        return builder.substring(0, builder.length() - 2);
    }

    public List<String> getStyles() {
        return styles;
    }

    /**
     * Returns an empty string for a missing or zero price. A price with a decimal point, or with
     * fewer than four digits before it, is formatted as a float with two decimals. A longer whole
     * number goes through BigInteger with thousands grouping and no decimals. The currency symbol
     * is placed in the pattern's prefix.
     */
    public String getFormattedPrice() {
        if (price == null || Float.valueOf(price) == 0f) {
            return "";
        }

        boolean hasDecimal = false;
        int priceLength;
        // When there is a decimal point, priceLength counts only the digits in front of it.
        if (price.indexOf(".") != -1) {
            priceLength = price.indexOf(".");
            hasDecimal = true;
        } else {
            priceLength = price.length();
        }

        String currencyPrefix = WareUtil.getCurrencySymbol(currency);
        String formattedPrice;
        // Worked cases: "999" has length 3 and gives the symbol then "999.00". "1234.5" has a
        // decimal point and gives "1,234.50". "250000" has length 6 and no decimal point, so it
        // gives "250,000".
        if (hasDecimal || priceLength < 4) {
            DecimalFormat decimalFormat = new DecimalFormat(currencyPrefix + "###,###.00");
            formattedPrice = decimalFormat.format(Float.valueOf(price));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(currencyPrefix + "###,###,###");
            // BigInteger keeps every digit of a long whole price, which a float conversion could
            // round away.
            BigInteger bigInteger = new BigInteger(price);
            formattedPrice = decimalFormat.format(bigInteger);
        }

        return formattedPrice;
    }

    /**
     * A period of 0, or a missing Context or Resources, gives "-". Otherwise renovationPeriod both
     * picks the plural form and is the number placed into the weeks message.
     */
    public String getRenovationPeriod(Context context) {
        if (renovationPeriod == 0 || context == null) {
            return "-";
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return "-";
        }

        return resources.getQuantityString(
                R.plurals.MSG_PROJ_DETAILS_RENOVATION_DURATION_N_WEEKS, renovationPeriod, renovationPeriod);
    }

    public List<String> getOtherWorks() {
        if (otherWorks == null) {
            return new ArrayList<>();
        } else {
            return otherWorks;
        }
    }

    /**
     * Joins the formatted price, the localized house type and the style list with " &#xb7 "
     * separators. A separator is added only when some text already comes before it. The result is
     * parsed as HTML so the separator entity renders as a character.
     */
    public Spanned getOtherProjectHtmlString(Context context) {
        if (context == null) {
            return Html.fromHtml("");
        }

        String creatorMSG = getFormattedPrice();

        if (creatorMSG.isEmpty()) {
            creatorMSG = "";
        }

        // getPropertyType may already have replaced the HDB value with a label. Its result is then
        // passed through translateApiValue with the house type arrays.
        String houseType = getPropertyType(context);

        String[] api_design_house_types = context.getResources().getStringArray(R.array.discover_filter_house_type_api_values);
        String[] localized_design_house_types = context.getResources().getStringArray(R.array.discover_filter_house_type_to_local);


        if (!houseType.isEmpty()) {
            if (creatorMSG.length() > 0) {
                creatorMSG += " &#xb7 ";
            }
            creatorMSG = new StringBuilder()
                    .append(creatorMSG)
                    .append(Config.translateApiValue(
                            api_design_house_types, localized_design_house_types, houseType))
                    .toString();
        }

        String stylesString = getStyleString(context);
        // Requiring more than one character leaves out an empty or one-character result, such as
        // the placeholder for a project with no styles.
        if (stylesString.length() > 1) {
            if (creatorMSG.length() > 0) {
                creatorMSG += " &#xb7 ";
            }
            creatorMSG = creatorMSG + stylesString;
        }

        return Html.fromHtml(creatorMSG);
    }

    /**
     * Builds a summary line that starts with the title, then adds the house type, the bedroom
     * count followed by the rooms label, and the size with its unit, each part joined by " &#xb7
     * ". Parts that are empty or "-" are left out. For example, a title with 3 bedrooms and size
     * 1200 gives the title, "3" plus the rooms label, and "1,200" plus the unit label.
     */
    public Spanned getProjectHtmlString(Context context) {
        if (context == null) {
            return Html.fromHtml("");
        }

        String roomSingular = context.getString(R.string.MSG_PROJ_DETAILS_ROOMS);
        String projectHTMLString = title;
        String houseType = getPropertyType(context);

        String[] api_design_house_types = context.getResources().getStringArray(R.array.discover_filter_house_type_api_values);
        String[] localized_design_house_types = context.getResources().getStringArray(R.array.discover_filter_house_type_to_local);


        if (!houseType.isEmpty()) {
            projectHTMLString = new StringBuilder()
                    .append(projectHTMLString)
                    .append(" &#xb7 ")
                    .append(Config.translateApiValue(
                            api_design_house_types, localized_design_house_types, houseType))
                    .toString();
        }

        String noOfBedroomsString = getNoOfBedrooms();
        if (!noOfBedroomsString.equals("-")) {
            projectHTMLString += " &#xb7 " + noOfBedroomsString + " " + roomSingular;
        }

        String sizeWithUnit = getSizeWithUnit(context);
        if (!sizeWithUnit.equals("-")) {
            projectHTMLString = projectHTMLString + " &#xb7 " + sizeWithUnit;
        }

        Spanned htmlString = Html.fromHtml(projectHTMLString);
        return htmlString;
    }

    /**
     * Scans only the gallery images and keeps those whose hasTag accepts the tag, in gallery
     * order. The result is a new list, empty when there are no images.
     */
    public List<Image> getImagesWithTag(String tag) {
        List<Image> results = new ArrayList<>();
        if (images != null && images.getGalleryImages() != null) {
            ArrayList<Image> galleryImages = images.getGalleryImages();
            int size = galleryImages.size();

            for (int i = 0; i < size; i++) {
                Image image = galleryImages.get(i);
                if (image.hasTag(tag)) {
                    results.add(image);
                }
            }
        }

        return results;
    }

    /**
     * Equality rests on the id alone, and a project without an id returns false for any object.
     * hashCode gives such a project 0.
     */
    @Override
    public boolean equals(Object object) {
        if (id == null) {
            return false;
        }

        if (object instanceof Project) {
            Project project = (Project) object;
            return id.equals(project.getUID());
        }

        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Copies the gallery images tagged "floor plan" into floorPlan, so it has effect only once
     * images has been loaded.
     */
    public void setFloorPlan() {
        floorPlan = getImagesWithTag("floor plan");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one side must
     * be mirrored in the other, or later fields will be read from the wrong bytes. Each nullable
     * id and list is preceded by a presence byte, where 0 means null.
     */
    public Project(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        description = in.readString();
        designFees = in.readInt();
        currency = in.readString();
        // 0x02 marks null, 0x01 true and 0x00 false, matching writeToParcel.
        byte isNewPropertyVal = in.readByte();
        isNewProperty = isNewPropertyVal == 0x02 ? null : isNewPropertyVal != 0x00;
        // The image holder and the company are written with writeValue, which records their type,
        // and are read back using their own class loaders.
        images = (ImageHolder) in.readValue(ImageHolder.class.getClassLoader());
        noOfBedrooms = in.readInt();
        if (in.readByte() == 0x01) {
            otherWorks = new ArrayList<String>();
            in.readList(otherWorks, String.class.getClassLoader());
        } else {
            otherWorks = null;
        }
        propertyType = in.readString();
        price = in.readString();
        renovationPeriod = in.readInt();
        size = in.readInt();
        if (in.readByte() == 0x01) {
            styles = new ArrayList<String>();
            in.readList(styles, String.class.getClassLoader());
        } else {
            styles = null;
        }
        title = in.readString();
        url = in.readString();
        yearOfCompletion = in.readString();
        if (in.readByte() == 0x01) {
            countries = new ArrayList<String>();
            in.readList(countries, String.class.getClassLoader());
        } else {
            countries = null;
        }
        areaUnit = in.readString();
        resourceType = in.readString();
        if (in.readByte() == 0) {
            companyId = null;
        } else {
            companyId = in.readInt();
        }
        company = (Company) in.readValue(Company.class.getClassLoader());
        if (in.readByte() == 0) {
            designerId = null;
        } else {
            designerId = in.readInt();
        }
        if (in.readByte() == 0x01) {
            floorPlan = new ArrayList<Image>();
            in.readList(floorPlan, Image.class.getClassLoader());
        } else {
            floorPlan = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. Each wrapped Integer id and each list gets a
     * presence byte of 0x00 or 0x01 before its value. The Boolean uses a third value, 0x02, for
     * null, so all three of its states survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        dest.writeString(description);
        dest.writeInt(designFees);
        dest.writeString(currency);
        if (isNewProperty == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isNewProperty ? 0x01 : 0x00));
        }
        dest.writeValue(images);
        dest.writeInt(noOfBedrooms);
        if (otherWorks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(otherWorks);
        }
        dest.writeString(propertyType);
        dest.writeString(price);
        dest.writeInt(renovationPeriod);
        dest.writeInt(size);
        if (styles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(styles);
        }
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(yearOfCompletion);
        if (countries == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(countries);
        }
        dest.writeString(areaUnit);
        dest.writeString(resourceType);
        if (companyId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(companyId);
        }
        dest.writeValue(company);
        if (designerId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(designerId);
        }
        if (floorPlan == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(floorPlan);
        }
    }

    /**
     * Android uses this Creator to rebuild a project, or an array of projects, from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Project> CREATOR = new Parcelable.Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel in) {
            return new Project(in);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };
}

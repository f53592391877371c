/*
 * Represents one option in a refine list: its display text, the value sent to the API, a kind
 * constant, and flags for disabled and selected. Only the selected flag can change after
 * construction, through toggleIsSelected or setIsSelected.
 */
package com.jalvivex.jalvivex.models;

public class RefineItem {

    /**
     * These constants name the kinds of option, and isCategoryType, isCountryType and isSortType
     * compare the type field against them.
     */
    public static final int REFINE_CATEGORY_TYPE = 1;
    public static final int REFINE_COUNTRY_TYPE = 2;
    public static final int REFINE_SORT_TYPE = 3;

    private int type;
    private String text;
    private String apiValue;
    private boolean isDisabled = false;
    private boolean isSelected = false;

    public RefineItem() {
    }

    /**
     * The four-argument form leaves the item enabled, because isDisabled starts as false.
     */
    public RefineItem(int type, String text, boolean selected, String apiValue) {
        this.type = type;
        this.text = text;
        isSelected = selected;
        this.apiValue = apiValue;
    }

    public RefineItem(int type, String text, boolean selected, String apiValue, boolean isDisabled) {
        this.type = type;
        this.text = text;
        isSelected = selected;
        this.apiValue = apiValue;
        this.isDisabled = isDisabled;
    }

    /**
     * A null API value comes back as an empty string, and getText does the same for null text.
     */
    public String getApiValue() {
        if (apiValue == null) {
            return "";
        }
        return apiValue;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public boolean isCategoryType() {
        return (type == REFINE_CATEGORY_TYPE);
    }

    public boolean isCountryType() {
        return (type == REFINE_COUNTRY_TYPE);
    }

    public boolean isSortType() {
        return (type == REFINE_SORT_TYPE);
    }

    /**
     * Flips the current selection. setIsSelected sets it to a given value instead.
     */
    public void toggleIsSelected() {
        isSelected = !isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

/*
 * Turns prices and currency or country codes into display text and pulls numeric ids out of
 * colon-separated resource URIs. Country codes map to currency codes, currency codes map to
 * symbols, and the formatting methods put that symbol in front of a grouped number. The price
 * formatters return an empty string for a missing symbol, the INVALID_PRICE sentinel or a zero
 * amount, so callers can hide the price field when they get empty text.
 */
package com.jalvivex.jalvivex.app.utils;

import java.text.DecimalFormat;

public class WareUtil {
    public static final String DEFAULT_CURRENCY = "$";
    public static final String DEFAULT_CURRENCY_CODE = "SGD";
    /**
     * Sentinel matched by exact float equality in the formatters; other negative prices are still
     * formatted.
     */
    public static final float INVALID_PRICE = -100000000;

    public static final String ARTICLE = "Article";
    public static final String PROJECT = "Project";
    public static final String BANNER = "Banner";
    public static final String VIDEO = "Video";
    public static final String USER_UPLOAD = "UserUpload";
    public static final int LIST_LIMIT = 3;

    public static final int DISCOVER_PROJECT = 10;
    public static final int DISCOVER_ARTICLE_BANNER = 11;
    public static final int DISCOVER_UNPUBLISHED = 12;
    public static final int DISCOVER_VIDEO = 13;

    public static String getCurrencySymbol(String currencyCode) {
        if (currencyCode == null) {
            return DEFAULT_CURRENCY;
        }

        if (currencyCode.equals("SGD")) {
            // U+2060 word joiner keeps S and $ together, and U+00A0 no-break space keeps the
            // symbol on the same line as the amount.
            return "S\u2060$\u00A0";
        } else if (currencyCode.equals("MYR")) {
            return "RM\u00A0";
        } else if (currencyCode.equals("HKD")) {
            return "HKD\u00A0";
        }

        // Unknown codes, as well as null, fall back to a bare "$".
        return DEFAULT_CURRENCY;
    }

    public static String getCurrencySymbolForCountry(String countryCode) {
        if (countryCode == null) {
            return WareUtil.getCurrencySymbol(DEFAULT_CURRENCY_CODE);
        }
        // Only MY and HK get their own currencies; SG and any other country use the SGD symbol.
        switch (countryCode) {
            case "MY":
                return WareUtil.getCurrencySymbol("MYR");
            case "HK":
                return WareUtil.getCurrencySymbol("HKD");
            case "SG":
            default:
                return WareUtil.getCurrencySymbol(DEFAULT_CURRENCY_CODE);
        }
    }

    public static String getDiscountedFormattedPrice(
            float price,
            String currencySymbol,
            int discountPercentage) {

        if (price == INVALID_PRICE || currencySymbol == null) {
            return "";
        }

        // For example price 200 with discount 25 gives 0.75 × 200 = 150, shown as "S$ 150" with
        // the SGD symbol; a discount of 100 gives 0 and therefore an empty string.
        float totalPrice = (100.0f - discountPercentage) * 0.01f * price;

        if (totalPrice == 0) {
            return "";
        }

        // The symbol becomes the literal prefix of the pattern; "###,##0" groups thousands and
        // rounds to whole units with DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat(currencySymbol + "###,##0");

        return decimalFormat.format(totalPrice);
    }

    public static String getFormattedDecimalPrice(
            float price,
            String currencySymbol) {

        if (price == INVALID_PRICE || currencySymbol == null) {
            return "";
        }

        if (price == 0) {
            return "";
        }

        // Keeps two decimal places, so 1234.5 becomes 1,234.50 after the symbol.
        DecimalFormat decimalFormat = new DecimalFormat(currencySymbol + "###,##0.00");

        return decimalFormat.format(price);
    }

    public static String getFormattedPrice(float price, String currencySymbol) {

        if (price == INVALID_PRICE || currencySymbol == null) {
            return "";
        }

        if (price == 0) {
            return "";
        }

        // Same whole-number pattern as the discounted price, applied to the price as given.
        DecimalFormat decimalFormat = new DecimalFormat(currencySymbol + "###,##0");

        return decimalFormat.format(price);
    }

    /**
     * Splits the resource URI into its parts.
     *
     * @param resourceUri the resource URI, with parts separated by ':'.
     * @return the parts of the URI, or null if the URI is null.
     */
    public static String[] getResourceArray(String resourceUri) {

        if (resourceUri == null) {

            return null;
        }

        // String.split drops trailing empty parts, so "Article:42:" gives two parts, not three.
        return resourceUri.split(":");
    }

    /**
     * Gets the id of the resource.
     *
     * @param resourceUri the resource URI, with parts separated by ':'.
     * @return the id, or -1 if the URI has no id part.
     */
    public static int getResourceId(String resourceUri) {

        if (resourceUri == null) {

            return -1;
        }

        // For example "Article:42" and "Article:42:x" both give 42, while "42" or a URI with four
        // parts gives -1.
        String[] parts = resourceUri.split(":");
        int rawIdIndex;

        if (parts.length == 2) {

            rawIdIndex = 1;

        } else if (parts.length == 3) {

            rawIdIndex = 1;

        } else {

            return -1;
        }

        // A non-numeric id part makes Integer.parseInt throw NumberFormatException, which is not
        // caught here.
        return Integer.parseInt(parts[rawIdIndex]);
    }

}

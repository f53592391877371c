/*
 * Maps a country code to the strings and array resources for that market. HK and MY have their own
 * category and region arrays, while SG and any other code fall back to the SG arrays. The area
 * unit is chosen either from the country (square feet for HK and MY, square metres otherwise) or
 * from the unit value the API sends. Each method switches on its String argument, so passing null
 * throws NullPointerException instead of reaching the default.
 */
package com.jalvivex.jalvivex.app.i18n;

import android.content.Context;

import com.jalvivex.jalvivex.R;

/**
 * Utilities for region-specific resources and strings.
 */

public class LocalizationUtil {

    /**
     * HK and MY get square feet; SG and any unrecognized code get square metres, so "GB" returns
     * the square-metre string.
     */
    public static String unitOfArea(Context context, String countryCode) {
        switch (countryCode) {
            case "HK":
            case "MY":
                return context.getString(R.string.unit_square_foot);
            case "SG":
            default:
                return context.getString(R.string.meter_squared_unit);
        }
    }

    /**
     * Translates the API values sqm and sqft into display strings. Matching is exact and
     * case-sensitive, so "SQM" falls through to the default.
     */
    public static String unitOfAreaFromApi(Context context, String unit) {
        switch (unit) {
            case API_VALUE_SQUARE_METER:
                return context.getString(R.string.meter_squared_unit);
            case API_VALUE_SQUARE_FOOT:
                return context.getString(R.string.unit_square_foot);
            default:
                // In case we receive a unit we have not seen before.
                return context.getString(R.string.meter_squared_unit);
        }
    }

    /**
     * Returns the article category display array. articleCategoryApiValuesResource maps each code
     * the same way, so calling both with one code selects the same country's pair of arrays.
     */
    public static int articleCategoryResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.article_categories_hk;
            case "MY":
                return R.array.article_categories_my;
            case "SG":
                return R.array.article_categories_sg;
            default:
                return R.array.article_categories_sg;
        }
    }

    /**
     * Unknown codes resolve to the SG array, just as in articleCategoryResource.
     */
    public static int articleCategoryApiValuesResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.article_categories_api_hk;
            case "MY":
                return R.array.article_categories_api_my;
            case "SG":
                return R.array.article_categories_api_sg;
            default:
                return R.array.article_categories_api_sg;
        }
    }

    /**
     * Region display values per country; codes other than HK and MY resolve to the SG array.
     */
    public static int professionalRefineRegionResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.professionals__refine_region_values_hk;
            case "MY":
                return R.array.professionals__refine_region_values_my;
            case "SG":
                return R.array.professionals__refine_region_values_sg;
            default:
                return R.array.professionals__refine_region_values_sg;
        }
    }

    /**
     * Chooses the country the same way as professionalRefineRegionResource, so one code selects
     * matching region arrays from both.
     */
    public static int professionalRefineRegionApiValuesResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.professionals__refine_region_api_values_hk;
            case "MY":
                return R.array.professionals__refine_region_api_values_my;
            case "SG":
                return R.array.professionals__refine_region_api_values_sg;
            default:
                return R.array.professionals__refine_region_api_values_sg;
        }
    }

    /**
     * Category display values per country, with SG as the fallback for unrecognized codes.
     */
    public static int professionalRefineCategoryResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.professionals__refine_category_values_hk;
            case "MY":
                return R.array.professionals__refine_category_values_my;
            case "SG":
                return R.array.professionals__refine_category_values_sg;
            default:
                return R.array.professionals__refine_category_values_sg;
        }
    }

    /**
     * Chooses the country the same way as professionalRefineCategoryResource.
     */
    public static int professionalRefineCategoryApiValuesResource(String countryCode) {
        switch (countryCode) {
            case "HK":
                return R.array.professionals__refine_category_api_values_hk;
            case "MY":
                return R.array.professionals__refine_category_api_values_my;
            case "SG":
                return R.array.professionals__refine_category_api_values_sg;
            default:
                return R.array.professionals__refine_category_api_values_sg;
        }
    }

    /**
     * These are compile-time constants, which is what lets them serve as case labels in
     * unitOfAreaFromApi.
     */
    public static final String API_VALUE_SQUARE_METER = "sqm";
    public static final String API_VALUE_SQUARE_FOOT = "sqft";
}

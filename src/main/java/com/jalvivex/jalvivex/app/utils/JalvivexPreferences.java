/*
 * Keeps the app's shared constants (intent extra keys, activity request and result codes, role and
 * tab indices) and a static session store over the one private SharedPreferences file named by
 * PREF_USER. load must run first to capture the application context in sAppContext. Until then
 * most getters return fixed defaults and most setters do nothing, while canUsePro and
 * versionInitialised read the context with no such check. Setters open an editor, put values and
 * call apply, so reads see new values at once while the disk write happens in the background.
 * Recent searches and style photo ids are kept as single underscore-joined strings and split back
 * into lists on read, and clearDetails empties the whole file.
 */
package com.jalvivex.jalvivex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.models.UserProfilingStylePhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static-only holder: the private constructor blocks instances, and all state sits in the static
 * sAppContext plus the preferences file it opens.
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess"})
public class JalvivexPreferences {
    public static final String ALL = "All";

    /*
    Intent Request Codes - ForResult
     */
    public static final int INTENT_REQUEST_CODE_INVALID = -9999999;//For any random undefined one
    // Request codes are matched against requestCode in onActivityResult, so each value in this
    // group must stay distinct; the set jumps from 9 to 18.
    public static final int INTENT_REQUEST_CODE_PERMISSIONS = 1;
    public static final int INTENT_REQUEST_CODE_CAMERA_ACTIVITY =2;
    public static final int INTENT_REQUEST_CODE_GALLERY_ACTIVITY=3;
    public static final int INTENT_REQUEST_CODE_ADDTOBOARD = 4;
    public static final int INTENT_REQUEST_CODE_FILTER = 5;
    public static final int INTENT_REQUEST_CODE_REFINE = 6;
    public static final int INTENT_REQUEST_CODE_SEARCH = 7;
    public static final int INTENT_REQUEST_CODE_BOARD_CHANGES = 8;
    public static final int INTENT_REQUEST_CODE_CONTACT_NUMBER = 9;
    public static final int INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO = 18;
    public static final int INTENT_REQUEST_CODE_UPLOAD_PHOTO = 19;
    public static final int INTENT_REQUEST_CODE_PIN_CHANGES = 20;
    public static final int INTENT_REQUEST_CODE_ARTICLE_CHANGES = 21;
    public static final int INTENT_REQUEST_CODE_USER_CHANGES = 22;

    /*
    Intent Result Codes - onActivityResult
     */
    public static final int INTENT_RESULT_CODE_ADDTOBOARD = 1;
    // Result codes start at 1, above the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so a
    // receiver can tell them apart from those. They reuse the numbers of the request codes, which
    // is harmless because the two are compared against different parameters.
    public static final int INTENT_RESULT_CODE_FILTER = 2;
    public static final int INTENT_RESULT_CODE_REFINE = 3;
    public static final int INTENT_RESULT_CODE_SEARCH = 4;
    public static final int INTENT_RESULT_CODE_BOARD_CHANGED = 5;
    public static final int INTENT_RESULT_CODE_BOARD_DELETED = 6;
    public static final int INTENT_RESULT_CODE_FROM_SAVE_BUTTON = 7;
    public static final int INTENT_RESULT_CODE_CONTACT_NUMBER = 8;
    public static final int INTENT_RESULT_CODE_COUNTRY_CODE = 9;
    public static final int INTENT_RESULT_CODE_PHOTO_UPLOADED = 10;

    public static final String INTENT_WHICH_ACTIVITY = "intent_which_activity";
    public static final String INTENT_ACTION_INTERNAL = "intent_action_internal";

    // These int values are meant to be passed under an extra key and switched on by the receiving
    // screen, so changing a number breaks any caller and receiver that disagree.
    public static final int INTENT_HELP_ACTIVITY__COUPON_REDEEM_TandC = 2;
    public static final int INTENT_HELP_ACTIVITY__COUPON_REDEEM = 1;

    public static final int INTENT_IMAGEEXPAND_ACTIVITY__PROJECT = 1;
    public static final int INTENT_IMAGEEXPAND_ACITVITY__FLOORPLAN = 3;
    public static final int INTENT_IMAGEEXPAND_ACITVITY__ARTICLE = 4;

    public static final String INTENT_IMAGES_LIST  = "intent_images_list";
    public static final String INTENT_IMAGE_URL = "intent_image_url";
    public static final String INTENT_IMAGE_ID = "intent_image_id";
    public static final String INTENT_IMAGE_NUMBER = "intent_image_number";

    public static final String INTENT_BOARD_PIN_ITEM_SELECTED = "com.jalvivex.Jalvivex.app.more.myboards.intent_board_pin_item_selected";
    public static final String INTENT_BOARD_ID = "intent_board_id";
    public static final String INTENT_BOARD = "intent_board";
    public static final String INTENT_BOARD_IS_DEFAULT = "intent_board_is_default";
    public static final String INTENT_BOARD_NAME = "intent_board_name";
    public static final String INTENT_BOARD_PINS_IDS_ADDED_LIST = "intent_board_images_added_list";
    public static final String INTENT_BOARD_PINS_IDS_DELETED_LIST = "intent_board_images_deleted_list";

    public static final String INTENT_STORE_ID = "intent_store_id";
    public static final String INTENT_STORE_NAME = "intent_store_name";
    public static final String INTENT_STORE_LOCATION_NAME = "intent_store_location_name";
    public static final String INTENT_STORE_EMAIL = "intent_store_email";

    public static final String INTENT_WEB_URL = "intent_web_url";
    public static final String INTENT_WEB_TITLE = "intent_web_title";

    public static final int CONTACT_JALVIVEX_ID = 151;
    public static final String INTENT_PROJECT_ID = "intent_project_id";
    public static final String INTENT_PROJECT_NAME = "intent_project_name";
    public static final String INTENT_WARE_ID = "intent_ware_id";
    public static final String INTENT_WARE_NAME = "intent_ware_name";
    public static final String INTENT_WARE_COUNT_STRING = "intent_ware_count_string";
    public static final String INTENT_WARE_FORMATTED_PRICE = "intent_ware_formatted_price";
    public static final String INTENT_WARE_TYPE = "intent_ware_type";
    public static final String INTENT_COUNTRY_CODE = "intent_country_code";

    public static final String INTENT_FILTER_BUNDLE = "intent_filter_bundle";
    public static final String INTENT_FILTER_STYLE = "intent_filter_style";
    public static final String INTENT_FILTER_COUNTRY_CODE = "intent_filter_region_code";
    public static final String INTENT_FILTER_FROM_FRAGMENT = "intent_discover_filter";

    public static final String INTENT_REFINE_CATEGORY_TEXTS = "intent_refine_category_texts";
    public static final String INTENT_REFINE_CATEGORY_API_VALUES = "intent_refine_category_api_values";
    public static final String INTENT_REFINE_CATEGORY_API_VALUES_SELECTED = "intent_refine_category_api_value_selected";
    public static final String INTENT_REFINE_SORT_TEXTS = "intent_refine_sort_texts";
    public static final String INTENT_REFINE_SORT_API_VALUES = "intent_refine_sort_api_values";
    public static final String INTENT_REFINE_SORT_API_VALUE_SELECTED = "intent_refine_sort_api_value_selected";
    public static final String INTENT_REFINE_COUNTRY_TEXTS = "intent_refine_region_texts";
    public static final String INTENT_REFINE_COUNTRY_API_VALUES = "intent_refine_region_api_values";
    public static final String INTENT_REFINE_COUNTRY_API_VALUES_SELECTED = "intent_refine_region_api_value_selected";

    public static final String INTENT_IS_REFERRED = "intent_is_referred";

    public static final String INTENT_PROMOTION_NAME = "intent_promotion_name";

    public static final String INTENT_PROFESSIONAL_IN_CHILD = "intent_professional_in_child";
    public static final String INTENT_PROFESSIONAL_CATEGORY_HEADER = "intent_professional_category_header";
    public static final String INTENT_PROFESSIONAL_CATEGORY_CHILD = "intent_professional_category_child";

    public static final String INTENT_OVERLAY_TITLE = "intent_overlay_title";
    public static final String INTENT_OVERLAY_LIST_ITEM = "intent_list_item";

    public static final String INTENT_SEARCH = "intent_search";

    public static final String INTENT_FROM_COMPANY = "intent_from_company";
    public static final String INTENT_COMPANY_ID = "intent_company_id";
    public static final String INTENT_COMPANY_NAME = "intent_company_name";
    public static final String INTENT_COMPANY_EMAIL = "intent_company_email";

    public static final String INTENT_CURRENCY_SYMBOL = "intent_currency_symbol";
    public static final String INTENT_CURRENCY_CODE = "intent_currency_code";

    public static final String INTENT_DISCOUNT = "intent_discount";
    public static final String INTENT_REBATE = "intent_rebate";
    public static final String INTENT_REFERRAL_LINK = "intent_referral_link";
    public static final String INTENT_CAMPAIGN_TITLE = "intent_campaign_title";
    public static final String INTENT_CAMPAIGN_DESCRIPTION = "intent_campaign_description";
    public static final String INTENT_CAMPAIGN_TOC_URL = "intent_campaign_terms_conditions_url";
    public static final String INTENT_CAMPAIGN_BANNER_URL = "intent_campaign_banner_url";
    public static final String INTENT_CAMPAIGN_PARAMETERS_MAP = "intent_campaign_parameters_map";
    public static final String INTENT_DEFAULT_EMAIL_MSG = "intent_default_email_msg";
    public static final String INTENT_DESIGNER = "intent_designer";
    public static final String INTENT_DESIGNERS_COUNT = "intent_designers_count";

    public static final String INTENT_EMAIL = "intent_email";
    public static final String INTENT_CONTACT_NUMBER = "intent_contact_number";
    public static final String INTENT_FULL_CONTACT_NUMBER = "intent_full_contact_number";
    public static final String INTENT_HINT = "intent_hint";

    public static final String INTENT_DEEPLINK_CLASSNAME = "intent_deeplink_classname";
    public static final String INTENT_DEEPLINK_PATH_BRANCH = "intent_deeplink_path_branch";
    public static final String INTENT_DEEPLINK_PATH_GUEST = "intent_deeplink_path_guest";

    // The -1 sentinel returned by getUserID and getUserCurrentLeadID when there is no context or
    // no stored value; getReferrerUser uses the same -1 as its "no referrer" marker.
    public static final int INVALID_UID = -1;

    /*
    SharedPreferences keys
     */
    public static final String PREF_USER = "user";
    // Every key below lives in the single file named by PREF_USER, so clearDetails wipes all of
    // them at once, including tutorial flags, recent searches and the version flag.
    private static final String PREF_USER_ID = "user_id";
    private static final String PREF_USER_FULL_NAME = "user_full_name";
    private static final String PREF_USER_AVATAR_URL = "user_avatar_url";
    private static final String PREF_USER_EMAIL = "user_email";
    private static final String PREF_USER_ROLE = "user_role";
    private static final String PREF_USER_TOKEN = "user_token";
    private static final String PREF_USER_REFRESH_TOKEN = "user_refresh_token";
    private static final String PREF_USER_TOKEN_EXPIRY = "user_token_expiry";
    private static final String PREF_USER_FACEBOOK_TOKEN = "user_facebook_token";
    private static final String PREF_USER_DEVICE_TOKEN = "user_device_token";
    private static final String PREF_USER_EXECUTED_DISCOVER = "user_executed_discover";
    private static final String PREF_USER_LEAD_ID = "user_lead_id";
    private static final String PREF_USER_DEFAULT_COUNTRY = "user_default_region";
    private static final String PREF_USER_DEFAULT_LANGUAGE = "user_default_language";
    private static final String PREF_USER_IS_DEFAULT_COUNTRY_SET = "user_is_default_region_set";
    private static final String PREF_USER_IS_FILTERING_BY_COUNTRY = "user_is_filtering_by_region";
    private static final String PREF_USER_IS_PROFILE_COMPLETE = "user_is_profile_complete";
    private static final String PREF_USER_COUPON_TIER = "user_coupon_tier";
    private static final String PREF_USER_SECURE_INTERCOM_HASH = "user_secure_intercom";
    private static final String PREF_USER_UNREAD_NOTIFICATION_COUNT = "user_unread_notification_count";
    private static final String PREF_USER_REFERRER_ID = "user_referrer_id";
    private static final String PREF_USER_REFERRER_NAME = "user_referrer_name";
    private static final String PREF_USER_REFERRER_AVATAR = "user_referrer_avatar";
    private static final String PREF_USER_PROFILE_PROPERTY_TYPE = "user_prof_property_type";
    private static final String PREF_USER_PROFILE_RENOVATION_PLAN = "user_prof_reno_plan";
    private static final String PREF_USER_PROFILE_KEYS_COLLECTED = "user_prof_keys_collected";
    private static final String PREF_USER_PROFILE_KC_START = "user_prof_kc_start";
    private static final String PREF_USER_PROFILE_KC_END = "user_prof_kc_end";
    private static final String PREF_USER_PROFILE_PROPERTY_STATUS = "user_prof_property_status";
    private static final String PREF_USER_PROFILE_STYLE_PHOTOS = "user_prof_style_photos";
    private static final String PREF_USER_REJO_CAPTION_PROMPT = "user_rejo_caption_prompt";
    private static final String PREF_USER_REJO_CLICKED_GET_STARTED = "user_rejo_clicked_get_started";
    private static final String PREF_USER_REJO_EDIT_SPECS_ONE_TIME = "user_rejo_edit_specs_one_time";
    private static final String PREF_USER_REJO_GET_STARTED_1 = "user_rejo_get_started_1";
    private static final String PREF_USER_REJO_GET_STARTED_2 = "user_rejo_get_started_2";
    private static final String PREF_USER_REJO_GET_STARTED_3 = "user_rejo_get_started_3";
    private static final String PREF_USER_REJO_MY_JALVIVEX_PROMPT = "user_rejo_my_jalvivex_prompt";
    private static final String PREF_USER_REJO_RFQ_PROMPT = "user_rejo_rfq_prompt";
    // These three keys lack the user_ prefix but share the same file as the rest, so they are also
    // removed by clearDetails.
    private static final String RFQ_BOUNCE = "rfq_bounce";
    private static final String IS_SUGGESTED_COMPANY = "is_suggested_company";
    private static final String EXPERIMENT_VARIANT = "experiment_variant";

    //region Recent Searches
    public static final String PREF_USER_PRODUCT_RECENT_SEARCHES = "user_product_recent_searches";
    // Holds up to five professional search terms joined by underscores, newest first;
    // addRecentProfessionalSearch writes it and getRecentProfessionalSearches splits it.
    private static final String PREF_USER_PROFESSIONAL_RECENT_SEARCHES = "user_professional_recent_searches";
    private static final String PREF_USER_PRO_SELECTED = "user_pro_selected";

    //region Roles
    public static final int USER = 0;
    // The role ints index into ROLES: USER 0 gives "user", PRO 1 gives "professional", SUPERUSER 2
    // gives "superuser".
    public static final int PRO = 1;
    public static final int SUPERUSER = 2;
    // canUsePro compares the stored role string against ROLES[1] and ROLES[2], so reordering or
    // renaming entries changes who passes that check.
    public static final String[] ROLES = {"user", "professional", "superuser"};

    /*
    Bottom Navigation bar
     */
    public final static int HOME_FRAGMENT = 0;
    // Consecutive positions 0 to 4, HOME first and MORE last; reordering them changes which
    // position each constant selects.
    public final static int PROJECTS_FRAGMENT = 1;
    public final static int ARTICLES_FRAGMENT = 2;
    public final static int MYQANVAST_FRAGMENT = 3;
    public final static int MORE_FRAGMENT = 4;

    /*
     A stored HK region is reported as the default country code (SG).
    */
    @NonNull
    public static String getUserDefaultCountryCode() {
        // Without a loaded context there is nothing to read, so the @NonNull contract is kept by
        // returning "" rather than null.
        if(sAppContext ==null){
            return "";
        }

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);

        // The match ignores case, so a stored "hk" or "HK" both come back as "SG". Any other
        // value, for example "MY", is returned as stored, and a missing key yields "".
        if(prefs.getString(PREF_USER_DEFAULT_COUNTRY,"").equalsIgnoreCase("HK")){
            return DEFAULT_COUNTRY_CODE;
        } else {
            return prefs.getString(PREF_USER_DEFAULT_COUNTRY,"");
        }
    }

    // Because it goes through getUserDefaultCountryCode, a stored "HK" is reported as "SG" and
    // gives true, while no context or no stored code gives "" and so false.
    public static boolean shouldShowJalvivexGuaranteeWarning() {

        return shouldShowJalvivexGuaranteeWarning(getUserDefaultCountryCode());
    }

    // True only for "SG" or "MY" in any letter case, e.g. "my" gives true and "HK" gives false. A
    // null argument throws NullPointerException at the first equalsIgnoreCase.
    public static boolean shouldShowJalvivexGuaranteeWarning(String countryCode) {

        if (countryCode.equalsIgnoreCase("SG")
                || countryCode.equalsIgnoreCase("MY")) {
            return true;
        }
        return false;
    }

    // The fallback is used only when the stored code is empty. A stored "HK" still returns "SG",
    // not defaultReturnValue, because the HK mapping happens first.
    public static String getUserDefaultCountryCode(String defaultReturnValue) {
        String userCountryCode = getUserDefaultCountryCode();

        return TextUtils.isEmpty(userCountryCode) ? defaultReturnValue : userCountryCode;
    }

    //endregion

    @SuppressLint("StaticFieldLeak") // Set to application context, not activity context
    private static Context sAppContext;

    // Substituted by getUserDefaultCountryCode for a stored HK region; it is a compile-time
    // constant, so the method above can use it before this declaration.
    public static final String DEFAULT_COUNTRY_CODE = "SG";
    public static final String DEFAULT_FIELD_SEPARATOR = " &#xb7 ";

    private JalvivexPreferences() {
        // Prevent instantiation
    }

    // ++++++++++++++++++++++++++++++++++++ Sharedpreferences_Recent Searches +++++++++++++++++++++++++++++++++++++++

    public static void addRecentProfessionalSearch(String searchQuery){
        // Nothing is stored without a context or for a null query; the method returns silently
        // instead of throwing.
        if(sAppContext == null || searchQuery == null) return;

        // Underscore is the delimiter in the stored string, so underscores in the query become
        // spaces; "kitchen_design" is saved as "kitchen design" and cannot split into two terms.
        String newQuery = searchQuery.trim().replaceAll("_"," ");
        // A blank or whitespace-only query becomes empty after trim and is dropped.
        if(newQuery.isEmpty()) return;

        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);

        String storedTerms = prefs.getString(PREF_USER_PROFESSIONAL_RECENT_SEARCHES,"");
        String toStoreTerms = newQuery;

        // Skipping the split for an empty stored string matters: "".split("_") gives one empty
        // element, which would append a trailing "_" and an empty term.
        if(!storedTerms.isEmpty()) {
            // count starts at 1 because the new query is already the first term, and the loop
            // stops once five terms are in the result.
            int count = 1;//count of terms already added to save time
            //keep only last 5 terms
            String[] terms = storedTerms.split("_");
            for (String term : terms) {
                // An exact duplicate is skipped, so re-searching moves it to the front. With
                // stored "sofa_lamp_bed" and query "lamp" the result is "lamp_sofa_bed"; with five
                // stored terms and a new one, the oldest falls off.
                if (!newQuery.equals(term)  ) {
                    toStoreTerms += "_" + term;
                    count++;
                    if (count == 5) {
                        break;
                    }
                }
            }
        }
        //store back up
        SharedPreferences.Editor prefEditor = prefs.edit();
        // The whole list is rewritten as one string, newest first, replacing the previous value.
        prefEditor.putString(PREF_USER_PROFESSIONAL_RECENT_SEARCHES, toStoreTerms);
        prefEditor.apply();
    }

    // Same rules as addRecentProfessionalSearch: underscores become spaces, duplicates move to the
    // front, at most five terms are kept. It writes the separate product key, so the two histories
    // never mix.
    public static void addRecentSearch(String searchTerm){
        if(sAppContext == null || searchTerm == null) return; //cant add stuff

        String newTerm = searchTerm.trim().replaceAll("_"," ");
        if(newTerm.isEmpty()) return;

        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);

        String storedTerms = prefs.getString(PREF_USER_PRODUCT_RECENT_SEARCHES,"");
        String toStoreTerms = newTerm;

        if(!storedTerms.isEmpty()) {
            int count = 1;//count of terms already added to save time
            //keep only last 5 terms
            String[] terms = storedTerms.split("_");
            for (String term : terms) {
                if (!newTerm.equals(term)  ) {
                    toStoreTerms += "_" + term;
                    count++;
                    if (count == 5) {
                        break;
                    }
                }
            }
        }
        //store back up
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_PRODUCT_RECENT_SEARCHES, toStoreTerms);
        prefEditor.apply();

    }

    // Reads sAppContext with no null check, so load must have run first. Returns true for a stored
    // "professional" or "superuser", and false for "user", an empty role or any other string.
    public static Boolean canUsePro(){
        boolean canUsePro = false;
        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        String userRole= prefs.getString(PREF_USER_ROLE,"");

        if(!userRole.isEmpty()){
            if(userRole.equals(ROLES[1])|| userRole.equals(ROLES[2])){
                return true;
            }
        }
        return canUsePro;
    }

    // clear removes every key in the PREF_USER file, not only the user fields: tokens, profile
    // answers, recent searches, tutorial flags and the Config.VERSION flag all reset, so
    // getVersionInitialised returns false afterwards.
    public static void clearDetails(){
        if(sAppContext == null) return; //cant add stuff

        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.clear();
        prefEditor.apply();
    }

    //region Setters
    /** Saves the given user's details to SharedPreferences */
    public static void setUserDetails( User user ) {
        // user must not be null, since its getters are called unguarded below. All values go
        // through one editor and one apply, so they are committed together.
        if( sAppContext == null ) return;

        // Save session reference to Preferences storage

        //Preferences
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putInt( PREF_USER_ID, user.getUID() );
        prefEditor.putString( PREF_USER_FULL_NAME, user.getName() );
        prefEditor.putString( PREF_USER_AVATAR_URL, user.getAvatarURL() );
        prefEditor.putString( PREF_USER_EMAIL, user.getEmail() );
        prefEditor.putString( PREF_USER_ROLE, user.getRole() );

        // Save default region
        prefEditor.putString( PREF_USER_DEFAULT_COUNTRY, user.getDefaultCountry());

        // Save default language
        prefEditor.putString( PREF_USER_DEFAULT_LANGUAGE, user.getDefaultLanguage());

        // Save whether the default region is set
        prefEditor.putBoolean(PREF_USER_IS_DEFAULT_COUNTRY_SET, user.isDefaultCountrySet());

        // Save Coupon tier
        prefEditor.putInt(PREF_USER_COUPON_TIER, user.getCouponTier());

        // Save UserProfile complete
        prefEditor.putBoolean(PREF_USER_IS_PROFILE_COMPLETE, user.isUserProfileComplete());

        // Save Secure Intercom Android hash
        String intercomAndroidHash = user.getSecureIntercom().getHash("Android");
        // An empty or null hash is not written, which leaves any previously stored hash in place
        // rather than clearing it.
        if (!TextUtils.isEmpty(intercomAndroidHash)) {
            prefEditor.putString(PREF_USER_SECURE_INTERCOM_HASH, intercomAndroidHash);
        }

        // Save User Profiling
        if(user.getUserProfile() != null) {
            // Null profile strings are skipped, so the earlier value for that key survives; a
            // later getPrefUserProfilePropertyType can therefore return a value from a previous
            // save.
            String propertyType = user.getUserProfile().getPropertyType();
            if (propertyType != null) {
                prefEditor.putString(PREF_USER_PROFILE_PROPERTY_TYPE, propertyType);
            }
            String renovationPlan = user.getUserProfile().getRenovationPlan();
            if (renovationPlan != null) {
                prefEditor.putString(PREF_USER_PROFILE_RENOVATION_PLAN, renovationPlan);
            }
            prefEditor.putBoolean(PREF_USER_PROFILE_KEYS_COLLECTED, user.getUserProfile().isKeysCollected());
            // Unlike the fields above, these dates are written even when null; SharedPreferences
            // treats putString with null as removing the key, so the getters then return null.
            prefEditor.putString(PREF_USER_PROFILE_KC_START, user.getUserProfile().getKeyCollectionStartDateString());
            prefEditor.putString(PREF_USER_PROFILE_KC_END, user.getUserProfile().getKeyCollectionEndDateString());

            String propertyStatus = user.getUserProfile().getPropertyStatus();
            if (propertyStatus != null) {
                prefEditor.putString(PREF_USER_PROFILE_PROPERTY_STATUS, propertyStatus);
            }

            // An empty or null style list leaves the stored style string untouched.
            ArrayList<UserProfilingStylePhoto> styleIds = user.getUserProfile().getUserStyle();
            if (styleIds != null && styleIds.size() > 0) {
                String styleIdsString = "";
                for (int i = 0; i < styleIds.size(); i++) {
                    // Each id is prefixed with "_", so ids 12 and 7 become "_12_7".
                    // getPrefUserProfileStyle splits this into "", "12", "7", with a leading empty
                    // entry.
                    styleIdsString += ("_" + styleIds.get(i).getStylePhotoId().intValue());
                }
                prefEditor.putString(PREF_USER_PROFILE_STYLE_PHOTOS, styleIdsString);
            }
        }

        prefEditor.apply();
    }

    // Updates only the avatar key; the rest of the stored user is unchanged.
    public static void setUserAvatarURL(String userAvatarURL){
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        prefEditor.putString( PREF_USER_AVATAR_URL, userAvatarURL);
        prefEditor.apply();
    }

    // The three token values are written in one apply so they change together. expiry is unboxed
    // by putLong, so passing null throws NullPointerException.
    public static void setUserToken(String userAccessToken, String refreshToken, Long expiry) {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_TOKEN, userAccessToken);
        prefEditor.putString(PREF_USER_REFRESH_TOKEN, refreshToken);
        prefEditor.putLong(PREF_USER_TOKEN_EXPIRY, expiry);
        prefEditor.apply();
    }

    // Stores the token under its own key; passing null removes that key, so no separate clear
    // method is needed.
    public static void setFacebookToken(String token) {

        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_FACEBOOK_TOKEN, token);
        prefEditor.apply();
    }

    public static void setUserDeviceToken(String deviceToken) {
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_DEVICE_TOKEN, deviceToken);
        prefEditor.apply();
    }

    // The getter defaults to true, so the tutorial counts as executed until this is called with
    // false.
    public static void setUserExecutedDiscoverTutorial(boolean executed) {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_EXECUTED_DISCOVER, executed);
        prefEditor.apply();
    }

    // Overwrites the single stored lead id; getUserCurrentLeadID falls back to -1 when none is
    // stored.
    public static void setCurrentLeadID(int currentLeadID){
        if( sAppContext == null ) return;
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putInt(PREF_USER_LEAD_ID, currentLeadID);
        prefEditor.apply();
    }

    // Stores the code as given, including "HK"; the mapping to SG happens only when reading
    // through getUserDefaultCountryCode.
    public static void setUserDefaultCountryCode(String defaultCountryCode) {
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_DEFAULT_COUNTRY, defaultCountryCode);
        prefEditor.apply();
    }

    public static void setUserDefaultLanguage(String defaultLanguage) {
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_DEFAULT_LANGUAGE, defaultLanguage);
        prefEditor.apply();
    }

    /** Sets a certain user refer details */
    public static void setReferrerDetails(int referrerID, String referrerName, String referrerAvatar) {
        if( sAppContext == null ) return;

        // Save session reference to Preferences storage

        //Preferences
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putInt(PREF_USER_REFERRER_ID, referrerID );
        prefEditor.putString( PREF_USER_REFERRER_NAME, referrerName );
        prefEditor.putString( PREF_USER_REFERRER_AVATAR, referrerAvatar );

        prefEditor.apply();
    }

    // Stores the count as given; the value is not clamped, so a negative number is kept.
    public static void setUnreadNotificationCount(int count) {
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();

        prefEditor.putInt( PREF_USER_UNREAD_NOTIFICATION_COUNT, count);
        prefEditor.apply();
    }

    /**
     * Store data RFQ bounce.
     */
    public static void setRfqBounce(Boolean value) {
        // value is unboxed by putBoolean, so a null Boolean throws NullPointerException here
        // instead of clearing the key.
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean( RFQ_BOUNCE, value);
        prefEditor.apply();
    }

    /**
     * Store whether the user was suggested a company.
     */
    public static void setIsSuggestedCompany(Boolean value) {
        // Same unboxing as setRfqBounce: a null argument throws rather than resetting the flag.
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(IS_SUGGESTED_COMPANY, value);
        prefEditor.apply();
    }

    /**
     * Set the style photo selection in user profiling.
     */
    public static void setPrefUserProfileStylePhotos(String value) {
        // The string is stored unchanged, and getPrefUserProfileStyle splits it on "_", so callers
        // should pass the same underscore-joined id format that setUserDetails builds.
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString(PREF_USER_PROFILE_STYLE_PHOTOS, value);
        prefEditor.apply();
    }

    /**
     * Store data EXPERIMENT.
     * Indicate which variant is associated to the user
     */
    public static void setExperiment(String value) {
        // getExperimentVariant returns "Saved" when nothing is stored, so writing "Saved" cannot
        // be told apart from an unset variant.
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString( EXPERIMENT_VARIANT, value);
        prefEditor.apply();
    }

    // One-way flag: this class only ever sets it to true, and only clearDetails resets it; the
    // same holds for the tutorial flags below.
    public static void setClickedRejoGetStarted() {
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean( PREF_USER_REJO_CLICKED_GET_STARTED, true);
        prefEditor.apply();
    }

    /**
     * Marks the first get-started tutorial as seen
     */
    public static void setRejoGetStarted1TutorialSeen() {
        // Pairs with hasSeenRejoGetStarted1Tutorial, which reads false until this runs.
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_GET_STARTED_1, true);
        prefEditor.apply();
    }

    /**
     * Marks the last get-started tutorial as seen
     */
    public static void setRejoGetStarted3TutorialSeen() {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_GET_STARTED_3, true);
        prefEditor.apply();
    }

    // Pairs with hasSeenRejoCaptionTutorial.
    public static void setRejoCaptionTutorialSeen() {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_CAPTION_PROMPT, true);
        prefEditor.apply();
    }

    // Pairs with hasSeenRejoGetStarted2Tutorial.
    public static void setRejoGetStarted2TutorialSeen() {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_GET_STARTED_2, true);
        prefEditor.apply();
    }

    // Pairs with hasSeenRejoMyJalvivexPromptTutorial.
    public static void setRejoMyJalvivexPromptTutorialSeen() {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_MY_JALVIVEX_PROMPT, true);
        prefEditor.apply();
    }

    // Pairs with hasSeenRejoRfqPromptTutorial.
    public static void setRejoRfqPromptTutorialSeen() {
        if (sAppContext == null) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(PREF_USER_REJO_RFQ_PROMPT, true);
        prefEditor.apply();
    }


    //Edit specs entry point is also regarded as a tutorial screen (one-time only)
    public static void setRejoEditSpecsOneTime() {
        // Pairs with isRejoEditSpecsOneTime, which stays true after this call until clearDetails
        // runs.
        if( sAppContext == null ) return;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean( PREF_USER_REJO_EDIT_SPECS_ONE_TIME, true);
        prefEditor.apply();
    }

    /**
     * Marks the current app version as initialised
     */
    public static void versionInitialised() {
        // There is no context check, so load must run first. The key is Config.VERSION itself
        // rather than a fixed name, so the flag belongs to that value only, and a different value
        // reads as false in getVersionInitialised.
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(Config.VERSION, true);
        prefEditor.apply();
    }
    //endregion

    //region Getters
    public static String getUserToken() {
        // The token getters return "" (or 0 for expiry) both without a context and when nothing is
        // stored, so callers cannot tell the two cases apart.
        if (sAppContext == null) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_TOKEN, "");
    }

    public static String getUserRefreshToken() {
        if (sAppContext == null) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_REFRESH_TOKEN, "");
    }

    // Returns 0 when no expiry is stored, the same value as when there is no context.
    public static Long getUserTokenExpiry() {
        if (sAppContext == null) return 0L;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getLong(PREF_USER_TOKEN_EXPIRY, 0);
    }

    // Both no context and no stored id give -1.
    public static int getUserID(){
        if( sAppContext == null ) return INVALID_UID;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        int id = -1;
        // If a non-int value sits under the id key, getInt throws ClassCastException. That case is
        // logged to Crashlytics and the method returns the initial -1 instead of crashing.
        try{
            id = prefs.getInt(PREF_USER_ID, INVALID_UID);
        } catch (ClassCastException e){
            FirebaseCrashlytics.getInstance().log("String ID in sharedpreferences");
        }
        return id;
    }

    public static String getUserName() {
        if (sAppContext == null) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString( PREF_USER_FULL_NAME, "" );
    }

    public static String getUserAvatarURL() {
        if( sAppContext == null ) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString( PREF_USER_AVATAR_URL, "" );
    }

    public static String getUserEmail() {
        if( sAppContext == null ) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString( PREF_USER_EMAIL, "" );
    }

    public static String getUserRole() {
        if( sAppContext == null ) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_ROLE, "");
    }

    // "Saved" is both the no-context result and the default for a missing key.
    public static String getExperimentVariant() {
        if( sAppContext == null ) return "Saved";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(EXPERIMENT_VARIANT, "Saved");
    }

    public static int getUserCurrentLeadID(){
        if( sAppContext == null ) return INVALID_UID;
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_USER_LEAD_ID, INVALID_UID);
    }

    // Returns a boxed Boolean, false without a context or stored value.
    public static Boolean getUserIsProSelected(){
        if( sAppContext == null ) return false;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_PRO_SELECTED, false);
    }

    public static Boolean getUserIsDefaultCountrySet() {
        if( sAppContext == null ) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_IS_DEFAULT_COUNTRY_SET, false);
    }

    public static String getUserDefaultLanguage(){
        if( sAppContext == null ) return "";

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_DEFAULT_LANGUAGE, "");
    }

    public static String getUserDeviceToken() {
        if( sAppContext == null ) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_DEVICE_TOKEN, "");
    }

    // Defaults to true in both the no-context and missing-key cases, the reverse of the tutorial
    // flags below, so callers treat an unknown state as already executed.
    public static boolean getUserExecutedDiscoverTutorial() {
        if(sAppContext==null) return true;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_EXECUTED_DISCOVER, true);
    }

    /** Gets the secure intercom hash for authentication */
    public static String getUserSecureIntercomToken() {
        if( sAppContext == null ) return "";
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_SECURE_INTERCOM_HASH, "");
    }

    // Returns null when there is no context or when the stored referrer id is -1 or missing. Name
    // and avatar default to "" when absent.
    public static User getReferrerUser(){
        if( sAppContext == null ) return null;

        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);

        int refID = prefs.getInt(PREF_USER_REFERRER_ID, -1);
        String name = prefs.getString( PREF_USER_REFERRER_NAME, "");
        String avatar  = prefs.getString( PREF_USER_REFERRER_AVATAR , "");

        if(refID == -1){
            return null;
        }

        User user = new User(refID, name, avatar);
        return user;
    }

    // Zero is returned both without a context and when no count was stored.
    public static int getUnreadNotificationCount() {
        if( sAppContext == null ) return 0;
        SharedPreferences prefs = sAppContext.getSharedPreferences
                (PREF_USER, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_USER_UNREAD_NOTIFICATION_COUNT, 0);
    }

    /**
     * Get data RFQ bounce.
     */
    public static Boolean getRfqBounce() {
        if (sAppContext == null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(RFQ_BOUNCE, false);
    }

    /**
     * Get whether the user was suggested a company.
     */
    public static Boolean getIsSuggestedCompany() {
        if (sAppContext == null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_SUGGESTED_COMPANY, false);
    }

    /**
     * Get whether user complete user profile or not
     * Pre-requisite: need to call load to assign sAppContext
     */
    public static Boolean isProfileComplete() {
        // False when no context is loaded, so screens relying on it treat the profile as
        // incomplete until load runs.
        if(sAppContext == null) {
            return false;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREF_USER_IS_PROFILE_COMPLETE, false);
        }
    }

    // False until versionInitialised has run for the current Config.VERSION, and again after
    // clearDetails.
    public static Boolean getVersionInitialised() {
        // We need a context to be able to do this
        if (sAppContext == null) return false;

        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(Config.VERSION, false);
    }

    /**
     * Get the property type user selection in user profiling.
     */
    public static String getPrefUserProfilePropertyType() {
        // The profile string getters return null rather than "" when there is no context or no
        // value, unlike the user getters above, so callers must null-check.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getString(PREF_USER_PROFILE_PROPERTY_TYPE, null);
        }
    }

    // False both without a context and before setUserDetails has stored a profile.
    public static Boolean getPrefUserProfileKeysCollected() {
        if(sAppContext == null) {
            return false;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getBoolean(PREF_USER_PROFILE_KEYS_COLLECTED, false);
        }
    }

    /**
     * Get the key collection start date user selection in user profiling.
     */
    public static String getPrefUserProfileKcStart() {
        // Null when never stored, and also after setUserDetails saved a null start date, since
        // that removed the key.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getString(PREF_USER_PROFILE_KC_START, null);
        }
    }

    /**
     * Get the key collection end date user selection in user profiling.
     */
    public static String getPrefUserProfileKcEnd() {
        // Null in the same cases as getPrefUserProfileKcStart.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getString(PREF_USER_PROFILE_KC_END, null);
        }
    }

    // The empty case returns a new mutable ArrayList, while the filled case returns Arrays.asList,
    // a fixed-size list where add or remove throws UnsupportedOperationException; callers that
    // modify the result must copy it first.
    public static List<String> getRecentProfessionalSearches() {
        if(sAppContext == null) return new ArrayList<>();

        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        String allTerms = prefs.getString(PREF_USER_PROFESSIONAL_RECENT_SEARCHES,"");
        if(TextUtils.isEmpty(allTerms)){
            return new ArrayList<>();
        } else {
            return Arrays.asList(allTerms.split("_"));//List of individual terms
        }
    }

    // Same shapes as getRecentProfessionalSearches but read from the product key; stored
    // "sofa_lamp" gives ["sofa", "lamp"], newest first.
    public static List<String> getRecentSearches() {
        if(sAppContext == null) return new ArrayList<>();

        SharedPreferences prefs= sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        String allTerms = prefs.getString(PREF_USER_PRODUCT_RECENT_SEARCHES,"");
        if(TextUtils.isEmpty(allTerms)){
            return new ArrayList<>();
        } else {
            return Arrays.asList(allTerms.split("_"));//List of individual terms
        }
    }

    /** Gets the property status user selection in user profiling */
    public static String getPrefUserPropertyStatus() {
        // Null when unset; setUserDetails never clears it with a null status, so an older value
        // can remain.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getString(PREF_USER_PROFILE_PROPERTY_STATUS, null);
        }
    }

    /** Gets the renovation plan user selection in user profiling */
    public static String getPrefUserProfileRenovationPlan() {
        // Null when unset; setUserDetails skips a null plan, so an older value can remain.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            return prefs.getString(PREF_USER_PROFILE_RENOVATION_PLAN, null);
        }
    }

    /**
     * Get the style photo selection in user profiling.
     */
    public static List<String> getPrefUserProfileStyle() {
        // Returns null rather than an empty list when there is no context or no stored string. For
        // the "_12_7" format written by setUserDetails the list is "", "12", "7", with a leading
        // empty entry, and Arrays.asList makes it fixed-size.
        if(sAppContext == null) {
            return null;
        } else {
            SharedPreferences prefs = sAppContext.getSharedPreferences
                    (PREF_USER, Context.MODE_PRIVATE);
            String s = prefs.getString(PREF_USER_PROFILE_STYLE_PHOTOS, null);
            if (s != null) {
                return Arrays.asList(s.split("_"));
            } else {
                return null;
            }
        }
    }

    /**
     * Checks if user has seen tutorial / get started
     */
    public static boolean hasSeenRejoGetStarted1Tutorial() {
        // The tutorial checks below all default to false, so each one reads as unseen until its
        // matching setter runs.
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_GET_STARTED_1, false);
    }

    public static boolean hasSeenRejoGetStarted3Tutorial() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_GET_STARTED_3, false);
    }

    public static boolean hasSeenRejoCaptionTutorial() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_CAPTION_PROMPT, false);
    }

    public static boolean hasSeenRejoGetStarted2Tutorial() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_GET_STARTED_2, false);
    }

    public static boolean hasClickedRejoGetStarted() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_CLICKED_GET_STARTED, false);
    }

    public static boolean hasSeenRejoMyJalvivexPromptTutorial() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_MY_JALVIVEX_PROMPT, false);
    }


    public static boolean hasSeenRejoRfqPromptTutorial() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_RFQ_PROMPT, false);
    }

    public static boolean isRejoEditSpecsOneTime() {
        if(sAppContext==null) return false;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_USER_REJO_EDIT_SPECS_ONE_TIME, false);
    }
    //endregion

    public static int getUserCouponTier() {
        // Defaults to tier 1, not 0, both without a context and when no tier is stored.
        if (sAppContext == null) return 1;
        SharedPreferences prefs = sAppContext.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_USER_COUPON_TIER, 1);
    }

    /**
     * Check whether user has internet connectivity.
     * @param context of the calling method
     * @return true if internet is opened
     */
    public static boolean internetConnectivityCheck(Context context) {
        // A null context gives false without showing a message. Reading the active network needs
        // the ACCESS_NETWORK_STATE permission.
        if(context == null) return false;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // On no connection it also shows a short Toast before returning false, so call it on a
        // thread that can show a Toast, normally the main thread.
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else {
            Toast.makeText(context, R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Loads Context into the Preferences to maintain session
     * @param context Context to be loaded into the class
     */
    public static void load(Context context) {
        // Only the first call sets the context; later calls are ignored. Storing the application
        // context, not the passed Activity, lets this static field outlive screens without holding
        // them. A null context throws NullPointerException.
        if(sAppContext == null) sAppContext = context.getApplicationContext();
    }
}

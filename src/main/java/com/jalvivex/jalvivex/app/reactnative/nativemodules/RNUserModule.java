/*
 * Gives React Native the stored user profile, remote-config lookups, Adjust attribution and
 * several navigation actions. Most getters read JalvivexPreferences and settle the promise
 * straight away, rejecting guests where user data is required. The remote-config getters need a
 * current activity and pass the promise on to RemoteConfigUtil. The setters write preferences or
 * set a result on the current activity for the screen that opened it. A LoginBroadcastReceiver is
 * registered in the constructor and unregistered when the catalyst instance is destroyed; it
 * relays local login broadcasts to JavaScript as a device event.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.helper.BundleConverter;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.models.Project;
import com.jalvivex.jalvivex.models.User;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import json.BundleJsonConverter;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

/**
 * Class to give the React Application access to User Model and related APIs.
 */
public class RNUserModule extends ReactContextBaseJavaModule {

    /**
     * Kept in a field so the instance registered in the constructor is the one unregistered later;
     * a new receiver object would not match the registration.
     */
    private final LoginBroadcastReceiver receiver = new LoginBroadcastReceiver();

    /**
     * Constructor
     *
     * @param reactContext
     */
    public RNUserModule(ReactApplicationContext reactContext) {

        super(reactContext);
        // Registration happens once per module instance, so each new React instance adds its own
        // receiver, which stays until that instance is destroyed.
        registerReceiver();
    }


    /**
     * Return the name of the module, so that the Javascript side knows.
     *
     * @return name tag of module
     */
    @Override
    public String getName() {

        return "RNUserModule";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Without this step the LocalBroadcastManager singleton keeps the receiver, and through it
        // this module, alive after the React instance is gone.
        LocalBroadcastManager.getInstance(getReactApplicationContext()).unregisterReceiver(receiver);
    }


    /**
     * Register receiver which react on this module.
     */
    private void registerReceiver() {

        // Only local broadcasts whose action is exactly this string reach the receiver.
        IntentFilter intentFilter = new IntentFilter("RNUserModuleLogInEvent");

        // Uses the application context: no Activity is attached yet when the module is built.
        LocalBroadcastManager.getInstance(getReactApplicationContext())
            .registerReceiver(receiver, intentFilter);
    }


    /**
     * An inner, non-static class so that it can reach the module's React context to emit events.
     */
    public class LoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            //If user logged in , notify RN about state change.
            if (intent.getAction().equals("RNUserModuleLogInEvent")) {

                // The event keeps the broadcast's name and carries no payload, so JS listeners
                // learn only that a login happened and need getInfo or a similar call for details.
                getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("RNUserModuleLogInEvent", null);
            }
        }
    }


    @ReactMethod
    public void bookmarkArticle(Integer articleId, Integer flag) {

        Intent intent = new Intent();

        // A flag of 1 means bookmarked and any other value records false; the screen that opened
        // this one receives result code 21 with the isBookmarked extra.
        intent.putExtra("isBookmarked", flag == 1);

        getCurrentActivity().setResult(21,
            intent);
    }

    @ReactMethod
    public void getAdvisory(final Promise promise) {

        Activity activity = getCurrentActivity();

        // With no current activity the promise is neither resolved nor rejected; each
        // remote-config getter below uses the same early return.
        if (activity == null) {

            return;
        }

        RemoteConfigUtil.getAdvisoryAsync(activity, promise);
    }

    /**
     * Gets the Adjust attribution
     *
     * @param promise
     */
    @ReactMethod
    public void getAttribution(Promise promise) {

        // Copies each attribution field into the React map under its own name; costAmount goes in
        // as a double and the other fields as strings.
        AdjustAttribution attribution = Adjust.getAttribution();

        WritableMap attributionMap = new WritableNativeMap();

        attributionMap.putString("trackerToken", attribution.trackerToken);
        attributionMap.putString("trackerName", attribution.trackerName);
        attributionMap.putString("network", attribution.network);
        attributionMap.putString("campaign", attribution.campaign);
        attributionMap.putString("adgroup", attribution.adgroup);
        attributionMap.putString("creative", attribution.creative);
        attributionMap.putString("clickLabel", attribution.clickLabel);
        attributionMap.putString("adid", attribution.adid);
        attributionMap.putString("costType", attribution.costType);
        attributionMap.putDouble("costAmount", attribution.costAmount);
        attributionMap.putString("costCurrency", attribution.costCurrency);

        promise.resolve(attributionMap);
    }


    @ReactMethod
    public void getEmail(
        final Promise promise) {

        // Guests are rejected before preferences are read, and an empty stored email is rejected
        // the same way, so JS gets the same error code in both cases.
        if(UserUtil.isGuest()) {
            promise.reject("error", "");
            return;
        }

        String email = JalvivexPreferences.getUserEmail();

        if(email.isEmpty()) {
            promise.reject("error", "");
            return;
        }

        promise.resolve(email);
    }


    /**
     * For A/B testing
     *
     * @param promise
     */
    @ReactMethod
    public void getExperiment(final Promise promise) {

        Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        RemoteConfigUtil.getFirebaseExperiment(activity, promise);
    }


    //Method to get home config from firebase
    @ReactMethod
    public void getFirebaseHomeConfig(final Promise promise) {

        Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        RemoteConfigUtil.getFirebaseHomeConfigAsync(activity, promise);
    }


    //Method to get interactive banner config from firebase
    @ReactMethod
    public void getFirebaseInteractiveBannerConfig(final Promise promise) {

        Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        RemoteConfigUtil.getFirebaseInteractiveBannerConfigAsync(activity, promise);
    }

    @ReactMethod
    public void getHangoutBanner(final Promise promise) {

        Activity activity = getCurrentActivity();

        if(activity == null) {
            return;
        }

        RemoteConfigUtil.getHangoutBannerAsync(activity, promise);
    }


    /**
     * Get Information about the current user. Will send "error" if called by the guest user.
     *
     * @param promise resolve with a map containing the data of the User.
     */
    @ReactMethod
    public void getInfo(
        final Promise promise) {

        // Guests get an error instead of a map; getUserOrGuestInfo is the variant that also
        // answers for guests.
        if(UserUtil.isGuest()) {
            promise.reject("error", "");
            return;
        }

        // Every key except stylePhoto is always present, each filled from its own preference.
        WritableMap user = new WritableNativeMap();

        user.putInt("id", JalvivexPreferences.getUserID());
        user.putString("name", JalvivexPreferences.getUserName());
        user.putString("email", JalvivexPreferences.getUserEmail());
        user.putString("logoUrl", JalvivexPreferences.getUserAvatarURL());
        user.putString("defaultCountry", JalvivexPreferences.getUserDefaultCountryCode());
        user.putString("language", JalvivexPreferences.getUserDefaultLanguage());

        //pass all the profiling properties + update the promise
        user.putString("propertyType", JalvivexPreferences.getPrefUserProfilePropertyType());
        user.putString("renovationPlan", JalvivexPreferences.getPrefUserProfileRenovationPlan());
        user.putBoolean("isKeysCollected", JalvivexPreferences.getPrefUserProfileKeysCollected());
        user.putString("keyCollectionStartDate", JalvivexPreferences.getPrefUserProfileKcStart());
        user.putString("keyCollectionEndDate", JalvivexPreferences.getPrefUserProfileKcEnd());
        user.putString("propertyStatus", JalvivexPreferences.getPrefUserPropertyStatus());

        // Style IDs are stored as strings and sent as ints, with null or empty entries skipped:
        // ["12", "", "7"] becomes [12, 7], and a non-numeric entry makes parseInt throw. If the
        // list is null, the stylePhoto key is left out.
        List<String> styleList = JalvivexPreferences.getPrefUserProfileStyle();

        if(styleList != null) {

            WritableArray reactStyleArray = Arguments.createArray();

            for(int i = 0; i < styleList.size(); i++) {

                String keyUrl = styleList.get(i);
                if(keyUrl != null && !keyUrl.isEmpty()) {
                    reactStyleArray.pushInt(Integer.parseInt(keyUrl));
                }
            }

            user.putArray("stylePhoto", reactStyleArray);
        }

        promise.resolve(user);
    }


    @ReactMethod
    public void getReviewPromptCriteria(final Promise promise) {

        Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        RemoteConfigUtil.getReviewPromptCriteriaAsync(activity, promise);
    }


    @ReactMethod
    public void getUserName(
        final Promise promise) {

        // Follows the same rules as getEmail: a guest and an empty stored name both reject with
        // the code error.
        if(UserUtil.isGuest()) {
            promise.reject("error", "");
            return;
        }

        String userName = JalvivexPreferences.getUserName();

        if(userName.isEmpty()) {
            promise.reject("error", "");
            return;
        }

        promise.resolve(userName);
    }


    /**
     * Get Information about the current user, or only the country and language for a guest.
     *
     * @param promise resolve with a map containing the data of the User.
     */
    @ReactMethod
    public void getUserOrGuestInfo(
        final Promise promise) {

        WritableMap user = new WritableNativeMap();

        // Signed-in users get the same profile fields as getInfo; guests skip this block and get
        // only defaultCountry and language, which are added for everyone below.
        if(!UserUtil.isGuest()) {

            user.putInt("id", JalvivexPreferences.getUserID());
            user.putString("name", JalvivexPreferences.getUserName());
            user.putString("email", JalvivexPreferences.getUserEmail());
            user.putString("logoUrl", JalvivexPreferences.getUserAvatarURL());

            //pass all the profiling properties
            user.putString("propertyType", JalvivexPreferences.getPrefUserProfilePropertyType());
            user.putString("renovationPlan", JalvivexPreferences.getPrefUserProfileRenovationPlan());
            user.putBoolean("isKeysCollected", JalvivexPreferences.getPrefUserProfileKeysCollected());
            user.putString("keyCollectionStartDate", JalvivexPreferences.getPrefUserProfileKcStart());
            user.putString("keyCollectionEndDate", JalvivexPreferences.getPrefUserProfileKcEnd());
            user.putString("propertyStatus", JalvivexPreferences.getPrefUserPropertyStatus());

            List<String> styleList = JalvivexPreferences.getPrefUserProfileStyle();

            if(styleList != null) {

                WritableArray reactStyleArray = Arguments.createArray();

                // Uses the same conversion as getInfo: blank entries are dropped and the rest are
                // parsed as ints.
                for(int i = 0; i < styleList.size(); i++) {

                    String keyUrl = styleList.get(i);
                    if(keyUrl != null && !keyUrl.isEmpty()) {
                        reactStyleArray.pushInt(Integer.parseInt(keyUrl));
                    }
                }

                user.putArray("stylePhoto", reactStyleArray);
            }
        }

        user.putString("defaultCountry", JalvivexPreferences.getUserDefaultCountryCode());
        user.putString("language", JalvivexPreferences.getUserDefaultLanguage());

        promise.resolve(user);
    }


    /**
     * For getting the app version
     *
     * @param promise
     */
    @ReactMethod
    public void getVersion(Promise promise) {

        // Resolves with Config.VERSION and never rejects.
        promise.resolve(Config.VERSION);
    }


    /**
     * Opens the authentication screen, skipping onboarding.
     */
    @ReactMethod
    public void goToAuthentication() {

        // The current activity serves both as the context for the intent and as the activity that
        // starts it.
        Intent intent = RNAuthenticationActivity.intentToSkipOnboarding(getCurrentActivity());
        getCurrentActivity().startActivity(intent);
    }


    /**
     * Opens the authentication screen, skipping onboarding.
     *
     * @param deeplinkPath is the extra data the user needs to continue after log in
     */
    @ReactMethod
    public void goToAuthenticationWithDeeplink(
        String deeplinkPath) {

        Intent intent = RNAuthenticationActivity.intentToSkipOnboarding(getCurrentActivity());
        // Apart from this extra, the intent is the same as the one goToAuthentication starts.
        intent.putExtra("intent_deeplink_path_guest", deeplinkPath);
        getCurrentActivity().startActivity(intent);
    }


    /**
     * Opens the company detail page.
     */
    @ReactMethod
    public void goToProfessionalDetail(
        Integer UID) {

        Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(
            getReactApplicationContext(), UID);
        getCurrentActivity().startActivity(intent);
    }


    //Method to update profile info from outside
    @ReactMethod
    public void hasUpdatedProfiling(ReadableMap userProfile) {

        // The ReadableMap is converted to a Bundle and then to JSON so that Gson can build a User
        // from the same keys. stylePhoto is also read straight from the map because it is saved to
        // its own preference below.
        try {

            //Get JSON Object from bundle
            JSONObject jsonObj =
                BundleJsonConverter.toJson(BundleConverter.toBundle(userProfile));

            ReadableArray stylePhotoArray = null;

            if(userProfile.hasKey("stylePhoto")) {

                stylePhotoArray = userProfile.getArray("stylePhoto");
            }

            //Create user object
            User user = GsonProvider.getInstance()
                .gson.fromJson(jsonObj.toString(), User.class);

            // Preferences are written and the result is set only while an activity is current;
            // otherwise the parsed user is discarded.
            Activity a = getCurrentActivity();

            //Set details
            if(a != null) {

                // The country is marked as chosen before the user is stored, so the saved details
                // carry that flag.
                user.setDefaultCountrySet(true);
                JalvivexPreferences.setUserDetails(user);

                if(stylePhotoArray != null && stylePhotoArray.size() > 0) {

                    // Each ID gets a leading underscore, so [3, 9] is saved as "_3_9"; an empty or
                    // missing array leaves the stored styles unchanged.
                    String str = "";

                    for(int i = 0; i < stylePhotoArray.size(); i++) {

                        int photoID = stylePhotoArray.getInt(i);
                        str += "_" + photoID;
                    }
                    JalvivexPreferences.setPrefUserProfileStylePhotos(str);
                }

                Intent intentToPass = new Intent();
                intentToPass.putExtra("countryCode", user.getDefaultCountry());
                intentToPass.putExtra("languageCode", user.getDefaultLanguage());

                // Result code 22 carries the chosen country and language codes back to the screen
                // that opened this one.
                a.setResult(22, intentToPass);
            }

        } catch(JSONException | RequestException e) {

            // Only JSON and request errors are caught and logged; other runtime exceptions
            // propagate out of the method.
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void isCurrentLead(final Promise promise) {

        // A stored ID of -1 means there is no current lead; any other value, including 0, counts
        // as one.
        if(JalvivexPreferences.getUserCurrentLeadID() == -1) {

            promise.resolve(false);
            return;
        }

        promise.resolve(true);
    }

    @ReactMethod
    public void openChangeCountryAlert(Integer flag) {

        final Activity activity = getCurrentActivity();

        if(activity == null) {

            return;
        }

        // The popup is shown on the main thread and only when MainActivity is in front; on any
        // other screen the call does nothing.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(activity instanceof MainActivity) {

                    ((MainActivity)getCurrentActivity()).showCountryPopup();
                }
            }
        });
    }


    @ReactMethod
    public void setCurrentLeadID(int id) {

        int currentLeadID = JalvivexPreferences.getUserCurrentLeadID();

        // The ID is written only when it changes: if -1 is stored and id is 5, 5 is saved; if 5 is
        // stored and id is 5, nothing is written.
        if(currentLeadID == -1 || currentLeadID != id) {

            JalvivexPreferences.setCurrentLeadID(id);
        }
    }


    //Called from RN to pass the updated project back as the activity result
    @ReactMethod
    public void updateBoardPinStatus(ReadableMap board, String resource) {

        try {

            Intent intent = new Intent();

            // resource arrives as a JSON string and is parsed into a Project, which goes into the
            // result intent under the same key.
            Project project = GsonProvider.getInstance().gson.fromJson(resource,
                Project.class);
            intent.putExtra("resource", project);

            // Passes the updated project back to the opening screen.
            getCurrentActivity()
                .setResult(JalvivexPreferences.INTENT_RESULT_CODE_ADDTOBOARD, intent);

        } catch(Exception e) {

            // The catch covers parse failures and a missing current activity alike, logging them
            // to Crashlytics instead of letting them escape the bridge call.
            CrashlyticsUtil.logException(e);
        }
    }
}

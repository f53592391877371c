/*
 * Exposes native navigation to React Native JavaScript. Each @ReactMethod builds an Intent for a
 * native or React Native screen and starts it from the activity currently in front, which
 * getCurrentActivity() returns. Methods that end or clear activities, such as the dashboard
 * methods, handleCompletedDirectRFQ, popScreen and dismissScreen, post that work to the UI thread
 * with runOnUiThread. A few methods do more than navigate: goToLoginScreen logs out through
 * CannonManagerPost before opening authentication, and goToArticleCategoryListScreen loads
 * categories before it opens the list. setIsSuggestedCompany stores a flag in JalvivexPreferences
 * that goToDirectRFQScreen and handleCompletedDirectRFQ read later.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.MoreActivity;
import com.jalvivex.jalvivex.app.articles.ArticleBookmarksActivity;
import com.jalvivex.jalvivex.app.articles.ArticleListActivity;
import com.jalvivex.jalvivex.app.more.editprofile.ChangePasswordActivity;
import com.jalvivex.jalvivex.app.more.editprofile.EditUserProfileActivity;
import com.jalvivex.jalvivex.app.more.faq.FAQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAddToBoardActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleSearchActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardPinActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardQRCodeActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBrandDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBrandRFQFormActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBrandsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDescriptionActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyListFilterActivity;
import com.jalvivex.jalvivex.app.reactnative.RNDirectRFQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNFaqListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNLeadFeedbackFormActivity;
import com.jalvivex.jalvivex.app.reactnative.RNLightboxActivity;
import com.jalvivex.jalvivex.app.reactnative.RNNotificationListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProfilingActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectListFilterActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectSearchActivity;
import com.jalvivex.jalvivex.app.reactnative.RNRFQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNSettingsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNShareActivity;
import com.jalvivex.jalvivex.app.reactnative.RNSuggestedCompaniesActivity;
import com.jalvivex.jalvivex.app.reactnative.RNTimelineFaqActivity;
import com.jalvivex.jalvivex.app.reactnative.RNWebViewActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeActivity;
import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.models.list.CategoryList;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Manages the Navigation in react native project
 */
public class RNNavModule extends ReactContextBaseJavaModule {

    /**
     * Intent extra key for the main tab to select. Both dashboard methods put the value 4 under
     * this key when they restart MainActivity.
     */
    public static final String SELECT_MAIN_TAB = "select_main_tab";

    public RNNavModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns the name of the native module
     */
    @Override
    public String getName() {
        // React Native registers the module under this string, so JavaScript reaches these methods
        // through NativeModules.RNNavModule; renaming it breaks every JavaScript caller.
        return "RNNavModule";
    }

    @ReactMethod
    public void goToDashboardScreen(final Integer param) {
        final Activity activity = getCurrentActivity();
        final Context ctx = this.getReactApplicationContext();
        // getCurrentActivity() returns null when no activity is in front, for example while the
        // app is in the background. In that case the call does nothing.
        if (activity == null) return;
        // React methods run on the native modules thread, not the main thread, so finishing and
        // starting activities is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ctx, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
                // Back cannot return to the React Native screens that were open before.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(SELECT_MAIN_TAB, 4);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @ReactMethod
    public void goToDashboardScreenFromRoot() {
        final Activity activity = getCurrentActivity();
        final Context ctx = this.getReactApplicationContext();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ctx, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(SELECT_MAIN_TAB, 4);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @ReactMethod
    public void goToMoreScreen() {
        Intent intent = MoreActivity.intentTo(getReactApplicationContext());
        // This method and many of those below call getCurrentActivity() without a null check, so
        // they need an activity to be in front when JavaScript calls them.
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToSavedScreen(String initialTab) {
        Context ctx = this.getReactApplicationContext();

        // These props are handed to the React Native component. Country and language come from the
        // stored user defaults, so the screen shows the same region as the rest of the app.
        Bundle reactProps = new Bundle();
        reactProps.putString("countryCode", JalvivexPreferences.getUserDefaultCountryCode());
        reactProps.putString("languageCode", JalvivexPreferences.getUserDefaultLanguage());
        reactProps.putString("initialTab", initialTab);

        Intent intent = ReactNativeActivity.intentTo(ctx, "SavedScreen", reactProps);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToLoginScreen() {
        if (getCurrentActivity() != null) {
            // logout returns false when it does not send a request; then the local logout runs at
            // once. When it does send one, UserUtil.logout runs in both the success and the error
            // callback, so local state is always cleared, whatever the server answers.
            if (!CannonManagerPost.getInstance().logout(getCurrentActivity(), new Response.Listener<AuthenticationData>() {
                @Override
                public void onResponse(AuthenticationData response) {
                    UserUtil.logout();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    UserUtil.logout();
                }
            })) {
                UserUtil.logout();
            }
            //goes to on-boarding
            Intent intent = RNAuthenticationActivity.intentTo(getCurrentActivity(), null);
            // setFlags replaces any flags that intentTo may have set. REORDER_TO_FRONT brings an
            // existing authentication activity forward instead of creating a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getCurrentActivity().startActivity(intent);
            // Finishing the calling activity keeps Back from returning to a logged-in screen.
            getCurrentActivity().finish();
        } else {
            UserUtil.logout();
        }
    }

    @ReactMethod
    public void goToProfessionalDetail(Integer companyId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(ctx, companyId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToProfessionalsScreen() {
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        // Navigates by deep-link string through Router instead of building an Intent for a
        // specific class.
        Router.startActivity(activity, "jalvivex://professionals", null, true);
    }

    @ReactMethod
    public void goToArticleListScreen(String selectedCountryCode, String selectedLanguage, String title) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNArticleListActivity.intentToArticleList(ctx, null, title, null);
        getCurrentActivity().startActivity(intent);
    }

    /**
     * Fetches the root article categories first and opens ArticleListActivity only after they
     * arrive. If the response or its data is null, nothing opens.
     */
    @ReactMethod
    public void goToArticleCategoryListScreen(final String title) {

        // Query parameters ask for root categories of the "Article" resource in the user's stored
        // country and language.
        HashMap<String, String> allParams = new HashMap<>();
        allParams.put("selectedCountry", JalvivexPreferences.getUserDefaultCountryCode());
        allParams.put("selectedLanguage", JalvivexPreferences.getUserDefaultLanguage());
        allParams.put("resourceName", "Article");
        allParams.put("onlyRootCategories", "true");

        CannonManagerGet.getInstance().loadCategories(getCurrentActivity(), allParams, new Response.Listener<CategoryList>() {
            @Override
            public void onResponse(CategoryList response) {
                if (response != null && response.getData() != null) {
                    // Copies the category data into an ArrayList for the Intent extra.
                    ArrayList categories = new ArrayList<>(response.getData());

                    Context ctx = getReactApplicationContext();
                    Intent intent = ArticleListActivity.intentTo(ctx, categories, title);
                    // The activity is read again here because the request is asynchronous: the
                    // screen in front may have changed, or be gone, by the time the response
                    // arrives.
                    Activity activity = getCurrentActivity();
                    if (activity == null) return;
                    activity.startActivity(intent);
                }
            }
        }, new GlobalGenericErrorListener(getCurrentActivity()));
    }

    @ReactMethod
    public void goToArticleSearchScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNArticleSearchActivity.intentToArticleSearch(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToArticleDetailsScreen(Integer articleId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNArticleDetailActivity.intentToArticleDetailForArticle(ctx, articleId, null);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToCompanyListScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyListActivity.intentToCompanyList(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToCompanyDetailsScreen(Integer companyId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(ctx, companyId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToCompanyDescriptionScreen(String companyId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyDescriptionActivity.intentToCompanyDescription(ctx, companyId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToLightboxScreen(String photoId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNLightboxActivity.intentToLightbox(ctx, photoId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToReviewScreen() {
        Context ctx = this.getReactApplicationContext();
        Activity activity = getCurrentActivity();
        Intent intent = RNReviewActivity.intentTo(ctx, null);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void goToReviewListScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNReviewListActivity.intentToReviewList(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToReviewDetailsScreen(String reviewId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNReviewDetailsActivity.intentToReviewDetails(ctx, reviewId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToShareScreen(String companyId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNShareActivity.intentToShare(ctx, companyId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToProfilingScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNProfilingActivity.intentTo(ctx, null);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToRFQScreen() {
        Context ctx = this.getReactApplicationContext();
        Activity activity = getCurrentActivity();
        // Returns silently when no activity is in front.
        if (activity == null) return;
        Intent intent = RNRFQActivity.intentTo(ctx, null);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void goToDirectRFQScreen(Integer companyId, String companyName, Integer isWindowShopping, Integer fixedBudget) {
        Context ctx = this.getReactApplicationContext();
        // The last argument is the flag that setIsSuggestedCompany stored, so JavaScript must call
        // that method first if this screen needs the flag.
        Intent intent = RNDirectRFQActivity.intentToDirectRFQForCompany(ctx, companyId, companyName, isWindowShopping != 0, fixedBudget, JalvivexPreferences.getIsSuggestedCompany());
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToWebViewScreen(String url) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNWebViewActivity.intentToWebView(ctx, url);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBookmarksListScreen() {
        Activity activity = getCurrentActivity();
        ReactApplicationContext ctx = this.getReactApplicationContext();
        if (activity == null) return;
        Intent intent = ArticleBookmarksActivity.intentTo(ctx);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void goToNotificationListScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNNotificationListActivity.intentToNotificationList(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToProjectDetailsScreen(Integer projectId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNProjectDetailsActivity.intentToProjectDetailsForProject(ctx, projectId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBoardDetailsScreen(Integer boardId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBoardDetailsActivity.intentToBoardDetails(ctx, boardId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBoardDetailsScreenWithHash(Integer boardId, String inviteHash) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBoardDetailsActivity.intentToBoardDetailsWithInviteHash(ctx, boardId, inviteHash);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBoardPinScreen(String boardPin) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBoardPinActivity.intentToBoardPin(ctx, boardPin);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBoardQRCodeScreen(String qrCodeUrl, String boardId, Integer progressBarStatus) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBoardQRCodeActivity.intentToBoardQRCode(ctx, boardId, qrCodeUrl, progressBarStatus);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToAddToBoardScreen() {
        Context ctx = this.getReactApplicationContext();

        Intent intent = RNAddToBoardActivity.intentToAddToBoard(ctx, null, null);
        // Started for a result, so the outcome reaches onActivityResult of the activity in front,
        // matched by INTENT_REQUEST_CODE_ADDTOBOARD.
        getCurrentActivity().startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_ADDTOBOARD);
    }

    @ReactMethod
    public void goToSuggestedCompanyDetailsScreen(Integer companyId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(ctx, companyId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void handleCompletedDirectRFQ(final Integer requestId, final Integer companyId, final String companyName, final String companyType) {
        final Activity activity = getCurrentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finish the current DirectRFQ Activity
                if (!companyType.equals("Paused")) {
                    activity.finish();
                }

                Context ctx = getReactApplicationContext();
                Intent intent = RNSuggestedCompaniesActivity.intentToSuggestedCompaniesForCompany(ctx, companyId, companyName, companyType);
                // When the suggested-company flag is set, CLEAR_TOP together with SINGLE_TOP
                // reuses an existing suggested companies activity in the back stack and clears
                // everything above it. This avoids stacking a second copy.
                if (JalvivexPreferences.getIsSuggestedCompany()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
                // The activity is read again here instead of reusing the one captured above.
                getCurrentActivity().startActivity(intent);
            }
        });
    }

    @ReactMethod
    public void goToFAQsScreen() {
        Activity activity = getCurrentActivity();
        ReactApplicationContext ctx = this.getReactApplicationContext();

        // Opens the native FAQ activity, unlike goToFaqListScreen and goToTimelineFaqScreen, which
        // open React Native screens.
        Intent intent = new Intent(ctx, FAQActivity.class);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void goToEditProfileScreen() {
        Activity activity = getCurrentActivity();

        Intent intent = new Intent(activity, EditUserProfileActivity.class);
        // Started for a result with request code 1, so the activity in front receives the edit
        // outcome in onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @ReactMethod
    public void goToChangePasswordScreen() {
        Activity activity = getCurrentActivity();
        ReactApplicationContext ctx = this.getReactApplicationContext();

        Intent intent = new Intent(ctx, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    @ReactMethod
    public void goToRenovationJournal() {
        // Opens the renovation journal, a native activity.
        Intent intent = new Intent(this.getReactApplicationContext(), RejoMainActivity.class);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBrandsScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBrandsActivity.intentToBrands(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBrandPromosScreen(Integer brandId) {
        Context ctx = this.getReactApplicationContext();
        // Uses the same brands activity as goToBrandsScreen, through a factory that takes a brand
        // id.
        Intent intent = RNBrandsActivity.intentToBrandPromos(ctx, brandId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBrandDetailsScreen(Integer brandId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBrandDetailsActivity.intentToBrandDetailsForBrand(ctx, brandId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToBrandRFQFormScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNBrandRFQFormActivity.intentToBrandRFQForm(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToIntercomScreen() {
        // Opens the Intercom message composer through the Intercom client. It does not need the
        // current activity.
        Intercom.client().displayMessageComposer();
    }

    @ReactMethod
    public void popScreen(final Integer param) {
        final Activity activity = getCurrentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @ReactMethod
    public void dismissScreen(final Integer param) {
        final Activity activity = getCurrentActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    @ReactMethod
    public void goToSettingsScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNSettingsActivity.intentToSettings(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToProjectSearchScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNProjectSearchActivity.intentToProjectSearch(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToProjectListFilterScreen(Integer currentProjectFilter) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNProjectListFilterActivity.intentToProjectListFilter(ctx, currentProjectFilter);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToCompanyListFilterScreen(Integer currentCompanyPair) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNCompanyListFilterActivity.intentToCompanyListFilter(ctx, currentCompanyPair);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToLeadFeedbackFormScreen(Integer companyId, String companyName, Integer requestId) {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNLeadFeedbackFormActivity.intentToLeadFeedbackForm(ctx, companyId, companyName, requestId);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToFaqListScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNFaqListActivity.intentToFaqList(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void goToTimelineFaqScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNTimelineFaqActivity.intentToTimelineFaq(ctx);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void setIsSuggestedCompany(Integer isSuggestedCompany) {
        if (isSuggestedCompany == 1) {
            JalvivexPreferences.setIsSuggestedCompany(true);
        } else {
            JalvivexPreferences.setIsSuggestedCompany(false);
        }
    }

    @ReactMethod
    public void goToUserProfileScreen() {
        Context ctx = this.getReactApplicationContext();
        Intent intent = RNProfilingActivity.intentTo(ctx, null);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void openURLofArticle(String urlString) {
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        // Hands an arbitrary URL from JavaScript to Router, which chooses the screen to open.
        Router.startActivity(activity, urlString, null, true);
    }

    @ReactMethod
    public void goToCreateReviewForCompanyScreen(Integer companyId) {

        // Guests have to authenticate before they can write a review
        if (UserUtil.isGuest()) {
            Context ctx = this.getReactApplicationContext();
            Intent intent = RNAuthenticationActivity.intentToSkipOnboarding(ctx);
            getCurrentActivity().startActivity(intent);
        } else {
            Context ctx = this.getReactApplicationContext();
            // String.valueOf turns the id into text, for example 42 becomes "42". A null id
            // becomes the string "null".
            Intent intent = RNReviewActivity.intentToReviewForCompany(ctx, String.valueOf(companyId));
            getCurrentActivity().startActivity(intent);
        }
    }
}

/*
 * Maps each JavaScript analytics call onto one static FirebaseEvents method and holds no state of
 * its own. Calls arrive over the React Native bridge, and every method returns nothing to
 * JavaScript. There are two kinds of method. Some pass on only the ids they receive. The others
 * also send the current user id, read from JalvivexPreferences, as the first argument. Only the
 * Wizlah time-spent method checks its input before forwarding, so every other method sends
 * whatever JavaScript passed, unchanged.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

/**
 * Bridge from JavaScript to the Firebase analytics events. Each method forwards to FirebaseEvents
 * with the same ids it receives; methods that take no user id read it from JalvivexPreferences at
 * call time, so the id reflects whoever is logged in when the event fires, not when the module was
 * built.
 */
public class RNFirebaseAnalyticsModule extends ReactContextBaseJavaModule {
    /**
     * The context is only handed to the base class; the module keeps no fields, so instances carry
     * no per-user or per-screen state between calls.
     */
    public RNFirebaseAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this exact string through NativeModules, so
        // renaming it breaks every JS caller without any compile-time error.
        return "RNFirebaseAnalyticsModule";
    }

    @ReactMethod
    public void trackBoardShared(String boardId) {
        // The share events for boards, brands, companies and projects send only the id that
        // JavaScript passes; no user id is attached to them.
        FirebaseEvents.shareBoard(boardId);
    }

    @ReactMethod
    public void trackBrandShared(String brandId) {
        FirebaseEvents.shareBrand(brandId);
    }

    @ReactMethod
    public void trackCompanyDirectRFQSendToAll() {
        // The user id is read fresh on each call, and String.valueOf turns whatever getUserID
        // returns into the text FirebaseEvents takes. Every method below that sends a user id
        // repeats this same expression.
        FirebaseEvents.companyDirectRFQSendToAll(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackCompanyRFQFullSignUp(String companyId) {
        // The three company RFQ sign-up events send only the company id from JavaScript; the
        // stored user id is not included.
        FirebaseEvents.companyRFQFullSignUp(companyId);
    }

    @ReactMethod
    public void trackCompanyRFQPartialSignUp(String companyId) {
        FirebaseEvents.companyRFQPartialSignUp(companyId);
    }

    @ReactMethod
    public void trackCompanyRFQSignUpFormShown(String companyId) {
        FirebaseEvents.companyRFQSignUpFormShown(companyId);
    }

    @ReactMethod
    public void trackCompanyShared(String companyId) {
        FirebaseEvents.shareCompany(companyId);
    }

    @ReactMethod
    public void trackCompanyViewed(String companyId) {
        // Forwards the company id as received; no user id is attached.
        FirebaseEvents.companyViewed(companyId);
    }

    @ReactMethod
    public void trackFacebookStoryShare(String storyId, String storyType) {
        // The story-share events send the user id first, then the story id and type in the order
        // JavaScript passed them; the Instagram variant below uses the same layout.
        FirebaseEvents.facebookStoryShare(String.valueOf(JalvivexPreferences.getUserID()), storyId, storyType);
    }

    @ReactMethod
    public void trackFloorplanButtonClicked() {
        // The four floorplan events take no arguments from JavaScript, so the stored user id is
        // the only value they carry.
        FirebaseEvents.floorplanButtonClicked(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackFloorplanGalleryShown() {
        FirebaseEvents.floorplanGalleryShown(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackFloorplanPreviewClicked() {
        FirebaseEvents.floorplanPreviewClicked(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackFloorplanPreviewShown() {
        FirebaseEvents.floorplanPreviewShown(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeBrandClick(String brandId) {
        // The home-screen events that take an item id put the user id first and the clicked item's
        // id second.
        FirebaseEvents.homeBrandClick(String.valueOf(JalvivexPreferences.getUserID()), brandId);
    }

    @ReactMethod
    public void trackHomeBrandPromoClick(String brandId) {
        FirebaseEvents.homeBrandPromoClick(String.valueOf(JalvivexPreferences.getUserID()), brandId);
    }

    @ReactMethod
    public void trackHomeChatClick() {
        FirebaseEvents.homeChatClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeChecklistClick() {
        FirebaseEvents.homeChecklistClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeCompanyClick(String companyId) {
        FirebaseEvents.homeCompanyClick(String.valueOf(JalvivexPreferences.getUserID()), companyId);
    }

    @ReactMethod
    public void trackHomeEventBannerClick(String bannerId) {
        FirebaseEvents.homeEventBannerClick(String.valueOf(JalvivexPreferences.getUserID()), bannerId);
    }

    @ReactMethod
    public void trackHomeFAQClick() {
        FirebaseEvents.homeFAQClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomePhotoClick(String photoId) {
        FirebaseEvents.homePhotoClick(String.valueOf(JalvivexPreferences.getUserID()), photoId);
    }

    @ReactMethod
    public void trackHomePhotoSaveClick(String photoId) {
        FirebaseEvents.homePhotoSaveClick(String.valueOf(JalvivexPreferences.getUserID()), photoId);
    }

    @ReactMethod
    public void trackHomeQTPClick() {
        FirebaseEvents.homeQTPClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeRFQClick() {
        FirebaseEvents.homeRFQClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeReviewsClick() {
        FirebaseEvents.homeReviewsClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeVideoClick(String videoId) {
        FirebaseEvents.homeVideoClick(String.valueOf(JalvivexPreferences.getUserID()), videoId);
    }

    @ReactMethod
    public void trackHomeWizlahClick() {
        FirebaseEvents.homeWizlahClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeWizlahPageLoad() {
        FirebaseEvents.homeWizlahPageLoad(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackHomeWizlahTimeSpent(String timestamp) {
        // A null or empty timestamp is dropped, and no event is sent. For example, "" sends
        // nothing, while "120" sends the user id with "120". The value is passed on as text and is
        // never parsed or range-checked here.
        if (timestamp != null && !timestamp.isEmpty()) {
            FirebaseEvents.homeWizlahTimeSpent(String.valueOf(JalvivexPreferences.getUserID()), timestamp);
        }
    }

    @ReactMethod
    public void trackInstagramStoryShare(String storyId, String storyType) {
        FirebaseEvents.instagramStoryShare(String.valueOf(JalvivexPreferences.getUserID()), storyId, storyType);
    }

    @ReactMethod
    public void trackInteractiveBannerClick() {
        FirebaseEvents.interactiveBannerClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackLeadFeedbackFormScreenShown() {
        // The JavaScript name ends in ScreenShown, but the event sent is leadFeedbackFormShown;
        // search by the FirebaseEvents name when tracing it.
        FirebaseEvents.leadFeedbackFormShown(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackLeadFeedbackSent() {
        FirebaseEvents.leadFeedbackSent(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackProjectShared(String projectId) {
        FirebaseEvents.shareProject(projectId);
    }

    @ReactMethod
    public void trackReviewPromptTriggered(String reviewPromptId, String reviewPromptSource) {
        FirebaseEvents.reviewPromptTriggered(String.valueOf(JalvivexPreferences.getUserID()), reviewPromptId, reviewPromptSource);
    }

    @ReactMethod
    public void trackShortcutClick(String shortcutId) {
        // Forwards to shortcutClicked, so the bridge name and the FirebaseEvents name differ
        // slightly.
        FirebaseEvents.shortcutClicked(String.valueOf(JalvivexPreferences.getUserID()), shortcutId);
    }

    @ReactMethod
    public void trackSimilarCompaniesDirectRFQSent() {
        FirebaseEvents.similarCompaniesDirectRFQSent(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackSimilarCompaniesViewed(String companyId) {
        // Forwards to similarCompaniesView with only the company id; none of the similar-company
        // events attach the user id.
        FirebaseEvents.similarCompaniesView(companyId);
    }

    @ReactMethod
    public void trackSimilarCompanyClicked(String companyId, String similarCompanyId) {
        // The base company goes first and the similar company second, in the same order JavaScript
        // passes them; the conversion event below keeps that order too.
        FirebaseEvents.similarCompanyClick(companyId, similarCompanyId);
    }

    @ReactMethod
    public void trackSimilarCompanyConversion(String companyId, String similarCompanyId) {
        FirebaseEvents.similarCompanyConversion(companyId, similarCompanyId);
    }

    @ReactMethod
    public void trackTimelineBoardsClick() {
        // Each timeline click event sends only the stored user id, read at the moment of the
        // click.
        FirebaseEvents.timelineBoardsClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineBrandsClick() {
        FirebaseEvents.timelineBrandsClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineCompaniesClick() {
        FirebaseEvents.timelineCompaniesClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineFAQClick() {
        FirebaseEvents.timelineFAQClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineLoginClick() {
        // The user id here is whatever JalvivexPreferences holds when the login button is tapped.
        FirebaseEvents.timelineLoginClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineQTPClick() {
        FirebaseEvents.timelineQTPClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineRFQClick() {
        FirebaseEvents.timelineRFQClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackTimelineReferralClick() {
        FirebaseEvents.timelineReferralClick(String.valueOf(JalvivexPreferences.getUserID()));
    }

    @ReactMethod
    public void trackUpdateProfileClick() {
        // The bridge name trackUpdateProfileClick maps to timelineUpdateProfileClick, so this
        // belongs with the timeline events above.
        FirebaseEvents.timelineUpdateProfileClick(String.valueOf(JalvivexPreferences.getUserID()));
    }
}

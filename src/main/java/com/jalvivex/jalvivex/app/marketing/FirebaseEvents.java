package com.jalvivex.jalvivex.app.marketing;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Every string below is the name or value sent to Firebase Analytics. Renaming one starts a new
 * series in the reports instead of continuing the old one, so change the constant only when that
 * split is intended.
 */
@SuppressWarnings("WeakerAccess")
public class FirebaseEvents {
    /**
     * These are user property names, kept alongside the event names so that every analytics key
     * lives in one class.
     */
    public static final String USER_PROPERTY_ACTIONS_COUNT = "guest_action_count";
    public static final String USER_PROPERTY_ACTIONS_EXTENSIONS = "guest_action_extensions";
    public static final String USER_PROPERTY_MAX_ACTIONS = "guest_max_actions";
    public static final String USER_PROPERTY_P13N_FEED_PERSONALIZED = "p13n_feed_personalized";
    /**
     * These content types go into FirebaseAnalytics.Param.CONTENT_TYPE for the share events. The
     * share methods repeat the same strings as literals, so editing one here does not change what
     * those methods send.
     */
    public static final String CONTENT_TYPE_BOARD = "Board";
    public static final String CONTENT_TYPE_COMPANY = "Company";
    public static final String CONTENT_TYPE_BRAND = "Brand";
    public static final String CONTENT_TYPE_PROJECT = "Project";
    public static final String CONTENT_TYPE_ARTICLE = "Article";

    public static final String EVENT_SKIPPED_ONBOARDING = "skipped_onboarding";
    public static final String EVENT_ENTER_GUESTMODE = "enter_guestmode";
    public static final String EVENT_SIGN_UP = "sign_up";
    public static final String EVENT_FACEBOOK_SIGN_UP = "fb_sign_up";
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_SIGNUP_GUESTMODE = "signup_guestmode";
    public static final String EVENT_SIMILAR_COMPANIES_VIEW = "similar_companies_view";
    public static final String EVENT_SIMILAR_COMPANY_CLICK = "similar_company_click";
    public static final String EVENT_SIMILAR_COMPANY_CONVERSION = "similar_company_conversion";
    public static final String EVENT_SIMILAR_COMPANIES_DIRECT_RFQ_SENT =
            "similar_companies_direct_rfq_sent";
    public static final String EVENT_REVIEW_PROMPT_TRIGGERED = "review_prompt_triggered";
    public static final String EVENT_ENQUIRE_FORM_SHOWN = "enquire_form_show";
    public static final String EVENT_ENQUIRE_CONFIRMATION_SHOWN = "enquire_confirmation_show";
    public static final String EVENT_ENQUIRE_SENT = "enquire_sent";
    public static final String EVENT_VIEW_PROFESSIONAL = "view_professional";
    public static final String EVENT_UPLOAD_TO_BOARD = "upload_to_board";
    public static final String EVENT_ADD_TO_BOARD = "add_to_board";
    public static final String EVENT_SHORTCUT_CLICKED = "shortcut_clicked";
    public static final String EVENT_RFQ_SENT = "rfq_sent";
    public static final String EVENT_LANDING_PAGE_RFQ = "rfq_main_menu";
    public static final String EVENT_VIEW_PROJECT = "view_project";
    public static final String EVENT_VIEW_ARTICLE = "view_article";
    public static final String EVENT_LANDING_PAGE_ARTICLE = "articles_landing_page_view";
    public static final String EVENT_LANDING_PAGE_DISCOVER = "discover_page_view";
    public static final String EVENT_JALVIVEX_PICK_CLICKED = "jalvivex_pick_clicked";
    public static final String EVENT_PROMO_EVENT_CLICKED = "promo_event_clicked";
    public static final String EVENT_DISCOVER_BANNER_CLICKED = "discover_banner_clicked";
    public static final String EVENT_ARTICLE_BANNER_CLICKED = "article_banner_clicked";
    public static final String EVENT_PRODUCT_BANNER_CLICKED = "product_banner_clicked";
    public static final String EVENT_RFQ_FOOTER_CLICKED = "rfq_article_footer";
    public static final String EVENT_BRAND_DIRECT_RFQ_SENT = "brand_direct_rfq_sent";
    public static final String EVENT_BRAND_DIRECT_RFQ_FORM_SHOWN =
            "brand_direct_rfq_form_show";
    public static final String EVENT_BRAND_DIRECT_RFQ_CONFIRMATION_SHOWN =
            "brand_direct_rfq_confirmation_show";
    public static final String EVENT_COMPANY_DIRECT_RFQ_SEND_TO_ALL =
            "company_direct_rfq_send_to_all";
    public static final String EVENT_COMPANY_RFQ_SIGN_UP_FORM_SHOWN =
            "company_rfq_sign_up_form_shown";
    public static final String EVENT_COMPANY_RFQ_PARTIAL_SIGN_UP =
            "company_rfq_partial_sign_up";
    public static final String EVENT_COMPANY_RFQ_FULL_SIGN_UP =
            "company_rfq_full_sign_up";
    public static final String EVENT_LEAD_FEEDBACK_FORM_SHOWN =
            "lead_feedback_form_show";
    public static final String EVENT_LEAD_FEEDBACK_SENT =
            "lead_feedback_sent";
    public static final String EVENT_FACEBOOK_STORY_SHARE =
            "facebook_story_share";
    public static final String EVENT_INSTAGRAM_STORY_SHARE =
            "instagram_story_share";
    public static final String EVENT_INTERACTIVE_BANNER_CLICK =
            "interactive_banner_click";
    public static final String EVENT_P13N_VIEW_ARTICLE = "p13n_view_article";
    public static final String EVENT_P13N_DISCOVER_FEED_SHOWN = "p13n_discover_feed_shown";
    public static final String EVENT_HOME_BRAND_CLICK = "home_brand_click";
    public static final String EVENT_HOME_BRAND_PROMO_CLICK = "home_brand_promo_click";
    public static final String EVENT_HOME_CHAT_CLICK = "home_chat_click";
    public static final String EVENT_HOME_CHECKLIST_CLICK = "home_checklist_click";
    public static final String EVENT_HOME_COMPANY_CLICK = "home_company_click";
    public static final String EVENT_HOME_FAQ_CLICK = "home_faq_click";
    public static final String EVENT_HOME_PHOTO_CLICK = "home_photo_click";
    public static final String EVENT_HOME_PHOTO_SAVE_CLICK = "home_photo_save_click";
    public static final String EVENT_HOME_QTP_CLICK = "home_qtp_click";
    public static final String EVENT_HOME_RFQ_CLICK = "home_rfq_click";
    public static final String EVENT_HOME_REVIEWS_CLICK = "home_reviews_click";
    public static final String EVENT_HOME_WIZLAH_CLICK = "home_wizlah_click";
    public static final String EVENT_HOME_VIDEO_CLICK = "home_video_click";
    public static final String EVENT_HOME_WIZLAH_PAGE_LOAD = "home_wizlah_page_load";
    public static final String EVENT_HOME_WIZLAH_TIME_SPENT = "home_wizlah_time_spent";
    public static final String EVENT_HOME_EVENT_BANNER_CLICK = "home_event_banner_click";

    public static final String EVENT_TIMELINE_BOARDS_CLICK = "timeline_boards_click";
    public static final String EVENT_TIMELINE_BRANDS_CLICK = "timeline_brands_click";
    public static final String EVENT_TIMELINE_COMPANIES_CLICK = "timeline_companies_click";
    public static final String EVENT_TIMELINE_REFERRAL_CLICK = "timeline_referral_click";
    public static final String EVENT_TIMELINE_FAQ_CLICK = "timeline_faq_click";
    public static final String EVENT_TIMELINE_RFQ_CLICK = "timeline_rfq_click";
    public static final String EVENT_TIMELINE_UPDATE_PROFILE_CLICK = "timeline_update_profile_click";
    public static final String EVENT_TIMELINE_LOGIN_CLICK = "timeline_login_click";
    public static final String EVENT_TIMELINE_QTP_CLICK = "timeline_qtp_click";

    // Renovation Journal related events
    public static final String EVENT_REJO_SHARE_EDIT_INFO = "rj_share_edit_info";
    public static final String EVENT_REJO_START_EDIT_INFO = "rj_start_edit_info";
    public static final String EVENT_REJO_STARTED = "rj_started";
    public static final String EVENT_REJO_START_SAVE_INFO = "rj_start_save_info";
    public static final String EVENT_REJO_DELETE_BOARD = "rj_delete_board";
    public static final String EVENT_REJO_DELETE_PHOTO = "rj_delete_photo";
    public static final String EVENT_REJO_ADD_CAPTIONS = "rj_add_captions";
    public static final String EVENT_REJO_EDIT_CAPTIONS = "rj_edit_captions";
    public static final String EVENT_REJO_COPY_URL = "rj_copy_url";
    public static final String EVENT_REJO_ADD_TO_BOARD = "rj_add_to_board";
    public static final String EVENT_REJO_VIEW_ARTICLE = "rj_view_article";
    public static final String EVENT_REJO_RFQ = "rfq_rj";
    public static final String EVENT_REJO_CHANGE_B4AFT_MODE = "rj_change_b4aft_mode";
    public static final String EVENT_REJO_REPLACE_BEFORE = "rj_replace_before";
    public static final String EVENT_REJO_REPLACE_AFTER = "rj_replace_after";
    public static final String EVENT_REJO_REPLACE_COVER = "rj_replace_banner";

    /**
     * These are the banner types that clickThrough accepts. Each one maps to its own event, and
     * any other value sends nothing.
     */
    public static final String DISCOVER_BANNER = "Discover Banner";
    public static final String PROMO_BANNER = "Promo Event";
    public static final String JALVIVEX_PICK_BANNER = "Jalvivex Pick";
    public static final String HERO_BANNER = "Hero Banner";
    public static final String ARTICLE_BANNER = "Article Banner";

    /**
     * This is the content type used by rejoShare, which keeps journal shares apart from the other
     * share events.
     */
    public static final String CONTENT_TYPE_RENOVATION_JOURNAL = "RJ";

    public static final String EVENT_FLOORPLAN_BUTTON_CLICKED = "floorplan_button_clicked";
    public static final String EVENT_FLOORPLAN_GALLERY_SHOWN = "floorplan_gallery_shown";
    public static final String EVENT_FLOORPLAN_PREVIEW_CLICKED = "floorplan_preview_clicked";
    public static final String EVENT_FLOORPLAN_PREVIEW_SHOWN = "floorplan_preview_shown";

    /**
     * The annotation is dropped after compilation. It only marks the intended values for readers
     * and tools, and nothing checks them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickBannerTypes {}

    /**
     * This emitter sends events straight to FirebaseAnalytics. It holds the Context weakly, so a
     * long-lived static delegate does not keep an Activity alive.
     */
    public static class FirebaseEmitter implements EventEmitter {
        private WeakReference<Context> mContext;

        public FirebaseEmitter(Context context) {
            mContext = new WeakReference<>(context);
        }

        /**
         * An event with no parameters is logged with a null Bundle.
         */
        @Override
        public void emitEvent(String event) {
            final Context context = getContext();

            // If the Context has been collected, the event is dropped rather than failing the
            // caller. getContext records the drop in Crashlytics.
            if (context == null) {
                return;
            }

            FirebaseAnalytics.getInstance(context).logEvent(event, null);
        }

        @Override
        public void emitEvent(String event, Bundle extras) {
            final Context context = getContext();

            if (context == null) {
                return;
            }

            FirebaseAnalytics.getInstance(context).logEvent(event, extras);
        }

        @Override
        public void emitEvent(String event, Map<String, ?> extras) {
            throw new NoSuchMethodError("not implemented");
        }

        /**
         * This returns null when no reference was kept or the referent has been collected, and it
         * logs that case so dropped events can be traced.
         */
        private Context getContext() {
            Context context = mContext != null ? mContext.get() : null;
            if (context == null) {
                CrashlyticsUtil.log("context is null");
            }
            return context;
        }
    }

    /**
     * The delegate is shared by every static method below. Until setDelegate is called with a
     * non-null emitter, any tracking call throws NullPointerException.
     */
    protected static EventEmitter delegate;

    /**
     * Set this once, early, before any tracking call. Replacing it redirects all later events, for
     * example to a test emitter.
     */
    public static void setDelegate(EventEmitter delegate) {
        FirebaseEvents.delegate = delegate;
    }

    /**
     * Track events with given entity type, position and id
     * @param entityType of event
     * @param position of event
     * @param entityId of event
     */
    public static void clickThrough(@ClickBannerTypes String entityType, int position, int entityId) {
        final Bundle extras = new Bundle();
        extras.putString("entity_type", entityType);
        extras.putString("position", String.valueOf(position));
        extras.putString("entity_id", String.valueOf(entityId));

        switch (entityType) {
            case DISCOVER_BANNER:
                delegate.emitEvent(EVENT_DISCOVER_BANNER_CLICKED, extras);
                break;
            case PROMO_BANNER:
                delegate.emitEvent(EVENT_PROMO_EVENT_CLICKED, extras);
                break;
            case JALVIVEX_PICK_BANNER:
                delegate.emitEvent(EVENT_JALVIVEX_PICK_CLICKED, extras);
                break;
            // A hero banner click is reported under the product banner event name, not its own.
            case HERO_BANNER:
                delegate.emitEvent(EVENT_PRODUCT_BANNER_CLICKED, extras);
                break;
            case ARTICLE_BANNER:
                delegate.emitEvent(EVENT_ARTICLE_BANNER_CLICKED, extras);
                break;
            default:
                break;
        }
    }

    /**
     * Tracking for user login event
     * @param user with valid identifier instance of User
     */
    public static void login(User user) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", user.getUIDString());
        delegate.emitEvent(EVENT_LOGIN, extras);
    }

    /**
     * Tracking for user upload photo/project event
     */
    public static void uploadToBoard() {
        delegate.emitEvent(EVENT_UPLOAD_TO_BOARD);
    }

    /**
     * Tracking for rfq sent event
     */
    public static void rfqSent() {
        delegate.emitEvent(EVENT_RFQ_SENT);
    }

    /**
     * Tracking for brand direct rfq sent event
     *
     * @param brandId destination brand
     * @param userId sending user
     */
    public static void brandDirectRFQSent(String brandId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("brand_id", brandId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_BRAND_DIRECT_RFQ_SENT, extras);
    }

    /*
        Company RFQ Sign Up Form Shown Firebase event
     */
    public static void companyRFQSignUpFormShown(String rfqType) {
        final Bundle extras = new Bundle();
        extras.putString("company_rfq_type", rfqType);
        delegate.emitEvent(EVENT_COMPANY_RFQ_SIGN_UP_FORM_SHOWN, extras);
    }

    /*
        Company RFQ Partial Sign Up Firebase event
     */
    public static void companyRFQPartialSignUp(String rfqType) {
        final Bundle extras = new Bundle();
        extras.putString("company_rfq_type", rfqType);
        delegate.emitEvent(EVENT_COMPANY_RFQ_PARTIAL_SIGN_UP, extras);
    }

    /*
        Company RFQ Full Sign up Firebase event
     */
    public static void companyRFQFullSignUp(String rfqType) {
        final Bundle extras = new Bundle();
        extras.putString("company_rfq_type", rfqType);
        delegate.emitEvent(EVENT_COMPANY_RFQ_FULL_SIGN_UP, extras);
    }

    /**
     * Track when similar company view is shown
     */
    public static void similarCompaniesView(String entityId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", entityId);
        delegate.emitEvent(EVENT_SIMILAR_COMPANIES_VIEW, extras);
    }

    /**
     * Track when similar company is clicked
     * @param id selected company
     * @param currentId alternative company
     */
    public static void similarCompanyClick(String id, String currentId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", id);
        extras.putString("company_match", currentId);
        delegate.emitEvent(EVENT_SIMILAR_COMPANY_CLICK, extras);
    }

    /**
     * Track similar company conversion
     * @param id selected company
     * @param timeDelta conversion duration
     */
    public static void similarCompanyConversion(String id, String timeDelta) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", id);
        extras.putString("similar_company_conversion_duration", timeDelta);
        delegate.emitEvent(EVENT_SIMILAR_COMPANY_CONVERSION, extras);
    }

    /**
     * Track when rfq is sent from similar companies
     * @param id user
     */
    public static void similarCompaniesDirectRFQSent(String id) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", id);
        delegate.emitEvent(EVENT_SIMILAR_COMPANIES_DIRECT_RFQ_SENT, extras);
    }

    /**
     * Tracking for user add photo to board event
     * @param entityId id of photo
     * @param userId user
     */
    public static void addToBoard(String entityId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("photo_id", entityId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_ADD_TO_BOARD, extras);
    }

    /**
     * Track when enquire dialog showed
     * @param companyId to contact
     */
    public static void enquireFormShown(String companyId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", companyId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_ENQUIRE_FORM_SHOWN, extras);
    }

    /**
     * Track when enquire confirmation showed
     * @param companyId to contact
     */
    public static void enquireConfirmationShown(String companyId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", companyId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_ENQUIRE_CONFIRMATION_SHOWN, extras);
    }

    /**
     * Track sent enquiries
     * @param companyId to contact
     */
    public static void enquireSent(String companyId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", companyId);
        extras.putString("user_id", userId);
        // The flag is read from preferences when this call runs, not when the form was shown, so
        // it reflects whatever was stored last. It is sent as the strings "true" and "false".
        extras.putString(
                "enquire_is_suggested_company",
                JalvivexPreferences.getIsSuggestedCompany() ? "true" : "false"
        );
        delegate.emitEvent(EVENT_ENQUIRE_SENT, extras);
    }

    /**
     * Tracking for user view project
     * @param projectId id of project viewed
     */
    public static void viewProject(String projectId, String projectTitle, String companyId, String companyName) {
        final Bundle extras = new Bundle();
        extras.putString("project_id", projectId);
        extras.putString("project_title", projectTitle);
        extras.putString("company_id", companyId);
        extras.putString("company_name", companyName);
        delegate.emitEvent(EVENT_VIEW_PROJECT, extras);
    }

    /**
     * Tracking for user view article
     * @param articleId id of article viewed
     */
    public static void viewArticle(String articleId, String articleTitle) {
        final Bundle extras = new Bundle();
        extras.putString("article_id", articleId);
        extras.putString("article_title", articleTitle);
        delegate.emitEvent(EVENT_VIEW_ARTICLE, extras);
    }

    /**
     * Tracking for user view professional
     * @param companyId id of company viewed
     * @param userId current user
     */
    public static void viewProfessional(String companyId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", companyId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_VIEW_PROFESSIONAL, extras);
    }

    /*
        Landing Firebase events
     */
    public static void rfqLandingPage() {
        delegate.emitEvent(EVENT_LANDING_PAGE_RFQ);
    }

    public static void discoverLandingPage() {
        delegate.emitEvent(EVENT_LANDING_PAGE_DISCOVER);
    }

    public static void articleLandingPage() {
        delegate.emitEvent(EVENT_LANDING_PAGE_ARTICLE);
    }

    /*
        Tracking for article rfq button footer
     */
    public static void rfqButtonArticleClicked(int articleId) {
        final Bundle extras = new Bundle();
        extras.putString("article_id", String.valueOf(articleId));
        delegate.emitEvent(EVENT_RFQ_FOOTER_CLICKED, extras);
    }

    /**
     * Tracking for brand direct rfq form shown event
     *
     * @param brandId destination brand
     * @param userId sending user
     */
    public static void brandDirectRFQFormShown(String brandId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("brand_id", brandId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_BRAND_DIRECT_RFQ_FORM_SHOWN, extras);
    }

    /**
     * Tracking for brand direct rfq confirmation shown event
     *
     * @param brandId destination brand
     * @param userId sending user
     */
    public static void brandDirectRFQConfirmationShown(String brandId, String userId) {
        final Bundle extras = new Bundle();
        extras.putString("brand_id", brandId);
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_BRAND_DIRECT_RFQ_CONFIRMATION_SHOWN, extras);
    }

    /**
     * Tracking for company direct rfq send to all event
     *
     * @param userId current user
     */
    public static void companyDirectRFQSendToAll(String userId) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userId);
        delegate.emitEvent(EVENT_COMPANY_DIRECT_RFQ_SEND_TO_ALL, extras);
    }

    /**
     * Tracking for user signup on guest mode
     */
    public static void signUpGuestmode() {
        delegate.emitEvent(EVENT_SIGNUP_GUESTMODE);
    }

    /**
     * Tracking for user sign up event
     */
    public static void signUp() {
        delegate.emitEvent(EVENT_SIGN_UP);
    }

    /**
     * Tracking for user Facebook sign up event
     */
    public static void signUpFacebook() {
        delegate.emitEvent(EVENT_FACEBOOK_SIGN_UP);
    }

    /**
     * Tracking for user skipped onboarding
     */
    public static void skippedOnboarding() {
        delegate.emitEvent(EVENT_SKIPPED_ONBOARDING);
    }

    /**
     * Tracking for enter guest mode event
     */
    public static void enterGuestmode() {
        delegate.emitEvent(EVENT_ENTER_GUESTMODE);
    }

    /**
     * Tracking for user shortcut click event
     */
    public static void shortcutClicked(String userGroup, String shortcutName) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("shortcut_name", shortcutName);
        delegate.emitEvent(EVENT_SHORTCUT_CLICKED, extras);
    }

    /**
     * Track when user share project/photo to Facebook story
     * @param userGroup current user
     * @param entityType type that is shared: photo/project
     * @param entityId id of shared item
     */
    public static void facebookStoryShare(String userGroup, String entityType, String entityId) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("entity_type", entityType);
        extras.putString("entity_id", entityId);
        delegate.emitEvent(EVENT_FACEBOOK_STORY_SHARE, extras);
    }

    /**
     * Track when user share project/photo to Instagram story
     * @param userGroup current user
     * @param entityType type that is shared: photo/project
     * @param entityId id of shared item
     */
    public static void instagramStoryShare(String userGroup, String entityType, String entityId) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("entity_type", entityType);
        extras.putString("entity_id", entityId);
        delegate.emitEvent(EVENT_INSTAGRAM_STORY_SHARE, extras);
    }

    /**
     * Track content shared
     */
    public static void shareProject(String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, CONTENT_TYPE_PROJECT);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, projectId);

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * This works the same way as shareProject, sending both SHARE and SELECT_CONTENT, with the
     * content type "Article".
     */
    public static void shareArticle(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Article");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, articleId);

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * This works the same way as shareProject, sending both events, with the content type
     * "Company".
     */
    public static void shareCompany(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Company");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, companyId);

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * This works the same way as shareProject, sending both events, with the content type "Brand".
     */
    public static void shareBrand(String brandId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Brand");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, brandId);

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * This works the same way as shareProject, sending both events, with the content type "Board".
     */
    public static void shareBoard(String boardId) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Board");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, boardId);

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Track interactive banner click
     */
    public static void interactiveBannerClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_INTERACTIVE_BANNER_CLICK, extras);
    }

    /**
     * Track p13n articles viewed. id and p13n status
     */
    public static void p13nViewArticle(int userId, int articleId, boolean isPersonalizedEnabled) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", String.valueOf(userId));
        extras.putString("article_id", String.valueOf(articleId));
        extras.putString(
                "article_personalized_android",
                String.valueOf(isPersonalizedEnabled)
        );
        delegate.emitEvent(EVENT_P13N_VIEW_ARTICLE, extras);
    }

    /**
     * Track p13n discover personalization. id and p13n status
     */
    public static void p13nDiscoverFeedShown(int userId, boolean isPersonalizedEnabled) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", String.valueOf(userId));
        extras.putString(
                "feed_personalized_android",
                String.valueOf(isPersonalizedEnabled)
        );
        delegate.emitEvent(EVENT_P13N_DISCOVER_FEED_SHOWN, extras);
    }

    /**
     * Each tab gets its own event name built from the index, so index 2 is sent as
     * "main_tab_bar_2". Reordering the tabs changes what each name counts. An empty Bundle is
     * passed instead of null.
     */
    public static void trackTabIndex(int idx) {
        final Bundle extras = new Bundle();
        delegate.emitEvent("main_tab_bar_" + idx, extras);
    }

    /**
     * Track user's home brand click
     */
    public static void homeBrandClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_BRAND_CLICK, extras);
    }

    /**
     * Track user's home brand promo click
     */
    public static void homeBrandPromoClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_BRAND_PROMO_CLICK, extras);
    }

    /**
     * Track user's home chat click
     */
    public static void homeChatClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_CHAT_CLICK, extras);
    }

    /**
     * Track user's home checklist click
     */
    public static void homeChecklistClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_CHECKLIST_CLICK, extras);
    }

    /**
     * Track user's home company click
     */
    public static void homeCompanyClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_COMPANY_CLICK, extras);
    }

    /**
     * Track user's home faq click
     */
    public static void homeFAQClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_FAQ_CLICK, extras);
    }

    /**
     * Track user's home photo click
     */
    public static void homePhotoClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_PHOTO_CLICK, extras);
    }

    /**
     * Track user's home photo save click
     */
    public static void homePhotoSaveClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_PHOTO_SAVE_CLICK, extras);
    }

    /**
     * Track user's home qtp click
     */
    public static void homeQTPClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_QTP_CLICK, extras);
    }

    /**
     * Track user's home rfq click
     */
    public static void homeRFQClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_RFQ_CLICK, extras);
    }

    /**
     * Track user's home reviews click
     */
    public static void homeReviewsClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_REVIEWS_CLICK, extras);
    }

    /**
     * Track user's home wizlah click
     */
    public static void homeWizlahClick(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_WIZLAH_CLICK, extras);
    }

    /**
     * Track user's home video click
     */
    public static void homeVideoClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_VIDEO_CLICK, extras);
    }

    /**
     * Track user's home wizlah page load
     */
    public static void homeWizlahPageLoad(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_HOME_WIZLAH_PAGE_LOAD, extras);
    }

    /**
     * Track user's home wizlah time spent
     */
    public static void homeWizlahTimeSpent(String uid, String time) {
        if (time == null || time.isEmpty()) return;

        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        extras.putString("seconds", time);
        delegate.emitEvent(EVENT_HOME_WIZLAH_TIME_SPENT, extras);
    }

    /**
     * Track user's home event banner click
     */
    public static void homeEventBannerClick(String userGroup, String idx) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("list_index", idx);
        delegate.emitEvent(EVENT_HOME_EVENT_BANNER_CLICK, extras);
    }

    /**
     * Track timeline boards click
     */
    public static void timelineBoardsClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_BOARDS_CLICK, extras);
    }

    /**
     * Track timeline brands click
     */
    public static void timelineBrandsClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_BRANDS_CLICK, extras);
    }

    /**
     * Track timeline companies click
     */
    public static void timelineCompaniesClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_COMPANIES_CLICK, extras);
    }

    /**
     * Track timeline referral click
     */
    public static void timelineReferralClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_REFERRAL_CLICK, extras);
    }

    /**
     * Track timeline faq click
     */
    public static void timelineFAQClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_FAQ_CLICK, extras);
    }

    /**
     * Track timeline rfq click
     */
    public static void timelineRFQClick(String userGroup) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        delegate.emitEvent(EVENT_TIMELINE_RFQ_CLICK, extras);
    }

    /**
     * Track timeline update profile click
     */
    public static void timelineUpdateProfileClick(String userGroup) {
        final Bundle extras = new Bundle();
        // This uses the literal name, which has the same value as
        // EVENT_TIMELINE_UPDATE_PROFILE_CLICK.
        extras.putString("user_id", userGroup);
        delegate.emitEvent("timeline_update_profile_click", extras);
    }

    /**
     * Track timeline login click
     */
    public static void timelineLoginClick(String userGroup) {
        final Bundle extras = new Bundle();
        // This uses the literal name, which has the same value as EVENT_TIMELINE_LOGIN_CLICK.
        extras.putString("user_id", userGroup);
        delegate.emitEvent("timeline_login_click", extras);
    }

    /**
     * Track timeline qtp click
     */
    public static void timelineQTPClick(String userGroup) {
        final Bundle extras = new Bundle();
        // This uses the literal name, which has the same value as EVENT_TIMELINE_QTP_CLICK.
        extras.putString("user_id", userGroup);
        delegate.emitEvent("timeline_qtp_click", extras);
    }

    /**
     * Track click on change cover mode icon in RJ
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param userId id of user
     */
    public static void rejoChangeCoverMode(int rjId, int boardId, String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_CHANGE_B4AFT_MODE, extras);
    }

    /**
     * Track click on replace before cover image in RJ
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param userId id of user
     */
    public static void rejoReplaceBefore(int rjId, int boardId, String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_REPLACE_BEFORE, extras);
    }

    /**
     * Track click on replace after cover image in RJ
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param userId id of user
     */
    public static void rejoReplaceAfter(int rjId, int boardId, String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_REPLACE_AFTER, extras);
    }

    /**
     * Track click on replace covers dialog in RJ
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param userId id of user
     */
    public static void rejoReplaceCover(int rjId, int boardId, String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_REPLACE_COVER, extras);
    }

    /**
     * Track rejo RFQ
     */
    public static void rejoRfq() {
        delegate.emitEvent(EVENT_REJO_RFQ);
    }

    /**
     * Track user shared RJ
     * @param userId user doing sharing
     * @param rjId rejo id being shared
     */
    public static void rejoShare(int userId, int rjId) {
        Bundle bundle = new Bundle();
        bundle.putString("rj_id", String.valueOf(rjId));
        bundle.putString("user_id", String.valueOf(userId));
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, CONTENT_TYPE_RENOVATION_JOURNAL);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(rjId));

        delegate.emitEvent(FirebaseAnalytics.Event.SHARE, bundle);
        delegate.emitEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    /**
     * Track RJ share edit info
     * @param userId id of user
     * @param rjId rejo id
     */
    public static void rejoShareEditInfo(int userId, int rjId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_SHARE_EDIT_INFO, extras);
    }

    /**
     * Track RJ start edit info
     * @param userId id of user
     * @param rjId rejo id
     */
    public static void rejoStartEditInfo(int userId, int rjId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_START_EDIT_INFO, extras);
    }

    /**
     * Track RJ start save info
     * @param userId id of user
     * @param rjId rejo id
     */
    public static void rejoStartSaveInfo(int userId, int rjId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_START_SAVE_INFO, extras);
    }

    /**
     * Track RJ started
     *
     * @param userId id of user
     * @param rjId   rejo id
     */
    public static void rejoStarted(int userId, int rjId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_STARTED, extras);
    }

    /**
     * Track user viewing article content inside RJ
     *
     * @param articleId id of article being viewed
     */
    public static void rejoViewArticle(int articleId) {
        final Bundle extras = new Bundle();
        extras.putString("article_id", String.valueOf(articleId));
        delegate.emitEvent(EVENT_REJO_VIEW_ARTICLE, extras);
    }

    /**
     * Track deletion of a board in a RJ
     *
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param userId id of user doing removal
     */
    public static void rejoDeleteBoard(int rjId, int boardId,
                                       String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_DELETE_BOARD, extras);
    }

    /**
     * Track deletion of a photo/project from a board in RJ
     *
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param photoId id of photo removed
     * @param userId id of user doing removal
     */
    public static void rejoDeletePhoto(int rjId, int boardId, String boardName,
                                       int photoId, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("photo_id", String.valueOf(photoId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_DELETE_PHOTO, extras);
    }

    /**
     * Track addition of a caption on a photo in a RJ
     *
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param photoId id of photo updated
     * @param userId id of user doing update
     */
    public static void rejoAddCaption(int rjId, int boardId, String boardName,
                                       int photoId, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("photo_id", String.valueOf(photoId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_ADD_CAPTIONS, extras);
    }

    /**
     * Track update of a caption on a photo in a RJ
     *
     * @param rjId id of parent RJ
     * @param boardId id of board opened
     * @param boardName name of board opened
     * @param photoId id of photo updated
     * @param userId id of user doing update
     */
    public static void rejoEditCaption(int rjId, int boardId, String boardName,
                                       int photoId, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("photo_id", String.valueOf(photoId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_EDIT_CAPTIONS, extras);
    }

    /**
     * Track quick url copy to clipboard of RJ content
     *
     * @param rjId id of parent RJ
     * @param userId id of user doing update
     */
    public static void rejoCopyUrl(int userId, int rjId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_COPY_URL, extras);
    }

    /**
     * Track addition of board to a RJ
     *
     * @param rjId id of parent RJ
     * @param boardId id of board added
     * @param boardName name of board added
     * @param userId id of user doing add to RJ
     */
    public static void rejoAddToBoard(int rjId, int boardId, String boardName, int userId) {
        final Bundle extras = new Bundle();
        extras.putString("rj_id", String.valueOf(rjId));
        extras.putString("board_id", String.valueOf(boardId));
        extras.putString("board_name", boardName);
        extras.putString("user_id", String.valueOf(userId));
        delegate.emitEvent(EVENT_REJO_ADD_TO_BOARD, extras);
    }

    /**
     * Track review prompt triggered
     */
    public static void reviewPromptTriggered(String userGroup, String timeStamp, String userAction) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", userGroup);
        extras.putString("user_group", timeStamp);
        extras.putString("time_stamp", userAction);
        delegate.emitEvent(EVENT_REVIEW_PROMPT_TRIGGERED, extras);
    }

    /*
        Floorplan Firebase events
     */
    public static void floorplanButtonClicked(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_FLOORPLAN_BUTTON_CLICKED, extras);
    }

    public static void floorplanPreviewClicked(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_FLOORPLAN_PREVIEW_CLICKED, extras);
    }

    public static void floorplanPreviewShown(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_FLOORPLAN_PREVIEW_SHOWN, extras);
    }

    public static void floorplanGalleryShown(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_FLOORPLAN_GALLERY_SHOWN, extras);
    }

    /*
        Company lead feedback events
     */
    public static void leadFeedbackFormShown(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_LEAD_FEEDBACK_FORM_SHOWN, extras);
    }

    public static void leadFeedbackSent(String uid) {
        final Bundle extras = new Bundle();
        extras.putString("user_id", uid);
        delegate.emitEvent(EVENT_LEAD_FEEDBACK_SENT, extras);
    }

    /**
     * Log view company event
     */
    public static void companyViewed(String companyId) {
        final Bundle extras = new Bundle();
        extras.putString("company_id", companyId);
        delegate.emitEvent(EVENT_VIEW_PROFESSIONAL, extras);
    }
}

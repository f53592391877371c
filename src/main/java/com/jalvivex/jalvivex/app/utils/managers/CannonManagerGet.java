/*
 * Wraps each read-only backend fetch the app needs behind a boolean-returning method on one shared
 * instance. Each fetch method builds whatever string maps of path values and filter or populate
 * options it needs, passes them with the caller's Volley listeners to a matching static get call,
 * and returns what that call returned. A RequestException or UnsupportedEncodingException from the
 * call is printed, passed to CrashlyticsUtil and turned into false. On false, methods that take a
 * Context pass it to the inherited onError, while the Context-less ones build an empty VolleyError
 * and hand it straight to the caller's error listener. Most methods with an integer ID treat -1 as
 * absent and return false before any map is built.
 */
package com.jalvivex.jalvivex.app.utils.managers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.resources.Get.ArticlePromotionsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticleJalvivexPickResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticleResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ArticlesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.BoardRelatedPinsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.BoardResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CashbackCampaignResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CategoryResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyAwardsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyFeaturedArticlesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyHighlightsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyProjectsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyResourcePoint;
import com.jalvivex.jalvivex.resources.Get.CompanyReviewsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.DesignerResourcePoint;
import com.jalvivex.jalvivex.resources.Get.DesignersResourcePoint;
import com.jalvivex.jalvivex.resources.Get.HeroBannerResourcePoint;
import com.jalvivex.jalvivex.resources.Get.JournalRecommendedArticlesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.JournalSummaryResourcePoint;
import com.jalvivex.jalvivex.resources.Get.LeadsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.MaintenanceResourcePoint;
import com.jalvivex.jalvivex.resources.Get.NotificationsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.OtherProjectsResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ProjectFromDeeplinkResourcePoint;
import com.jalvivex.jalvivex.resources.Get.ProjectResourcePoint;
import com.jalvivex.jalvivex.resources.Get.RelatedArticlesResourcePoint;
import com.jalvivex.jalvivex.resources.Get.UserResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.albetia.cannon.RequestException;

/**
 * Extends CannonManager for the onError and NullPointerException hooks used on the failure paths
 * below. It keeps no state other than the static instance, so the same object can serve any
 * caller.
 */
public class CannonManagerGet extends CannonManager {

    /**
     * The single instance. It is null until getInstance is first called and is never reset
     * afterwards.
     */
    private static CannonManagerGet sCannonManager;

    /**
     * Private, so instances come only from getInstance.
     */
    private CannonManagerGet() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * callers always share one manager.
     */
    public static CannonManagerGet getInstance() {

        if (sCannonManager == null) {

            sCannonManager = new CannonManagerGet();
        }

        return sCannonManager;
    }

    /**
     * Asks the maintenance endpoint with no parameters, so no maps are built. Returns true only
     * when MaintenanceResourcePoint.get returned true and did not throw.
     */
    public boolean checkMaintenanceStatus(Context context, Response.Listener responseListener,
                                          Response.ErrorListener errorListener) {

        // Starts false so that a thrown exception, which skips the assignment, leaves the result
        // false and leads to onError below.
        boolean getResponse = false;

        try {
            getResponse = MaintenanceResourcePoint.get(responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            // The exception is printed and logged but not rethrown, so the caller learns of it
            // only through the false return and the onError call.
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // On false, the caller's errorListener is not called here. The failure is reported only
        // through the inherited onError with the given Context.
        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    /**
     * Fetches the current user. The only option sent asks the server to populate the user profile.
     */
    public boolean checkUser(Context context, Response.Listener responseListener,
                             Response.ErrorListener errorListener) {

        HashMap<String, String> getParams = new HashMap();

        getParams.put("populate[userProfile]", "true");

        boolean getResponse;

        try {

            getResponse = UserResourcePoint.get(getParams, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            // getResponse has no initial value in this method, so the catch block must assign it
            // before the check below. Methods that start it at false skip this line.
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    /**
     * Fetches leads with their companies populated. An exception or a false result from
     * LeadsResourcePoint.get both end in onError and a false return.
     */
    public boolean getLeadWithCompanies(Context context, Response.Listener responseListener,
                                        Response.ErrorListener errorListener) {

        HashMap<String, String> getParams = new HashMap();

        getParams.put("populate[companies]", "true");

        boolean getResponse;

        try {

            getResponse = LeadsResourcePoint.get(getParams, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Articles (First Page)
    public boolean loadArticlesFirstPage(Context context, Map<String, String> filers,
                                         Response.Listener responseListener, Response.ErrorListener errorListener) {
        // The filers map goes to ArticlesResourcePoint.get unchanged. Paging and filter keys are
        // the caller's to supply, and no keys are added here.
        boolean getResponse;

        try {

            getResponse = ArticlesResourcePoint.get(filers, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;

    }

    // Promotions
    public boolean loadPromotionsFirstPage(Context context, Map<String, String> filters,
                                           Response.Listener responseListener, Response.ErrorListener errorListener) {
        // Same pass-through shape as loadArticlesFirstPage, sent to the promotions resource point
        // with the caller's map as built.
        boolean getResponse;

        try {

            getResponse = ArticlePromotionsResourcePoint.get(filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Jalvivex Picks
    public boolean loadJalvivexPicksFirstPage(Context context, Map<String, String> filters,
                                             Response.Listener responseListener, Response.ErrorListener errorListener) {
        // Same pass-through for the picks resource point. Any map the caller built is forwarded
        // without changes.
        boolean getResponse;

        try {

            getResponse = ArticleJalvivexPickResourcePoint.get(filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Article
    public boolean loadArticle(Context context, int articleID, Response.Listener responseListener,
                               Response.ErrorListener errorListener) {

        // Delegates with a null country, so the five-argument overload falls back to its guest
        // rule for country and language.
        return loadArticle(context, articleID, null, responseListener, errorListener);
    }

    public boolean loadArticle(Context context, int articleID, String country,
                               Response.Listener responseListener, Response.ErrorListener errorListener) {

        // -1 stands for a missing article ID. The method reports it through the inherited
        // NullPointerException hook and returns false without calling onError or either listener.
        if (articleID == -1) {

            String message = "articleID is null";
            super.NullPointerException(context, message);

            return false;
        }

        // Path values and options are kept in separate maps. getParams holds the article ID as a
        // decimal string, and filters holds the populate switches for images, pins, components and
        // bookmarks.
        HashMap<String, String> getParams = new HashMap<>();

        getParams.put("articleID", String.valueOf(articleID));

        HashMap<String, String> filters = new HashMap<>();

        filters.put("populate[images]", "true");
        filters.put("populate[pins]", "true");
        filters.put("populate[components]", "true");
        filters.put("populate[bookmarks]", "true");

        // An explicit country wins, and no language filter is sent with it. Otherwise guests get
        // both the stored default country and language, and signed-in users get neither. Example:
        // a guest calling loadArticle(ctx, 42, null, ...) sends articleID "42", the four populate
        // keys and both preference filters.
        if (country != null) {
            filters.put("filter[country]", country);
        } else if (UserUtil.isGuest()) {
            filters.put("filter[country]", JalvivexPreferences.getUserDefaultCountryCode());
            filters.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());
        }

        // Initialised to false so that an exception leaves it false.
        boolean getResponse = false;

        try {
            getResponse = ArticleResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // A false here covers both a thrown exception and the resource point itself returning
        // false. Both go to onError the same way.
        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Designers
    public boolean loadCompanyDesigners(Context context, int companyID, Response.Listener responseListener,
                                        Response.ErrorListener errorListener) {

        // Same -1 guard as loadArticle, with a message naming companyID.
        if (companyID == -1) {

            String message = "companyID is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));

        HashMap<String, String> filters = new HashMap<>();
        // Only images are populated for the designer list. No country or language filter is sent.
        filters.put("populate[images]", "true");

        boolean getResponse = false;

        try {
            getResponse = DesignersResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Designer
    public boolean loadDesigner(Context context, int companyID, int designerID,
                                Response.Listener responseListener, Response.ErrorListener errorListener) {

        // An ID of -1 in either argument stops the call before any request is built.
        if (companyID == -1 || designerID == -1) {

            String message = "";
            // The message is built by concatenation. Both IDs -1 gives "companyID is null,
            // designerID is null". Only designerID -1 gives ", designerID is null", with a leading
            // comma and space. Only companyID -1 gives "companyID is null".
            message = message.concat(companyID == -1 ?
                    "companyID is null" : "");
            message = message.concat(designerID == -1 ?
                    ", designerID is null" : "");
            super.NullPointerException(context, message);

            return false;
        }

        // Both IDs are sent as decimal strings. For example, 7 becomes "7".
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));
        getParams.put("designerID", String.valueOf(designerID));

        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[images]", "true");

        boolean getResponse = false;

        try {
            getResponse = DesignerResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Company
    public boolean loadCompany(int companyID, Response.Listener responseListener,
                               Response.ErrorListener errorListener) {

        // With no Context, a -1 ID returns false silently. Neither onError nor errorListener is
        // called, so the caller must check the return value itself.
        if (companyID == -1) {
            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        // The ID goes under the key "id" here, whereas the other company calls in this class use
        // "companyID".
        getParams.put("id", String.valueOf(companyID));

        // Five populate switches ask for images, reviews, awards, company meta and lead count in a
        // single response.
        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[images]", "true");
        filters.put("populate[reviews]", "true");
        filters.put("populate[awards]", "true");
        filters.put("populate[companyMeta]", "true");
        filters.put("populate[leadCount]", "true");

        boolean getResponse = false;

        try {

            getResponse = CompanyResourcePoint.get(getParams, filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // There is no Context for onError, so the error listener is called synchronously with a
        // new VolleyError. This happens inside this call, before it returns false. errorListener must not
        // be null, or this line throws.
        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;
    }

    /**
     * Follows the Context-less shape of loadCompany. A -1 ID returns false quietly, and a failed
     * call reports an empty VolleyError to errorListener before returning.
     */
    public boolean loadCompanyAwards(int companyID, Response.Listener responseListener,
                                     Response.ErrorListener errorListener) {

        if (companyID == -1) {
            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));

        HashMap<String, String> options = new HashMap<>();
        // Country and language use indexed "[0]" keys, each holding one value, and results are
        // sorted by year, descending. The country lookup here passes "SG" as an argument, unlike
        // the no-argument form used elsewhere in this class.
        options.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode("SG"));
        options.put("filter[languages][0]", JalvivexPreferences.getUserDefaultLanguage());
        options.put("sort[year]", "desc");

        boolean getResponse = false;

        try {

            getResponse = CompanyAwardsResourcePoint.get(getParams, options, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // Same synchronous error report as loadCompany, so errorListener is called before this
        // method returns false.
        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;
    }

    /**
     * No -1 guard here. Any int is sent as is, so -1 becomes "-1". The key is spelled "companyId",
     * with a lower-case d, unlike the "companyID" key used elsewhere.
     */
    public boolean loadCompanyFeaturedArticlesFirstPage(Context context, int companyId,
                                                        Response.Listener responseListener,
                                                        Response.ErrorListener errorListener) {
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyId", String.valueOf(companyId));

        boolean getResponse;
        try {
            getResponse = CompanyFeaturedArticlesResourcePoint.get(getParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Company Highlights
    public boolean loadCompanyHighlights(int companyID, Response.Listener responseListener,
                                         Response.ErrorListener errorListener) {

        // Same silent -1 return as loadCompany. No listener is called on this path.
        if (companyID == -1) {
            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));

        // Left empty. The highlights call sends no options, but CompanyHighlightsResourcePoint.get
        // still takes a filters map.
        HashMap<String, String> filters = new HashMap<>();

        boolean getResponse = false;

        try {

            getResponse = CompanyHighlightsResourcePoint.get(getParams, filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // On failure, errorListener gets a new empty VolleyError inside this call. The listener
        // passed in must therefore be non-null.
        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;
    }

    // Company Projects
    public boolean loadCompanyProjects(int companyID, Response.Listener responseListener,
                                       Response.ErrorListener errorListener) {

        // Silent -1 guard, as in the other Context-less company calls.
        if (companyID == -1) {
            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));

        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[images]", "true");
        // Country uses the indexed key while language uses the singular "filter[language]" key.
        // Both values are read from the stored user preferences at call time.
        filters.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode());
        filters.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        boolean getResponse = false;

        try {

            getResponse = CompanyProjectsResourcePoint.get(getParams, filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // Reports failure to errorListener synchronously with an empty VolleyError, as the other
        // Context-less methods do.
        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;
    }

    // Company Reviews
    public boolean loadCompanyReviews(Context context, int companyID, Response.Listener responseListener,
                                      Response.ErrorListener errorListener) {

        // Reviews need a company ID. A -1 is reported through the inherited NullPointerException
        // hook, and false is returned.
        if (companyID == -1) {

            String message = "companyID is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        // The reviewee type "Company" is sent with the ID as a path value. The populate switches
        // ask for project images, the reviewee and the user.
        getParams.put("revieweeType", "Company");
        getParams.put("companyID", String.valueOf(companyID));

        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[projectImages]", "true");
        filters.put("populate[reviewee]", "true");
        filters.put("populate[user]", "true");

        boolean getResponse = false;

        try {
            getResponse = CompanyReviewsResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Notifications
    public boolean loadNotificationUnreadCount(Context context, Response.Listener responseListener,
                                               Response.ErrorListener errorListener) {
        // Only the first page of notifications is requested, and no other option is sent.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("page", "1");

        boolean getResponse;
        try {
            getResponse = NotificationsResourcePoint.get(getParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }


    // Journal Summary
    public boolean loadJournalSummary(Response.Listener responseListener, Response.ErrorListener errorListener) {
        // Both maps are empty because the summary takes no parameters or options. They are still
        // passed because JournalSummaryResourcePoint.get takes them.
        HashMap<String, String> getParams = new HashMap<>();
        HashMap<String, String> filters = new HashMap<>();

        boolean getResponse;

        try {
            getResponse = JournalSummaryResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        // With no Context, failure goes to errorListener as an empty VolleyError within this call,
        // and then false is returned.
        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;
    }

    //Journal Recommended Articles
    public boolean loadJournalRecommendedArticles(Response.Listener responseListener, Response.ErrorListener errorListener) {
        // Same empty maps and error path as loadJournalSummary, except that the result starts at
        // false rather than being set in the catch block.
        HashMap<String, String> getParams = new HashMap<>();
        HashMap<String, String> filters = new HashMap<>();

        boolean getResponse = false;

        try {
            getResponse = JournalRecommendedArticlesResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {

            VolleyError errorResponse = new VolleyError();
            errorListener.onErrorResponse(errorResponse);
        }

        return getResponse;

    }

    // Categories
    public boolean loadCategories(Context context, Map<String, String> filters,
                                  Response.Listener responseListener, Response.ErrorListener errorListener) {

        // The filters map passes through unchanged to CategoryResourcePoint.get. This method adds
        // no keys.
        boolean getResponse;

        try {

            getResponse = CategoryResourcePoint.get(filters, responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Board
    public boolean loadBoard(Context context, int boardID, Response.Listener responseListener,
                             Response.ErrorListener errorListener) {

        // No -1 check on boardID. Any int, including -1, is sent as its decimal string under
        // "boardId".
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("boardId", String.valueOf(boardID));

        HashMap<String, String> filters = new HashMap<>();
        // Asks for images, collaborators and the owner in the board response.
        filters.put("populate[images]", "true");
        filters.put("populate[collaborators]", "true");
        filters.put("populate[owner]", "true");

        boolean getResponse;

        try {
            getResponse = BoardResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Board related pins
    public boolean loadBoardRelatedPins(Context context, int boardID, Response.Listener responseListener,
                                        Response.ErrorListener errorListener) {

        // Sends only the board ID, with no populate options. Like loadBoard, it has no -1 guard.
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("boardId", String.valueOf(boardID));

        boolean getResponse;

        try {
            getResponse = BoardRelatedPinsResourcePoint.get(getParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    // Related Articles
    public boolean loadRelatedArticles(Context context, int articleID, Response.Listener responseListener,
                                       Response.ErrorListener errorListener) {


        // Same -1 guard as loadArticle.
        if (articleID == -1) {

            String message = "articleID is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();

        getParams.put("articleID", String.valueOf(articleID));

        HashMap<String, String> getMap = new HashMap<>();
        getMap.put("populate[images]", "true");
        // Unlike loadArticle, the country and language filters here come from the stored
        // preferences for every user, guest or not.
        getMap.put("filter[country]", JalvivexPreferences.getUserDefaultCountryCode());
        getMap.put("filter[language]", JalvivexPreferences.getUserDefaultLanguage());

        boolean getResponse = false;

        try {
            getResponse = RelatedArticlesResourcePoint.get(getParams, getMap, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    /**
     * Hero banners need no parameters, so the two-argument get is used and no maps are built.
     */
    public boolean loadHeroBanners(Context context, Response.Listener responseListener,
                                   Response.ErrorListener errorListener) {

        boolean getResponse;

        try {

            getResponse = HeroBannerResourcePoint.get(responseListener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
            getResponse = false;
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    public boolean loadOtherProjects(Context context, int projectID,
                                     Response.Listener responseListener,
                                     Response.ErrorListener errorListener) {

        // -1 stands for a missing project ID and stops the call through the NullPointerException
        // hook.
        if (projectID == -1) {

            String message = "projectID is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();

        getParams.put("projectID", String.valueOf(projectID));

        // Only images are populated for the list of other projects.
        HashMap<String, String> getMap = new HashMap<>();
        getMap.put("populate[images]", "true");

        boolean getResponse = false;

        try {
            getResponse = OtherProjectsResourcePoint.get(getParams, getMap, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }


    // Project
    public boolean loadProject(Context context, int companyID, int projectID,
                               Response.Listener responseListener, Response.ErrorListener errorListener) {

        // Same two-ID guard and message building as loadDesigner, naming projectID instead of
        // designerID. Example: projectID -1 alone gives ", projectID is null".
        if (companyID == -1 || projectID == -1) {
            String message = "";
            message = message.concat(companyID == -1 ?
                    "companyID is null" : "");
            message = message.concat(projectID == -1 ?
                    ", projectID is null" : "");
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("companyID", String.valueOf(companyID));
        getParams.put("projectID", String.valueOf(projectID));

        // Images and pins are populated in the project response.
        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[images]", "true");
        filters.put("populate[pins]", "true");

        boolean getResponse = false;

        try {
            getResponse = ProjectResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    /**
     * Looks up a project by ID alone, without a company ID, through the deep-link resource point.
     * The other steps match loadProject.
     */
    public boolean loadProjectFromDeeplink(Context context, int projectID,
                                           Response.Listener responseListener, Response.ErrorListener errorListener) {

        if (projectID == -1) {

            String message = "projectID is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("projectID", String.valueOf(projectID));

        HashMap<String, String> filters = new HashMap<>();
        filters.put("populate[images]", "true");
        filters.put("populate[pins]", "true");

        boolean getResponse = false;

        try {
            getResponse = ProjectFromDeeplinkResourcePoint.get(getParams, filters, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }

    public boolean loadCashbackCampaign(Context context, String campaignId,
                                        Response.Listener responseListener, Response.ErrorListener errorListener) {

        // Only null is rejected. Any other string, including an empty one, is sent as the
        // campaignId value.
        if (campaignId == null) {
            String message = "campaignId is null";
            super.NullPointerException(context, message);

            return false;
        }

        HashMap<String, String> getParams = new HashMap<>();
        // The ID is already a String, so it goes into the map with no conversion.
        getParams.put("campaignId", campaignId);

        boolean getResponse = false;

        try {
            getResponse = CashbackCampaignResourcePoint.get(getParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // Same onError report as the other methods that take a Context.
        if (!getResponse) {
            super.onError(context);
        }

        return getResponse;
    }
}

/*
 * Forwards JavaScript calls to static IntercomEvents methods, one call per bridge method, and
 * keeps no state of its own. Each call is wrapped so that a thrown java.lang.Error is logged
 * through CrashlyticsUtil and swallowed instead of leaving the bridge method. Ordinary exceptions
 * are not caught and pass through. Several methods reorder their arguments before forwarding, so
 * the JavaScript parameter order does not always match the IntercomEvents order.
 */
package com.jalvivex.jalvivex.app.reactnative.nativemodules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;

public class RNIntercomModule extends ReactContextBaseJavaModule {
    public RNIntercomModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this exact string, so it must stay in step with the JS
        // side.
        return "RNIntercomModule";
    }

    @ReactMethod
    public void trackFilteredCompanies(String location) {
        // Only subclasses of Error are caught here; RuntimeException and other Exception types
        // thrown by IntercomEvents propagate to the bridge.
        try {
            IntercomEvents.filteredCompanies(location);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackFilteredProjects(String location) {
        try {
            IntercomEvents.filteredProjects(location);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedArticle(String articleId) {
        try {
            IntercomEvents.savedArticle(articleId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedArticleCategory(String articleId, String category) {
        try {
            // Category moves to the first argument: JavaScript's (articleId, category) becomes
            // savedArticleWithCategory(category, articleId).
            IntercomEvents.savedArticleWithCategory(category, articleId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedArticleImage(String articleId, String photoId) {
        try {
            IntercomEvents.savedArticleImage(articleId, photoId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedArticleImageCategory(String articleId, String photoId, String category) {
        try {
            // Category again moves to the front, giving (category, articleId, photoId).
            IntercomEvents.savedArticleImageWithCategory(category, articleId, photoId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedCompany(String companyId) {
        try {
            IntercomEvents.savedCompany(companyId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedCompanyCategory(String companyId, String category) {
        try {
            // Same reordering: category first, then the company id.
            IntercomEvents.savedCompanyWithCategory(category, companyId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedProjectImage(String projectId, String photoId) {
        try {
            IntercomEvents.savedProjectImage(projectId, photoId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSavedProjectImageStyle(String projectId, String photoId, String style) {
        try {
            // Style is moved to the front, giving (style, projectId, photoId).
            IntercomEvents.savedProjectImageWithStyle(style, projectId, photoId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackSubmittedDRFQ() {
        try {
            // No arguments are passed to IntercomEvents for this event.
            IntercomEvents.submittedDRFQ();
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackViewedArticle(String articleId) {
        try {
            IntercomEvents.viewedArticle(articleId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackViewedArticleCategory(String articleId, String category) {
        try {
            // Unlike the saved-with-category calls, this one keeps JavaScript's order, with the
            // article id first.
            IntercomEvents.viewedArticleWithCategory(articleId, category);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackViewedProject(String projectId) {
        try {
            IntercomEvents.viewedProject(projectId);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }

    @ReactMethod
    public void trackViewedProjectStyle(String projectId, String style) {
        try {
            // The project id stays first here, unlike savedProjectImageWithStyle, which puts the
            // style first.
            IntercomEvents.viewedProjectWithStyle(projectId, style);
        } catch (Error e) {
            CrashlyticsUtil.logException(e);
        }
    }
}

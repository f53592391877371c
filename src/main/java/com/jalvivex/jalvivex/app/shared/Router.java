/*
 * Turns a URL string into an Intent and can start it. createIntent trims one trailing slash, then
 * routes in order: links with the app's own scheme go to getIntentForInternalLinks, which picks a
 * screen by host; project, professional and article-category paths open internal screens, and
 * project or company links opened from the article detail screen go straight to the detail
 * activities. Any other URL becomes a plain view intent when startInternal is set, or otherwise a
 * browser view intent from getIntentForWebLinks. A null result means no route was found, and
 * startActivity then does nothing.
 */
package com.jalvivex.jalvivex.app.shared;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.articles.ArticleListActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.discover.advanced.ProjectsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNLeadFeedbackFormActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.sharedboards.InvitePromptActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.utils.ListUtil;

public class Router {

    /**
     * Custom Tabs extra key; putting it with a null binder asks the browser to open a custom tab
     * without a session.
     */
    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";

    /**
     * Starts with no flags and with startInternal off, so unmatched links go to the browser path.
     */
    static public void startActivity(Context context, String urlString) {
        startActivity(context, urlString, null, false);
    }

    static public void startActivity(Context context, String urlString, Integer flags, boolean startInternal) {
        Intent intent = createIntent(context, urlString, flags, startInternal);
        // Unroutable links are dropped silently instead of starting anything.
        if (intent == null) return;

        context.startActivity(intent);
    }

    static public Intent createIntent(Context context, String urlString, Integer flags, boolean startInternal) {
        if (context == null) return null;
        if (urlString == null || urlString.isEmpty()) return null;

        Intent intent = new Intent();

        // Only one trailing slash is removed, so "a/b/" becomes "a/b" and the last path segment is
        // the id rather than empty.
        if(urlString.endsWith("/")){
            urlString = urlString.substring(0,urlString.length()-1);
        }
        Uri url = Uri.parse(urlString);

        intent.setData(url);
        if (flags != null) {
            intent.setFlags(flags);
        }

        // The encoded path is matched, so the patterns see percent-escapes as they appear in the
        // URL.
        String path = url.getEncodedPath();
        // getScheme() is null for a relative URL, so a URL with no scheme does not match here.
        if (context.getResources().getString(R.string.deeplink_iosScheme).equals(url.getScheme()))
        {
            return getIntentForInternalLinks(intent, context);
        }

        else if (path != null && path.matches((context.getResources().getString(R.string.deeplink_project_seo_full))))
        {
            // open the main screen for this deeplink
            intent.setAction("intent_action_internal");
            intent.setClass(context, MainActivity.class);
            // from an article, open the project details directly
            if(context instanceof RNArticleDetailActivity){
                int projectID =  DefaultAppCompatActivity.getIdFromDeepLinkOrPretty(ListUtil.getLast(DefaultAppCompatActivity.getDeepLinkSegments(intent),""));
                if(projectID != -1)
                    //create an intent into RN activity to show the project details instead
                    return  RNProjectDetailsActivity.intentToProjectDetailsForProject(context,projectID);
            }
        }
        else if (path != null && (path.matches(context.getResources().getString(R.string.deeplink_professional_interior_designers_full))
                || path.matches(context.getResources().getString(R.string.deeplink_professional_architects_full))
                || path.matches(context.getResources().getString(R.string.deeplink_professional_contractor_ids_full))
                || path.matches(context.getResources().getString(R.string.deeplink_professional_homeservices_full)))
                )
        {
            // open the main screen for these deeplinks
            intent.setAction("intent_action_internal");
            intent.setClass(context, MainActivity.class);
            // from an article, open the company details directly
            if(context instanceof RNArticleDetailActivity){
                int companyID = DefaultAppCompatActivity.getIdFromDeepLinkOrPretty(ListUtil.getLast(DefaultAppCompatActivity.getDeepLinkSegments(intent),""));
                if(companyID!= -1)
                    return RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(context,companyID);
            }
        }
        else if (path != null && (path.matches(context.getResources().getString(R.string.deeplink_article_category_full)))){
            intent.setAction("intent_action_internal");
            intent.setClass(context,ArticleListActivity.class);
            return intent;
        }
        else if (startInternal)
        {
            intent.setAction(Intent.ACTION_VIEW);
        }
        else
        {
            // Everything else is treated as a web link and may yield null if the device cannot
            // handle it.
            return getIntentForWebLinks(intent, context);
        }

        return intent;
    }

    /**
     * Builds an intent for links that use the app's own scheme.
     */
    static private Intent getIntentForInternalLinks(Intent intent, Context context) {
        // Each known host selects a target activity; an unknown or empty host returns null.
        Resources res = context.getResources();
        if (res == null) return null;

        String host = intent.getData().getHost();
        if (host == null || host.isEmpty()) return null;

        if (host.equals(res.getString(R.string.deeplink_discover_host))
                || host.equals(res.getString(R.string.deeplink_quoteRequest_host))
                || host.equals(res.getString(R.string.deeplink_myboards_host))
                || host.equals(res.getString(R.string.deeplink_mybookmarks_host))
                || host.equals(res.getString(R.string.deeplink_articles_host))
                || host.equals(res.getString(R.string.deeplink_article_host))
                || host.equals(res.getString(R.string.deeplink_review_host))) {
            intent.setClass(context, MainActivity.class);
        } else if (host.equals(res.getString(R.string.deeplink_projects_host))) {
            intent.setClass(context, ProjectsActivity.class);
        }
        else if (host.equals(res.getString(R.string.deeplink_professionals_host))
                || host.equals(res.getString(R.string.deeplink_companies_host))) {
            intent.setClass(context, MainActivity.class);
        } else if (host.equals(res.getString(R.string.deeplink_project_host))) {
            intent.setClass(context, MainActivity.class);
        } else if (host.equals(res.getString(R.string.deeplink_professional_host))
                || host.equals(res.getString(R.string.deeplink_designer_host))) {
            intent.setClass(context, MainActivity.class);
        } else if (host.equals(res.getString(R.string.deeplink_board_host))) {
            // The board id comes from the last path segment, with "" used when there are no
            // segments; the segments are read only from an intent that has an action.
            intent.setAction("intent_action_internal");
            return RNBoardDetailsActivity.intentToBoardDetails(context, DefaultAppCompatActivity.getIdFromDeepLinkOrPretty(ListUtil.getLast(DefaultAppCompatActivity.getDeepLinkSegments(intent),"")));
        }
        else if (host.equals(res.getString(R.string.deeplink_board_sharing_host))) {
            intent.setClass(context, InvitePromptActivity.class);
        }
        else if (host.equals(res.getString(R.string.deeplink_lead_feedback_form_host))) {
            // Both companyId and leadId must be integers; a missing or non-numeric value makes
            // parseInt throw NumberFormatException and the link is dropped, while companyName may
            // be null.
            Uri data = intent.getData();
            try {
                int companyId = Integer.parseInt(data.getQueryParameter("companyId"));
                String companyName = data.getQueryParameter("companyName");
                int leadId = Integer.parseInt(data.getQueryParameter("leadId"));
                return RNLeadFeedbackFormActivity.intentToLeadFeedbackForm(context, companyId, companyName, leadId);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        else {
            return null;
        }

        // Only the branches that set a class reach this point; the board and lead-form branches
        // return their own intents.
        intent.setAction("intent_action_internal");
        return intent;
    }

    /**
     * Returns null when Config reports that the device cannot handle web links.
     */
    static private Intent getIntentForWebLinks(Intent intent, Context context)
    {
        if(!Config.canDeviceHandleWebLinks(context)) {
            return null;
        }

        // request a custom tab without a session
        Bundle b = new Bundle();
        b.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
        intent.putExtras(b);


        intent.setAction(Intent.ACTION_VIEW);
        // DEFAULT and BROWSABLE let browser activities resolve the view intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        return intent;
    }

    /**
     * Works only when the context is a DefaultAppCompatActivity; the internal action is set before
     * the id is read, and the same intent is returned only when a non-empty id is found.
     */
    static private Intent getIntentFromYoutubeDeeplink(Intent intent, Context context)
    {
        if (!(context instanceof DefaultAppCompatActivity))
        {
            return null;
        }

        DefaultAppCompatActivity defaultAppCompatActivity = (DefaultAppCompatActivity) context;

        intent.setAction("intent_action_internal");

        String deepLinkId = defaultAppCompatActivity.getIdFromDeepLink(intent);
        if (deepLinkId == null || deepLinkId.isEmpty())
        {
            return null;
        }

        return intent;
    }
}

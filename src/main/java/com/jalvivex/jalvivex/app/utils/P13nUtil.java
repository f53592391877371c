/*
 * Decides who takes part in personalization tracking and sends the related analytics events. Both
 * tracking methods return early unless canUserSeePersonalization holds, which requires the default
 * country code "SG" and a non-guest user.
 */
package com.jalvivex.jalvivex.app.utils;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;

import java.util.Set;

/**
 * Utils to support personalization on Android P13n
 */
public class P13nUtil
{
    public static boolean canUserSeePersonalization()
    {
        return JalvivexPreferences.getUserDefaultCountryCode()
                                 .equals("SG") && !UserUtil.isGuest();
    }

    public static void trackArticlePersonalization(Context context,
                                                   int articleViewType,
                                                   int articleId,
                                                   Set<String> articlePersonalizeList)
    {
        // Only article view types 2 and 3 are tracked; all other types return without sending an
        // event.
        if(!canUserSeePersonalization() ||
           (articleViewType != 2 &&
            articleViewType != 3))
        {
            return;
        }

        boolean isPersonalizeEnabled = false;

        // A null or empty set means the article counts as not personalized. Ids are stored as
        // strings, so article 42 matches only when the set contains "42".
        boolean hasPersonalization = articlePersonalizeList != null &&
                                     articlePersonalizeList.size() > 0;

        if(hasPersonalization)
        {
            isPersonalizeEnabled = articlePersonalizeList.contains(String.valueOf(articleId));
        }

        FirebaseEvents.p13nViewArticle(JalvivexPreferences.getUserID(), articleId, isPersonalizeEnabled);
    }

    public static void trackFeedPersonalization(Context context, boolean isPersonalizeEnabled)
    {
        if(!canUserSeePersonalization())
        {
            return;
        }

        FirebaseEvents.p13nDiscoverFeedShown(JalvivexPreferences.getUserID(), isPersonalizeEnabled);
        // The same flag is also stored as an analytics user property, so later events carry it.
        FirebaseAnalytics.getInstance(context)
                         .setUserProperty("p13n_feed_personalized", String.valueOf(isPersonalizeEnabled));
    }
}

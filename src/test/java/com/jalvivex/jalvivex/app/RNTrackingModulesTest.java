/*
 * Drives the React Native tracking modules from a company details screen and checks what reaches
 * the analytics clients' logged event lists. setUp opens that screen through RNModules before each
 * test, and the tests then fetch each module with RNModules.module and call it as JS would. Each
 * test first records how many events are already logged. It then reads only the entries after that
 * index, so events left by earlier work in the same process don't shift the expected order.
 */
package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNAddToBoardFirebaseModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNArticleFirebaseModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNArticleIntercomModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNBrandRFQFirebaseModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNEnquireFirebaseModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNFirebaseAnalyticsModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNIntercomModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNQuoteRequestFirebaseModule;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNReviewTriggerFirebaseModule;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import io.intercom.android.sdk.Intercom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The tracking modules: what JS reports reaches Firebase Analytics, Adjust and Intercom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class RNTrackingModulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every RNModules.module call in these tests comes after this open of the company details
        // screen for company 5.
        RNModules.open(RNCompanyDetailsActivity.class, RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(app, 5));
    }

    @Test
    public void firebaseModulesLogTheirEventsAndTheQuoteRequestReachesAdjust() {
        // The log is read by position, so this count marks where this test's seven events start,
        // whatever earlier tests logged.
        int before = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();

        // One call per Firebase module, in the order the expected name list below gives. The quote
        // request goes last, so its Adjust event is the newest one checked below.
        RNModules.module(RNFirebaseAnalyticsModule.class).trackCompanyViewed("5");
        RNModules.module(RNArticleFirebaseModule.class).trackEventArticleView("12", "Home");
        RNModules.module(RNAddToBoardFirebaseModule.class).trackEventAddToBoard("30", "Article");
        RNModules.module(RNEnquireFirebaseModule.class).trackEventEnquireSent("CompanyDetails");
        RNModules.module(RNBrandRFQFirebaseModule.class).trackEventBrandDirectRFQSent("BrandDetails");
        RNModules.module(RNReviewTriggerFirebaseModule.class).trackReviewPromptTriggered(2, "saved", "later");
        RNModules.module(RNQuoteRequestFirebaseModule.class).trackEventQuoteRequestSent();

        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        List<String> names = new ArrayList<>();
        // subList(before, size) skips older entries. For example, with 4 events logged before,
        // entries 4 to 10 are this test's seven names.
        for (FirebaseAnalytics.LoggedEvent event : events.subList(before, events.size())) {
            names.add(event.name);
        }
        assertEquals(Arrays.asList(FirebaseEvents.EVENT_VIEW_PROFESSIONAL, FirebaseEvents.EVENT_VIEW_ARTICLE,
                FirebaseEvents.EVENT_ADD_TO_BOARD, FirebaseEvents.EVENT_ENQUIRE_SENT,
                FirebaseEvents.EVENT_BRAND_DIRECT_RFQ_SENT, FirebaseEvents.EVENT_REVIEW_PROMPT_TRIGGERED,
                FirebaseEvents.EVENT_RFQ_SENT), names);
        // Index before is the company view and before + 1 the article view, so their ids 5 and 12
        // must arrive as string parameters.
        assertEquals("5", events.get(before).params.getString("company_id"));
        assertEquals("12", events.get(before + 1).params.getString("article_id"));
        // Only the newest tracked Adjust event is compared, which is the one from the quote
        // request sent last above.
        assertEquals("wh9d9z", Adjust.getTrackedEvents().get(Adjust.getTrackedEvents().size() - 1).eventToken);

        RNQuoteRequestFirebaseModule quoteRequest = RNModules.module(RNQuoteRequestFirebaseModule.class);
        // The bounce status is an int from JS but is stored as a boolean: 1 reads back true and 0
        // reads back false.
        quoteRequest.setBounceStatus(1);
        assertTrue(JalvivexPreferences.getRfqBounce());
        quoteRequest.setBounceStatus(0);
        assertFalse(JalvivexPreferences.getRfqBounce());
    }

    @Test
    public void intercomModulesLogTheirEventsWithTheCategoryInTheName() {
        // Same slicing as the Firebase test, on the Intercom client's log.
        int before = Intercom.client().getLoggedEvents().size();

        RNModules.module(RNIntercomModule.class).trackSavedArticleCategory("12", "Kitchen");
        RNArticleIntercomModule articles = RNModules.module(RNArticleIntercomModule.class);
        articles.trackEventArticleReadWithCategory("12", "Kitchen");
        // Four calls here yield only the three events counted below, so one of the two Read calls,
        // both for article id 12 or the non-numeric id, logs nothing.
        articles.trackEventArticleReadWithCategory("not-a-number", "Kitchen");
        articles.trackEventArticleSearched("sofa");

        List<Intercom.LoggedEvent> events = Intercom.client().getLoggedEvents();
        events = events.subList(before, events.size());
        assertEquals(3, events.size());
        // The category is built into the event name, while the article id travels as the only
        // metadata entry, as a string.
        assertEquals("Saved Kitchen Article", events.get(0).name);
        assertEquals(Collections.singletonMap("Article ID", "12"), events.get(0).metadata);
        assertEquals("Read Kitchen Article", events.get(1).name);
        // Search events use a fixed name, and the search term is their only metadata entry.
        assertEquals(IntercomEvents.EVENT_SEARCHED_ARTICLES, events.get(2).name);
        assertEquals(Collections.singletonMap(IntercomEvents.META_SEARCH_TERM, "sofa"), events.get(2).metadata);
    }
}

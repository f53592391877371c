/*
 * Checks the two marketing event helpers through their delegates. Each test installs a live
 * emitter, fires events and reads them back from the logged-event lists of the analytics and
 * Intercom clients. tearDown clears both delegates so that no emitter carries over into other
 * tests.
 */
package com.jalvivex.jalvivex.app.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.intercom.android.sdk.Intercom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The marketing events reach Firebase Analytics and Intercom through the delegates the application
 * sets at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingEventsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FirebaseEvents.setDelegate(null);
        IntercomEvents.setDelegate(null);
    }

    @Test
    public void aSharedProjectIsLoggedToFirebaseAsShareAndSelectContent() {
        FirebaseEvents.setDelegate(new FirebaseEvents.FirebaseEmitter(app));

        FirebaseEvents.shareProject("42");

        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        // shareProject logs two events in order, so the last two log entries are share and then
        // select_content.
        FirebaseAnalytics.LoggedEvent share = events.get(events.size() - 2);
        FirebaseAnalytics.LoggedEvent select = events.get(events.size() - 1);
        assertEquals("share", share.name);
        assertEquals("select_content", select.name);
        assertEquals("Project", select.params.getString("content_type"));
        assertEquals("42", select.params.getString("item_id"));
    }

    @Test
    public void aProjectSearchIsLoggedToIntercomWithItsTermAndAnEmptyOneIsNot() {
        // Intercom is initialized first so that Intercom.client() returns a client whose logged
        // events can be read.
        Intercom.initialize(app, "key", "app-id");
        IntercomEvents.setDelegate(new IntercomEvents.IntercomLiveEmitter());

        IntercomEvents.projectSearched("kitchen");
        IntercomEvents.projectSearched("");

        List<Intercom.LoggedEvent> events = Intercom.client().getLoggedEvents();
        // One event, not two: the call with the empty term logged nothing.
        assertEquals(1, events.size());
        assertEquals("Searched Projects", events.get(0).name);
        assertEquals(Collections.singletonMap("Search Term", "kitchen"), events.get(0).metadata);
    }
}

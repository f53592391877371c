/*
 * Opens real RN screens through RNModules.open and checks what they expose to JS and what JS calls
 * do in return. A lead feedback deep link becomes a ReactRootView with the link's query values as
 * props plus the stored country. RNSearchModule's applySearchFilters behaves differently depending
 * on the intent_discover_filter extra. A locale broadcast replaces the React context.
 */
package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactRootView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.Arguments;
import com.jalvivex.jalvivex.app.discover.advanced.ProjectsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNLeadFeedbackFormActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectFiltersActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeActivity;
import com.jalvivex.jalvivex.app.reactnative.nativemodules.RNSearchModule;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * RN screens: one opened from the app's link shows its component with the link's props;
 * RNSearchModule hands the filters JS chose on; RNLanguagesModule reloads JS on a locale change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class RNScreenModulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A one-key map. Both filter tests look for "scandinavian" under the style key to prove the
     * map reached the next screen.
     */
    private static WritableMap filter() {
        WritableMap filter = Arguments.createMap();
        filter.putString("style", "scandinavian");
        return filter;
    }

    @Test
    public void theLeadFeedbackLinkShowsItsComponentWithTheLinksPropsAndBackClosesIt() throws Exception {
        // Stored before the link is turned into an intent, because the screen adds the user's
        // country to its props.
        JalvivexPreferences.setUserDefaultCountryCode("MY");
        // Router.createIntent turns the deep link into the screen intent. Its query values end up
        // as props, with companyId=5 and leadId=9 read as ints.
        Intent link = Router.createIntent(app, "jalvivex://lead-feedback?companyId=5&companyName=Acme&leadId=9",
                null, false);

        RNLeadFeedbackFormActivity screen = RNModules.open(RNLeadFeedbackFormActivity.class, link);

        // The screen's content view holds the ReactRootView as its first child. The root's first
        // child is a TextView showing the component name.
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("LeadFeedbackFormScreen", ((TextView) root.getChildAt(0)).getText().toString());
        Bundle props = root.getAppProperties();
        assertEquals(5, props.getInt("companyId"));
        assertEquals(9, props.getInt("leadId"));
        assertEquals("the user's region is added", "MY", props.getString("countryCode"));

        // Back is forwarded to JS as a hardwareBackPress call, which shows in the context's
        // recorded JS calls, and the screen also finishes.
        screen.onBackPressed();
        assertTrue(RNModules.reactContext().getJSCalls().toString().contains("hardwareBackPress"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filtersFromDiscoverOpenProjectsAndFiltersFromProjectsGoBackAsTheResult() throws Exception {
        Intent fromDiscover = RNProjectFiltersActivity.intentToProjectFilters(app, null);
        // true marks the screen as opened from Discover, so the filters start ProjectsActivity
        // instead of returning a result.
        fromDiscover.putExtra("intent_discover_filter", true);
        ReactNativeActivity search = RNModules.open(RNProjectFiltersActivity.class, fromDiscover);

        RNModules.module(RNSearchModule.class).applySearchFilters(0, filter());

        Intent projects = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectsActivity.class.getName(), projects.getComponent().getClassName());
        assertEquals("scandinavian", projects.getBundleExtra("intent_filter_bundle").getString("style"));
        assertTrue(search.isFinishing());

        // Opened with an empty Bundle and the extra set to false, as from Projects. The filters
        // then come back as result code 2, with the result intent carrying the bundle.
        Intent fromProjects = RNProjectFiltersActivity.intentToProjectFilters(app, new Bundle());
        fromProjects.putExtra("intent_discover_filter", false);
        ReactNativeActivity again = RNModules.open(RNProjectFiltersActivity.class, fromProjects);

        RNModules.module(RNSearchModule.class).applySearchFilters(0, filter());

        assertEquals(2, shadowOf(again).getResultCode());
        assertEquals("scandinavian",
                shadowOf(again).getResultIntent().getBundleExtra("intent_filter_bundle").getString("style"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void aLocaleChangeReloadsTheReactApplication() throws Exception {
        RNModules.open(ReactNativeActivity.class, ReactNativeActivity.intentTo(app, "SavedScreen", null));
        ReactContext first = RNModules.reactContext();

        // Idling the main looper lets the broadcast receiver run before the check, because the
        // broadcast is only queued.
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // A context that is not the same object as before shows the React application was
        // reloaded.
        assertNotSame(first, RNModules.reactContext());
    }
}

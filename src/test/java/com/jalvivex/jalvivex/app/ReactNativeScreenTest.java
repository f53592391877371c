package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.jalvivex.jalvivex.app.reactnative.RNLeadFeedbackFormActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An RN screen opened from the app's own link starts its JS component with the link's props. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JalvivexApplication.class)
public class ReactNativeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.reset(null);
    }

    @Test
    public void theLeadFeedbackLinkShowsItsComponentWithTheLinksPropsAndBackClosesIt() throws Exception {
        JalvivexPreferences.setUserDefaultCountryCode("MY");
        Intent link = Router.createIntent(app, "jalvivex://lead-feedback?companyId=5&companyName=Acme&leadId=9",
                null, false);

        RNLeadFeedbackFormActivity screen = RNModules.open(RNLeadFeedbackFormActivity.class, link);

        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("LeadFeedbackFormScreen", root.getJSModuleName());
        assertEquals("LeadFeedbackFormScreen", ((TextView) root.getChildAt(0)).getText().toString());
        Bundle props = root.getAppProperties();
        assertEquals(5, props.getInt("companyId"));
        assertEquals("Acme", props.getString("companyName"));
        assertEquals(9, props.getInt("leadId"));
        assertEquals("the user's region is added", "MY", props.getString("countryCode"));

        screen.onBackPressed();
        assertTrue(RNModules.reactContext().getJSCalls().toString().contains("hardwareBackPress"));
        assertTrue(screen.isFinishing());
    }
}

/*
 * Hosts the app's main tabbed screen: a ViewPager of sections whose tabs use custom icon-and-label
 * views, a React Native instance that receives lifecycle and back events, and a router that turns
 * incoming deep-link URIs into tab switches or launches of other screens. On create it also asks
 * for location permission and, once granted, connects a Google API client. An incomplete profile
 * leads to profiling or a country popup on both the success and failure paths. The chosen country
 * and language flow through showCountryPopup, optionally showLanguagePopup, and then
 * completeCountryAndLanguageSelection. That last step saves them through CountryObservable so
 * observers are told, then stores or uploads the profile. The mCountryCodeSelected and
 * mLanguageAPICode fields are the working state shared by these steps, the address receiver and
 * the static accessors.
 */
package com.jalvivex.jalvivex.app;

import com.facebook.react.ReactInstanceManager;

import com.android.volley.Response;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.reactnative.ProvidesReactInstanceManager;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBoardInviteActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBrandDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNBrandsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyListActivity;
import com.jalvivex.jalvivex.app.reactnative.RNLeadFeedbackFormActivity;
import com.jalvivex.jalvivex.app.reactnative.RNPartialAccountRegistrationActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProfilingActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectListFragment;
import com.jalvivex.jalvivex.app.reactnative.RNRFQActivity;
import com.jalvivex.jalvivex.app.reactnative.RNReviewActivity;
import com.jalvivex.jalvivex.app.reactnative.RNWebViewActivity;
import com.jalvivex.jalvivex.app.reactnative.ReactNativeManager;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.shared.SharedCountryCode;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.app.utils.services.FetchAddressIntentService;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.utils.ListUtil;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

public class MainActivity extends DefaultAppCompatActivity
    implements TabLayout.OnTabSelectedListener,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    ProvidesCountryObservable,
    ProvidesReactInstanceManager {

    /**
     * Returned by getClassName as this screen's identifier; getScreenName returns an empty string
     * instead.
     */
    public static final String CLASS = "com.jalvivex.Jalvivex.app.MainActivity";
    private static final String TAG = "Main Activity";
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * One holder per tab, in the same order as the tabs, so a tab position indexes straight into
     * this list when its icon and text colour are swapped.
     */
    private List<ViewHolder> mTabsCustomView;
    /**
     * Working country selection: seeded from preferences in onCreate, replaced by the country
     * popup or the address receiver, and defaulted to "SG" in connectToGoogleApi when empty. It is
     * persisted only when completeCountryAndLanguageSelection runs.
     */
    private String mCountryCodeSelected;
    /**
     * Working language for the API, paired with mCountryCodeSelected and persisted together with
     * it.
     */
    private String mLanguageAPICode;
    /**
     * Country resolved from the device location by AddressResultReceiver before it is copied into
     * mCountryCodeSelected.
     */
    private String mUserCountryCodeLocation;
    /**
     * Built lazily in connectToGoogleApi and reused; onConnectionFailed drops it to null so the
     * next connection attempt builds a fresh client.
     */
    private GoogleApiClient mGoogleApiClient;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Created with the activity and handed out through getCountryObservable, so observers
     * registered on it see every country change saved through setCountry.
     */
    private CountryObservable countryObservable = new CountryObservable();

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default back behaviour while the fragment manager or pager is
        // unavailable, for example after onDestroy has cleared mViewPager.
        if (getSupportFragmentManager() == null || mViewPager == null) {
            super.onBackPressed();
            return;
        }

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null || fragmentList.isEmpty()) {
            super.onBackPressed();
            return;
        }

        // With fragments present, back presses go to the React Native instance rather than
        // straight to the activity, so React screens inside the tabs can handle them first.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-broadcasts each configuration change as an intent with action
        // "onConfigurationChanged" and the new Configuration as an extra, so receivers outside
        // this activity can react to it.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops before inflating anything if the activity is already finishing once the base class
        // has run.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.main_activity);

        // The React instance is fetched before the adapter is built, so it is available to the
        // pages and to the lifecycle forwarding in onResume and onPause.
        mReactInstanceManager = ReactNativeManager.getReactInstanceManager(getApplication());
        mSectionsPagerAdapter = new SectionsPagerAdapter(
            this, getSupportFragmentManager(), getIntent());

        // Main is the ViewPager
        mViewPager = findViewById(R.id.pager);
        // Keeps up to four pages on each side of the current one alive, so switching between tabs
        // does not tear down and recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Main is also the OnTabSelectedListener to change the pager
        mTabLayout = findViewById(R.id.tabLayout);
        // Selecting a tab moves the pager through onTabSelected, which also recolours the tab
        // views.
        mTabLayout.addOnTabSelectedListener(MainActivity.this);
        // Pads the tab bar's bottom by the navigation bar inset so the tabs sit above it.
        ViewCompat.setOnApplyWindowInsetsListener(mTabLayout, MainActivity::applyInsetsPadding);

        mTabsCustomView = new ArrayList<>();

        // Just inflate custom views, one for each tab.
        final int count = mSectionsPagerAdapter.getCount();
        // Each page gets a tab whose custom view starts with the unselected tinted icon and the
        // page title; the holder keeps references so later selection changes only swap the icon
        // resource and text colour.
        for (int i = 0; i < count; i++) {

            View tabView;
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(R.layout.main_activity_tab_item);

            tabView = tab.getCustomView();
           ViewHolder vh = new ViewHolder(
               tabView,
               ImageUtil.getTintedDrawable(getResources(),
                   mSectionsPagerAdapter.getIcon(i),
                   R.color.discover_unselected),
               mSectionsPagerAdapter.getPageTitle(i));

            mTabsCustomView.add(vh);

            mTabLayout.addTab(tab);
        }

        // Country and language are read from preferences before the tab choice below, which
        // depends on the selected country.
        mCountryCodeSelected = JalvivexPreferences.getUserDefaultCountryCode();
        mLanguageAPICode = JalvivexPreferences.getUserDefaultLanguage();

        Intent intent = getIntent();
        // Login from RFQ. Need to go to dashboard
        int from_rfq = intent.getIntExtra("login_from_rfq", 0);

        // If need to initially select a particular tab
        int initialSelectedTab = intent.getIntExtra("select_main_tab", -1);

        TabLayout.Tab tab;
        // An explicit tab index wins. Otherwise an RFQ login opens tab 4 when the country is "SG"
        // and tab 0 for any other country, and a normal launch opens tab 0. Example:
        // select_main_tab=2 selects tab 2 whatever the RFQ flag says.
        if (initialSelectedTab != -1) {
            tab = mTabLayout.getTabAt(initialSelectedTab);
        } else if (from_rfq == 1) {
            if ("SG".equals(mCountryCodeSelected)) {
                tab = mTabLayout.getTabAt(4);
            } else {
                tab = mTabLayout.getTabAt(0);
            }
        } else {
            tab = mTabLayout.getTabAt(0);
        }

        // getTabAt returns null for an index outside the tab range, so an out-of-range extra
        // selects nothing here.
        if (tab != null) {
            tab.select();
        }

        // Request the Location Permission up front.
        //
        // If Profile is not complete and no suitable Location, we will show the Country Selection
        // Popup dialog

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            // Both location permissions are already granted, so the Google API connection can
            // start right away.
            connectToGoogleApi();
        } else {
            // Asks for both permissions in one request; onRequestPermissionsResult continues the
            // flow under the same request code.
            requestPermissions(
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION},
                JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS);
        }

        // Initialize remote config early
        RemoteConfigUtil.getFirebaseExperiment(this);
    }

    @Override
    public void onDestroy() {
        // Only a connected client is disconnected; a null or not yet connected client is left as
        // is.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        mCountryCodeSelected = null;
        mLanguageAPICode = null;

        if (mTabsCustomView != null) {
            mTabsCustomView.clear();
            mTabsCustomView = null;
        }
        if (mTabLayout != null) {
            mTabLayout.removeAllTabs();
            mTabLayout = null;
        }
        if (mViewPager != null) {
            // The pager is detached from the adapter before the adapter's own destroy runs below.
            mViewPager.setAdapter(null);
            mViewPager.removeAllViews();
            mViewPager = null;
        }
        // Nulling the adapter also makes AddressResultReceiver ignore any address result that
        // arrives after destruction, since it checks getSectionsPagerAdapter first.
        if (mSectionsPagerAdapter != null) {
            mSectionsPagerAdapter.destroy();
            mSectionsPagerAdapter = null;
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras and data rather
        // than the launch intent.
        setIntent(intent);

        // If need to initially select a particular tab
        int initialSelectedTab = intent.getIntExtra("select_main_tab", -1);

        // Only an explicit select_main_tab extra changes the tab here, and the RFQ flag is not
        // consulted as it is in onCreate. The mTabLayout check covers a call after onDestroy.
        if (initialSelectedTab != -1 && mTabLayout != null) {
            TabLayout.Tab tab = mTabLayout.getTabAt(initialSelectedTab);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the React instance so it knows this host left the foreground.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing the activity twice makes it both the current host and the handler for the
        // default back action the React instance can fall back to.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Deep links are handled here, after onCreate has built the tabs, because the routes below
        // select tabs and replace adapter pages.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        
        //Handle deeplinks
        Uri uri = getIntent().getData();
        String action = getIntent().getAction();

        // A link needs both data and an action; anything else falls through to syncing the tab
        // with the pager.
        if (uri != null && action != null) {
            // deeplink clicked
            List<String> segments = getDeepLinkSegments(intent);
            String paths = ListUtil.getLast(segments, "");
            if (paths.equals(getString(R.string.deeplink_discover_host))) {
                changeFragmentPage(1);

            } else if (paths.equals(getString(R.string.deeplink_quoteRequest_host))) {
                // Every query parameter is copied as a string into its own bundle, which is passed
                // to the RFQ screen under "queryParams".
                Bundle queryParams = new Bundle();
                for (String queryParam : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(queryParam);
                    queryParams.putString(queryParam, value);
                }

                Bundle args = new Bundle();
                args.putBundle("queryParams", queryParams);
                // The link is rebuilt without the scheme as host, encoded path and optional query;
                // for example, host h, path /p and query a=1 give h/p?a=1.
                String link = uri.getHost() + uri.getEncodedPath() + (uri.getQuery() != null ? "?" + uri.getQuery() : "");
                args.putString("link", link);
                startActivity(RNRFQActivity.intentTo(this, args));

            } else if (paths.equals(getString(R.string.deeplink_articles_host))) {
                changeFragmentPage(2);

            } else if (paths.equals(getString(R.string.deeplink_myboards_host)) 
                    || paths.equals(getString(R.string.deeplink_mybookmarks_host))) {
                changeFragmentPage(3);

            } else if (paths.equals(getString(R.string.deeplink_dashboard_host))) {
                changeFragmentPage(4);

            } else if (paths.equals(getString(R.string.deeplink_onboarding))){
                startActivity(RNProfilingActivity.intentTo(this, null));

            } else if (paths.contains(getString(R.string.deeplink_style_quiz))){
                startActivity(RNWebViewActivity.intentToWebView(this, uri.toString()));

            } else if (paths.contains(getString(R.string.deeplink_renovation_calculator))){
                changeFragmentPage(4);
                startActivity(RNWebViewActivity.intentToWebView(this, uri.toString()));

            } else if (segments.size() >= 2 && segments.get(1).equals(getString(R.string.deeplink_projects_host))){
                Bundle queryParams = new Bundle();
                for (String v : uri.getQueryParameterNames()) {
                    queryParams.putString(v, uri.getQueryParameters(v).get(0));
                }
                RNProjectListFragment fragment = RNProjectListFragment.newInstance(queryParams);
                mSectionsPagerAdapter.setCustomFragment(1, fragment);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                changeFragmentPage(1);
            }

            // Video links go straight to the Router and end handling here.
            if (segments.size() >= 2 && segments.get(1).equals(getString(R.string.deeplink_video_host))) {
                Router.startActivity(this, uri.toString());
                return;
            }

            // The handlers run in this order, and the first to return true ends handling. Order
            // matters where patterns overlap: brand details is tried before the brands handler,
            // which reads the same full brand pattern as a category.
            if (handleDeepLinkToPartialAccountRegistration(uri, segments)) return;
            if (handleDeepLinkToBoardInviteDetails(uri, segments)) return;
            if (handleDeepLinkToLeadFeedbackForm(uri, segments)) return;
            if (handleDeepLinkToBrandDetails(uri, segments)) return;
            if (handleDeepLinkToBrands(uri, segments)) return;
            if (handleDeepLinkToBrandPromos(uri, segments)) return;
            if (handleDeeplinkToReviews(uri, segments)) return;
            if (handleDeeplinkToArticleDetails(uri, segments)) return;
            if (handleDeeplinkToProjectDetails(uri, segments)) return;
            if (handleDeeplinkToProjects(uri, segments)) return;
            if (handleDeeplinkToCompanyDetails(uri, segments)) return;
            if (handleDeeplinkToCompanies(segments)) return;

            // Deeplink not handled above. Let the Router open it
            if (segments.size() > 4) {
                Router.startActivity(this, uri.toString());
            }

        } else if (mViewPager != null && mTabLayout != null
            && mViewPager.getCurrentItem() != mTabLayout.getSelectedTabPosition()) {

            // Without a deep link, a pager page that differs from the selected tab is made the
            // selected tab. Example: pager on page 2 while tab 0 is selected leads to tab 2 being
            // selected, so the highlighted tab matches the visible page.
            int newPosition = mViewPager.getCurrentItem();
            if (newPosition < mTabLayout.getTabCount()) {
                TabLayout.Tab tab = mTabLayout.getTabAt(newPosition);
                if (tab != null) {
                    tab.select();
                }
            }
        }
    }

    /**
     * Matches the whole encoded path against a pattern from resources and opens partial
     * registration with the email and t query parameters. An exception while building or starting
     * the intent counts as not handled.
     */
    public boolean handleDeepLinkToPartialAccountRegistration(Uri uri, List<String> segments) {
        if (uri.getEncodedPath().matches(getString(R.string.deeplink_partial_account_registration_full))) {
            try {
                startActivity(RNPartialAccountRegistrationActivity.intentToPartialAccountRegistration(this, uri.getQueryParameter("email"), uri.getQueryParameter("t")));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Selecting the tab drives the pager through onTabSelected; a position with no tab does
     * nothing.
     */
    private void changeFragmentPage(int pos) {
        TabLayout.Tab tab = mTabLayout.getTabAt(pos);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only results for the user-changes request code are read. Both extras must be non-empty
        // before the observable saves them and notifies observers.
        if (requestCode == JalvivexPreferences.INTENT_REQUEST_CODE_USER_CHANGES
            && intent != null) {

            String countryCode = intent.getStringExtra("countryCode");
            String languageCode = intent.getStringExtra("languageCode");

            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(languageCode)) {
                getCountryObservable().setCountry(countryCode, languageCode);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab selection is where the pager moves, the tab is recoloured and the tab index is
        // reported to analytics.
        int position = tab.getPosition();
        mViewPager.setCurrentItem(position);

        //Change the drawables to the selected states

        if (mTabsCustomView != null && position >= 0 && position < mTabsCustomView.size()) {
            ViewHolder vh = mTabsCustomView.get(position);
            vh.icon.setImageResource(mSectionsPagerAdapter.getSelectedIcon(position));
            vh.text.setTextColor(getResources().getColor(R.color.jalvivex_green));
        }

        FirebaseEvents.trackTabIndex(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        // Restores the adapter's plain icon and the grey label colour for the tab that lost
        // selection.
        if (mTabsCustomView != null && position < mTabsCustomView.size()) {
            ViewHolder vh = mTabsCustomView.get(position);
            vh.icon.setImageResource(mSectionsPagerAdapter.getIcon(position));
            vh.text.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onHomeSelected() {
        // Do nothing
    }

    /**
     * Google Api, Location, Connect
     */

    @Override
    public void onConnected(Bundle bundle) {
        // With an incomplete profile, the connection serves only as a trigger for profiling or the
        // country popup and is then dropped.
        if (!JalvivexPreferences.isProfileComplete()) {
            showCountryPopupOrProfiling();
            mGoogleApiClient.disconnect();
            return;
        }

        // With a complete profile nothing more is needed from the connection, so it is closed
        // straight away.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Do nothing here
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection still leads an incomplete profile to profiling or the country popup.
        // The client is then dropped so connectToGoogleApi builds a new one next time.
        if (!JalvivexPreferences.isProfileComplete()) {
            showCountryPopupOrProfiling();
        }

        mGoogleApiClient = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS: {

                // Continues only when both permissions come back granted, in the same order as
                // requested. A denial, or the empty arrays Android delivers when the request is
                // interrupted, falls to the popup path for an incomplete profile.
                if (permissions.length == 2
                    && grantResults.length == 2
                    && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && permissions[1].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    connectToGoogleApi();

                } else {
                    if (!JalvivexPreferences.isProfileComplete()) {
                        showCountryPopupOrProfiling();
                    }
                }

                break;
            }
        }
    }

    /**
     * Starts profiling when it is required for an incomplete profile, otherwise shows the
     * Country-Selection popup Dialog if no default country is set yet.
     */
    public void showCountryPopupOrProfiling() {
        // Profiling starts only for a signed-in user with an incomplete profile when remote config
        // requires it; its result comes back through onActivityResult with the user-changes code.
        // Otherwise the popup is skipped once a default country has been set.
        if (!UserUtil.isGuest() && !JalvivexPreferences.isProfileComplete()
            && RemoteConfigUtil.isProfilingRequired(this)) {
            Intent intent = RNProfilingActivity.intentToNewProfile(this, true);
            startActivityForResult(intent, JalvivexPreferences.INTENT_REQUEST_CODE_USER_CHANGES);
        } else {
            if (JalvivexPreferences.getUserIsDefaultCountrySet()) {
                return;
            }
            showCountryPopup();
        }
    }

    public void showCountryPopup() {
        // The reorder fills items with display names and countryApiValues with API codes as two
        // parallel lists, ordered around the current selection, so a clicked position indexes
        // both.
        final Activity mainActivity = this;
        List<String> items = new ArrayList<>();
        final List<String> countryApiValues = new ArrayList<>();
        String currentSelectedCountryCode;
        currentSelectedCountryCode = mCountryCodeSelected;
        SharedCountryCode.reorderCountryList(
            getResources().getStringArray(R.array.country_options),
            getResources().getStringArray(R.array.country_options_api_values), items,
            countryApiValues, currentSelectedCountryCode);
        DialogUtil.showListDialog(mainActivity, getString(R.string.MSG_PROFILE_COUNTRY_SELECT),
            getString(R.string.MSG_PROFILE_RELEVANT_CONTENT),
            items.toArray(new String[items.size()]),
            new DialogUtil.AdapterViewItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id,
                                        AlertDialog dialog) {
                    String countryAPICode = countryApiValues.get(position);
                    setCountryCodeSelected(MainActivity.this, countryAPICode);

                    String[] availableLanguages = SharedCountryCode
                        .languagesAPISupportedForCountry(getApplicationContext(),
                            getCountryCodeSelected(MainActivity.this));

                    // More than one language opens the language popup, which completes the
                    // selection itself. Otherwise the language is set to "en" and replaced by the
                    // sole language when exactly one exists. Example: a single entry L gives L,
                    // and an empty array keeps "en".
                    if (availableLanguages.length > 1) {
                        showLanguagePopup();
                    } else { // Only one language available
                        setLanguageAPICode(MainActivity.this, "en");
                        if (availableLanguages.length == 1) {
                            setLanguageAPICode(MainActivity.this, availableLanguages[0]);
                        }
                        completeCountryAndLanguageSelection();
                    }
                    dialog.dismiss();
                }
            }, false, false, null);
    }

    public void showLanguagePopup() {
        final String[] languagesAvailableAPI;
        String[] languagesAvailable;

        // The API codes and display names are fetched separately for the same country and must
        // line up by position, since a clicked display name's index is read from the API array.
        languagesAvailableAPI = SharedCountryCode
            .languagesAPISupportedForCountry(getApplicationContext(), mCountryCodeSelected);

        languagesAvailable = SharedCountryCode.languagesSupportedForCountry(
            getApplicationContext(), mCountryCodeSelected);

        DialogUtil.showListDialog(this, getString(R.string.MSG_GENERAL_SELECT_LANGUAGE),
            "", languagesAvailable, new DialogUtil.AdapterViewItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id,
                                        AlertDialog dialog) {
                    setLanguageAPICode(MainActivity.this, languagesAvailableAPI[position]);
                    completeCountryAndLanguageSelection();
                    dialog.dismiss();
                }
            }, false, false, null);
    }

    public void completeCountryAndLanguageSelection() {
        // Saving through the observable writes both values to preferences and notifies observers
        // before the first tab is selected.
        countryObservable.setCountry(mCountryCodeSelected, mLanguageAPICode);

        // Switch over to the first tab
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        // Upload only if not Guest
        if (UserUtil.isGuest()) {
            User user = User.createGuest(mCountryCodeSelected, mLanguageAPICode);
            JalvivexPreferences.setUserDetails(user);
            Toast.makeText(this, R.string.MSG_GENERAL_SETTINGS_SAVED, Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(getString(R.string.editprofile_api_value_region), mCountryCodeSelected);
            params.put(getString(R.string.editprofile_api_value_language), mLanguageAPICode);

            CannonManagerPost.getInstance().updateProfile(
                this, params, new UpdateCountryListener(), new GenericErrorListener());

        }
    }

    public static class CountryObservable extends Observable {

        /**
         * Persists both codes to preferences first, so an observer reading preferences during
         * notification sees the new values.
         */
        public void setCountry(String countryCode, String languageCode) {

            JalvivexPreferences.setUserDefaultCountryCode(countryCode);
            JalvivexPreferences.setUserDefaultLanguage(languageCode);
            // notifyObservers reaches observers only while the changed flag is set, so setChanged
            // must come first; the flag is cleared again after notification.
            setChanged();
            notifyObservers();
        }
    }

    @Override
    public CountryObservable getCountryObservable() {
        return countryObservable;
    }

    /**
     * Holds the views of one custom tab; the icon and label are filled in once at construction and
     * later restyled by the tab listeners.
     */
    public class ViewHolder {
        public ImageView icon;
        public TextView text;
        public ImageView guestLock;

        public ViewHolder(View view, Drawable iconDrawable, CharSequence text) {
            this.icon = view.findViewById(R.id.icon);
            this.icon.setImageDrawable(iconDrawable);

            this.text = view.findViewById(R.id.text);
            this.text.setText(text);

            this.guestLock = view.findViewById(R.id.guestLock);
        }
    }

    /**
     * Decides whether to try location through Google services. Each branch that does not build or
     * connect the client falls back to showCountryPopupOrProfiling.
     */
    private void connectToGoogleApi() {

        // Default to SG when no country is selected
        if (mCountryCodeSelected.isEmpty()) {
            mCountryCodeSelected = "SG";
        }

        // Without a complete Profile, first check whether the phone has the Location Feature
        boolean isProfileComplete = JalvivexPreferences.isProfileComplete();
        boolean hasLocationFeature =
            this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
        // An incomplete profile on a device without location hardware goes straight to the popup
        // path.
        if (!isProfileComplete && !hasLocationFeature) {
            showCountryPopupOrProfiling();
            return;
        }

        // Check Google Api Availability. If we cannot use Google Services, the country has
        // to be selected manually.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // A Play Services install that needs an update still counts as available. Example: with an
        // incomplete profile and services missing, no client is built and the popup path runs.
        // With a complete profile, the client is built regardless of availability.
        boolean isGooglePlayServicesAvailable =
            errorCode == ConnectionResult.SUCCESS
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        if (isProfileComplete || isGooglePlayServicesAvailable) {

            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            }

            // An already connected client gets onConnected called directly, so the same profile
            // check runs without waiting for a new connection callback.
            if (mGoogleApiClient.isConnected()) {
                onConnected(null);
            } else {
                mGoogleApiClient.connect();
            }
        } else {
            showCountryPopupOrProfiling();
        }
    }

    /**
     * Stores the user returned by the profile update; a null response leaves the stored details
     * unchanged.
     */
    public class UpdateCountryListener implements Response.Listener<User> {

        @Override
        public void onResponse(User user) {
            if (user != null) {
                JalvivexPreferences.setUserDetails(user);
            }
        }
    }

    /**
     * Two routes open a board invite, both using the last segment as the invite key. One is a
     * full-path pattern match needing at least five segments; the other is the board sharing host
     * in segment 1. Any exception from starting the screen counts as not handled.
     */
    public  boolean handleDeepLinkToBoardInviteDetails(Uri uri, List<String> segments) {
        if (segments.size() >= 5
            && uri.getEncodedPath().matches(getString(R.string.deeplink_board_invite_full))) {
            try {
                startActivity(RNBoardInviteActivity.intentToBoardInvite(
                    this, segments.get(segments.size() - 1)));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        if (segments.size() >= 2 && segments.get(1).equals(getString(R.string.deeplink_board_sharing_host))) {
            try {
                startActivity(RNBoardInviteActivity.intentToBoardInvite(
                    this, segments.get(segments.size() - 1)));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    public  boolean handleDeepLinkToBrandDetails(Uri uri, List<String> segments) {
        // Host form: at least three segments with the brand host in segment 1 and the id parsed
        // from the last segment. An id of -1 means none was found, and the link is left for later
        // handlers.
        if (segments.size() >= 3
            && segments.get(1).equals(getString(R.string.deeplink_brand_host))) {
            int id = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
            if (segments.get(1).equals(getString(R.string.deeplink_brand_host))) {
                if (id == -1) {
                    return false;
                }

                startActivity(RNBrandDetailsActivity.intentToBrandDetailsForBrand(this, id));
                return true;
            }
        }

        // Full-path form: more than four segments, a path matching the brand pattern and a last
        // segment with at least one digit. Example: abc1 passes the digit test and is tried as an
        // id; abc does not and is left for handleDeepLinkToBrands.
        if (segments.size() > 4) {
            if (uri.getEncodedPath().matches(getString(R.string.deeplink_brand_full))
                && ListUtil.getLast(segments, "").matches(".*\\d.*")) {
                int id = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
                if (id == -1) {
                    return false;
                }

                startActivity(RNBrandDetailsActivity.intentToBrandDetailsForBrand(this, id));
                return true;
            }
        }

        return false;
    }

    /**
     * Checks routes from most to least specific: full path with a category (five or more
     * segments), full brands path (four or more), host plus category (three or more), then the
     * bare host. The first match wins, and a non-empty last segment is taken as the category.
     */
    public  boolean handleDeepLinkToBrands(Uri uri, List<String> segments) {
        if (segments.size() >= 5) {
            String category = ListUtil.getLast(segments, "");
            if (uri.getEncodedPath().matches(getString(R.string.deeplink_brand_full))
                && !category.isEmpty()) {

                startActivity(RNBrandsActivity.intentToBrandsWithCategory(this, category));
                return true;
            }
        }

        if (segments.size() >= 4 &&
            uri.getEncodedPath().matches(getString(R.string.deeplink_brands_full))) {

            startActivity(RNBrandsActivity.intentToBrands(this));
            return true;
        }

        if (segments.size() >= 3) {
            String category = ListUtil.getLast(segments, "");
            if (segments.get(1).equals(getString(R.string.deeplink_brands_host)) && !category.isEmpty()) {

                startActivity(RNBrandsActivity.intentToBrandsWithCategory(this, category));
                return true;
            }
        }

        if (segments.size() >= 2
            && segments.get(1).equals(getString(R.string.deeplink_brands_host))) {

            startActivity(RNBrandsActivity.intentToBrands(this));
            return true;
        }

        return false;
    }

    /**
     * Opens the feedback form from the companyId, companyName and leadId query parameters. A
     * missing or non-numeric id makes parseInt throw NumberFormatException, which returns false.
     */
    public  boolean handleDeepLinkToLeadFeedbackForm(Uri uri, List<String> segments) {
        if (segments.size() >= 2
            && segments.get(1).equals(getString(R.string.deeplink_lead_feedback_form_host))) {

            try {
                startActivity(RNLeadFeedbackFormActivity.intentToLeadFeedbackForm(
                    this,
                    Integer.parseInt(uri.getQueryParameter("companyId")),
                    uri.getQueryParameter("companyName"),
                    Integer.parseInt(uri.getQueryParameter("leadId"))));
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Mirrors handleDeepLinkToBrands for promotions: category routes open promos filtered by the
     * last segment, and the plain routes open promos with 0 passed.
     */
    public  boolean handleDeepLinkToBrandPromos(Uri uri, List<String> segments) {
        if (segments.size() >= 5) {
            String category = ListUtil.getLast(segments, "");
            if (uri.getEncodedPath().matches(getString(R.string.deeplink_brand_promos_category_full))
                && !category.isEmpty()) {

                startActivity(RNBrandsActivity.intentToBrandPromosWithCategory(this, category));
                return true;
            }
        }

        if (segments.size() >= 4
            && uri.getEncodedPath()
            .matches(getString(R.string.deeplink_brand_promos_full))) {

            startActivity(RNBrandsActivity.intentToBrandPromos(this, 0));
            return true;
        }

        if (segments.size() >= 3) {
            String category = ListUtil.getLast(segments, "");
            if (segments.get(1).equals(getString(R.string.deeplink_brand_promos_host))
                && !category.isEmpty()) {

                startActivity(RNBrandsActivity.intentToBrandPromosWithCategory(this, category));
                return true;
            }
        }

        if (segments.size() >= 2
            && segments.get(1).equals(getString(R.string.deeplink_brand_promos_host))) {

            startActivity(RNBrandsActivity.intentToBrandPromos(this, 0));
            return true;
        }

        return false;
    }

    /**
     * Host form: three segments open a review for segment 2, four with "company" in segment 2 open
     * a company review for segment 3, and anything else opens the generic review screen.
     * shouldDeeplinkToReviews runs inside the conditions, so when the first two shapes match, a
     * guest gets authentication and the generic screen.
     */
    public boolean handleDeeplinkToReviews(Uri uri, List<String> segments) {
        if (segments.size() >= 2
            && segments.get(1).equals(getString(R.string.deeplink_review_host))) {

            if (segments.size() == 3 && shouldDeeplinkToReviews()) {
                startActivity(RNReviewActivity.intentToReview(this, segments.get(2)));
            } else if (segments.size() == 4
                && segments.get(2).equals("company")
                && shouldDeeplinkToReviews()) {
                startActivity(RNReviewActivity.intentToReviewForCompany(this, segments.get(3)));
            } else {
                startActivity(RNReviewActivity.intentTo(this, null));
            }

            return true;
        }

        // Full-path form: segment 3 is the reviews host. Segment 4 is either the new-review
        // segment, which reviews the company named by the company query parameter, or a value
        // passed straight to the review screen. A guest is sent to authentication, and the link
        // still counts as handled.
        if (segments.size() >= 5 && segments.get(3).equals(getString(R.string.deeplink_reviews_host))) {
            if (shouldDeeplinkToReviews()) {
                if (segments.get(4).equals(getString(R.string.deeplink_review_new_pathSegment))) {
                    startActivity(RNReviewActivity.intentToReviewForCompany(
                        this, uri.getQueryParameter("company")));
                } else {
                    startActivity(RNReviewActivity.intentToReview(this, segments.get(4)));
                }
            } else {
                return true;
            }

            return true;
        }

        return false;
    }

    /**
     * Host form needs exactly three segments with a numeric segment 2; for example, "42" opens
     * article 42 while "abc" returns false. Full-path form needs more than four segments with the
     * articles host in segment 3, taking segment 2 as the country and segment 4 as the id.
     */
    public  boolean handleDeeplinkToArticleDetails(Uri uri, List<String> segments) {
        int id;

        if (segments.size() >= 2
            && segments.get(1).equals(getString(R.string.deeplink_article_host))) {

            if (segments.size() != 3) {
                return false;
            }

            int articleId;
            try {
                articleId = Integer.parseInt(segments.get(2));
            } catch (NumberFormatException e) {
                return false;
            }

            startActivity(RNArticleDetailActivity.intentToArticleDetailForArticle(this, articleId, null));
            return true;
        } else if (segments.size() > 4
            && segments.get(3).equals(getString(R.string.deeplink_articles_host))) {

            // Locale.US keeps the upper-casing independent of the device locale, whose case rules
            // can differ for some letters.
            String countryCodeIso = segments.get(2).toUpperCase(Locale.US);

            id = getIdFromDeepLinkOrPretty(segments.get(4));
            if (id == -1) {
                return false;
            }

            startActivity(RNArticleDetailActivity.intentToArticleDetailForArticle(this, id, countryCodeIso));
            return true;
        }

        return false;
    }

    /**
     * Short form, two to four segments: only exactly three, with the project host in segment 1 and
     * a usable id, opens project details, and this range returns false so the remaining handlers
     * still run. Long form: more than four segments matching the SEO pattern, with the id from the
     * last segment.
     */
    public  boolean handleDeeplinkToProjectDetails(Uri uri, List<String> segments) {
        int id;

        if (segments.size() >= 2 && segments.size() <= 4) {
            String projectHost = segments.get(1);
            if (projectHost.equals(getString(R.string.deeplink_project_host)) && segments.size() == 3) {
                id =  getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
                if (id != -1) {
                    startActivity(RNProjectDetailsActivity.intentToProjectDetailsForProject(this, id));
                }
            }
            return false;
        } else if (segments.size() > 4 && uri.getEncodedPath()
            .matches(getString(R.string.deeplink_project_seo_full))) {

            id = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
            if (id == -1) {
                return false;
            }

            startActivity(RNProjectDetailsActivity.intentToProjectDetailsForProject(this, id));
            return true;
        }

        return false;
    }

    /**
     * Both full-path patterns need at least five segments and only switch to tab 1; only the
     * projects-host branch in onPostCreate applies a query-parameter filter to the project list.
     */
    public  boolean handleDeeplinkToProjects(Uri uri, List<String> segments) {

        if (segments.size() >= 5) {
            if (uri.getEncodedPath().matches(getString(R.string.deeplink_projects_full))) {

                try {
                    changeFragmentPage(1);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            if (uri.getEncodedPath().matches(getString(R.string.deeplink_projects_seo_full))) {
                try {
                    changeFragmentPage(1);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Short form opens company details for the professional or designer host when there are
     * exactly three segments and a usable id; long form accepts any of four professional path
     * patterns.
     */
    public  boolean handleDeeplinkToCompanyDetails(Uri uri, List<String> segments) {
        int id;

        if (segments.size() >= 2 && segments.size() <= 4) {
            String companyHost = segments.get(1);
            if (companyHost.equals(getString(R.string.deeplink_professional_host)) ||
                companyHost.equals(getString(R.string.deeplink_designer_host))) {

                if (segments.size() != 3) {
                    return false;
                }

                id = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
                if (id == -1) {
                    return false;
                }

                startActivity(RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(this, id));
            }
            return false;
        } else if (segments.size() > 4) {
            String encodedPath = uri.getEncodedPath();
            if (encodedPath.matches(getString(R.string.deeplink_professional_interior_designers_full))
                || encodedPath.matches(getString(R.string.deeplink_professional_architects_full))
                || encodedPath.matches(getString(R.string.deeplink_professional_contractor_ids_full))
                || encodedPath.matches(getString(R.string.deeplink_professional_homeservices_full))) {

                // Ignore any trailing "reviews" part when looking for the id
                int reviewIndex = segments.indexOf("reviews");
                List<String> newSegment = reviewIndex > -1 ? segments.subList(0, reviewIndex) : segments;

                id = getIdFromDeepLinkOrPretty(ListUtil.getLast(newSegment, ""));
                if (id == -1) {
                    return false;
                }

                startActivity(RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(this, id));
                return true;
            }
        }

        return false;
    }

    /**
     * Either listing host in segment 1 opens the company list, whatever segments follow it.
     */
    public  boolean handleDeeplinkToCompanies(List<String> segments) {
        if (segments.size() >= 2) {
            String companiesHost = segments.get(1);
            if (companiesHost.equals(getString(R.string.deeplink_professionals_host)) ||
                companiesHost.equals(getString(R.string.deeplink_companies_host))) {

                startActivity(RNCompanyListActivity.intentToCompanyList(this));
                return true;
            }
        }

        return false;
    }

    /**
     * Has a side effect: for a guest it starts the authentication screen before returning false,
     * so it should be called only once a review route has matched.
     */
    public boolean shouldDeeplinkToReviews() {
        if (getGuestMode().isGuest()) {
            startActivity(RNAuthenticationActivity.intentToSkipOnboarding(this));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives the country resolved from the device location on the given handler's thread and
     * feeds it into the country selection.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Skip when the activity has been destroyed or is finishing
            if (!mHasBeenDestroyed
                && MainActivity.getSectionsPagerAdapter(MainActivity.this) != null
                && !isFinishing()) {

                // A successful result with data sets the location country, substituting "SG" when
                // it is null or empty, then makes it the selected country. Example: an empty
                // result puts "SG" in both fields.
                if (resultCode == FetchAddressIntentService.SUCCESS_RESULT && resultData != null) {
                    String countryCode =
                        resultData.getString(FetchAddressIntentService.RESULT_DATA_KEY);

                    // If country code is null/empty, default to SG
                    setUserCountryCodeLocation(MainActivity.this, countryCode);
                    setUserCountryCodeLocation(MainActivity.this,
                        getUserCountryCodeLocation(MainActivity.this) == null
                            || getUserCountryCodeLocation(MainActivity.this).isEmpty() ?
                            "SG" :
                            getUserCountryCodeLocation(MainActivity.this));

                    setCountryCodeSelected(MainActivity.this,
                        getUserCountryCodeLocation(MainActivity.this));
                }

                // The client is disconnected once the address result arrives, whether or not the
                // lookup succeeded.
                if (getGoogleApiClient(MainActivity.this) != null) {
                    getGoogleApiClient(MainActivity.this).disconnect();
                }

                // Same logic as onConnected()
                if (!JalvivexPreferences.isProfileComplete()) {
                    showCountryPopupOrProfiling();
                }
            }
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**
     * Returns the i-th child of the TabLayout's first child, which holds the tab views; an index
     * past the end gives null from getChildAt. Any throwable, such as a failed cast, is logged,
     * and the TabLayout itself is returned so callers still get a view.
     */
    public View getTabView(int i) {
        try {
            ViewGroup viewGroup = (ViewGroup) mTabLayout.getChildAt(0);
            return viewGroup.getChildAt(i);
        } catch (Throwable throwable) {
            CrashlyticsUtil.logException(throwable);
            return mTabLayout;
        }
    }

    /**
     * These static accessors read and write the activity's private fields for code holding a
     * MainActivity reference, such as the inner classes. They do no checks, so the activity passed
     * must be non-null.
     */
    public static SectionsPagerAdapter getSectionsPagerAdapter(MainActivity mainActivity) {
        return mainActivity.mSectionsPagerAdapter;
    }

    public static void setCountryCodeSelected(MainActivity mainActivity, String countryCode) {
        mainActivity.mCountryCodeSelected = countryCode;
    }

    public static GoogleApiClient getGoogleApiClient(MainActivity mainActivity) {
        return mainActivity.mGoogleApiClient;
    }

    public static String getCountryCodeSelected(MainActivity mainActivity) {
        return mainActivity.mCountryCodeSelected;
    }

    public static void setLanguageAPICode(MainActivity mainActivity, String language) {
        mainActivity.mLanguageAPICode = language;
    }

    public static void setUserCountryCodeLocation(MainActivity mainActivity, String countryCode) {
        mainActivity.mUserCountryCodeLocation = countryCode;
    }

    public static String getUserCountryCodeLocation(MainActivity mainActivity) {
        return mainActivity.mUserCountryCodeLocation;
    }

    /**
     * Public entry point to the same insets handling that onCreate installs on the tab bar, for
     * use on other views.
     */
    public static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat rootInsets) {
        return applyInsetsPadding(v, rootInsets);
    }

    /**
     * Sets the view's bottom padding to the navigation-bar inset and keeps its other padding. It
     * then returns insets with the navigation-bar part zeroed, so descendant views do not pad for
     * it again. Example: a 48 px bar gives 48 px of bottom padding and 0 passed on.
     */
    private static WindowInsetsCompat applyInsetsPadding(View v, WindowInsetsCompat rootInsets) {

        Insets alarmInsets = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

        // Update the bottom padding of the view with the navigation bar inset
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), alarmInsets.bottom);

        // Return the insets with the navigation bar insets consumed
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(rootInsets);
        builder.setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE);
        return builder.build();
    }
}

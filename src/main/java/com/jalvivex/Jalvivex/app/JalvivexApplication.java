/*
 * Sets up process-wide services once, in onCreate, before any activity runs. It loads native
 * libraries, installs CrashHandler and builds an OkHttp client that sends every request through
 * ImageRequestInterceptor for initImageLoader. It then rebuilds the shared Gson so Entity values
 * go through EntityTypeAdapter, starts messaging, attribution, conversion reporting and remote
 * config, and registers one shared activity lifecycle callback object. Other code reads the
 * resulting state through a(), getCache, getRemoteConfig and getTrackerImpl, and most of it is
 * null or empty until onCreate has run.
 */
package com.jalvivex.Jalvivex.app;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.facebook.soloader.SoLoader;
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.GsonBuilder;
import com.jalvivex.Jalvivex.R;

import com.platform.client.app.AppCacheManager;
import com.platform.client.app.AppLifecycleHelper;
import com.platform.client.app.ImageRequestInterceptor;
import com.platform.client.app.RemoteConfigFetchListener;
import com.platform.client.app.crash.handler.CrashHandler;
import com.platform.client.app.helper.ArgUtils;
import com.platform.client.app.helper.Reporter;
import com.platform.client.app.util.AppContextHolder;
import com.platform.client.app.util.BoardLabels;
import com.platform.client.app.util.SnackbarUtils;
import com.platform.client.app.util.json.EntityTypeAdapter;
import com.platform.client.model.Entity;

import d.f.c.b.f_2;
import d.f.o.b.a.d_2;
import d.f.o.f.l;
import d.f.u.I;
import d.f.u.r;

import io.intercom.android.sdk.Intercom;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Holding values to be used throughout the application
 */
public class JalvivexApplication extends b.v.b_2 implements r {
    /**
     * Built with this passed in both arguments and returned by a(), which implements r; being
     * final, every caller of a() gets this same helper object.
     */
    public final I lifecycleHelper =
            new AppLifecycleHelper(this, this);
    /**
     * Starts null and is filled in onCreate only while still null, so getCache returns null if
     * called before onCreate.
     */
    public d.m.a.a.a_2.b_2 cacheManager = null;


    /**
     * Each request made through this client passes ImageRequestInterceptor; the client goes into
     * the builder's r field and the f_2 config into its o field, and the built result is passed
     * with this context to d.f.k.a.a.b_2.a.
     */
    public void initImageLoader() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ImageRequestInterceptor(this))
                .build();
        f_2.a_2 cacheBuilder =
                new f_2.a_2(this, null);
        // 250 * 1024 * 1024 evaluates to 262,144,000, which fits easily in an int.
        cacheBuilder.d = 250 * 1024 * 1024; //250MB
        f_2 config = new f_2(cacheBuilder);
        //create pipeline config
        l.a_2 pipelineBuilder = l.a(this);
        pipelineBuilder.r = new d_2(client);
        pipelineBuilder.o = config;
        d.f.k.a.a.b_2.a(this, pipelineBuilder.a());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs directly after super.onCreate, so native libraries are loaded before any later step
        // in this method.
        SoLoader.init(this, false);
        Log.e("CrashlyticsUtil", "start");
        d.f.e.e.a_2.a(CrashHandler.INSTANCE);
        d.f.E.c(this);
        BoardLabels.init(this);
        // Filled only when empty, so a context stored earlier is kept.
        if (AppContextHolder.context == null)
            AppContextHolder.context = getApplicationContext();
        initImageLoader();
        d.m.a_2.a(this);
        // If any call in this block throws d.m.a_2.a_3, the exception is printed and logged
        // through ArgUtils and startup goes on without the Entity adapter.
        try {
            d.m.a_2.d().a();
            d.m.a_2.d().h.registerTypeAdapter(Entity.class, new EntityTypeAdapter());
            // Rebuild the Gson instance so the new type adapter is used
            d.m.a_2 instance = d.m.a_2.d();
            GsonBuilder gsonBuilder = instance.h;
            if (gsonBuilder != null) {
                // Gson is built from its builder, so an adapter registered on h afterwards is not
                // used until create is called again; when h is null, the previous instance is left
                // in i.
                instance.i = null;
                instance.i = gsonBuilder.create();
            }
        } catch (d.m.a_2.a_3 ex) {
            ex.printStackTrace();
            ArgUtils.logException(ex);
        }

        if (cacheManager == null) {
            cacheManager = new AppCacheManager(this);
        }

        Intercom.initialize(this, getString(R.string.intercom_io_key),
                            getString(R.string.intercom_io_id));
        SnackbarUtils.enabled = true;
        // Read synchronously at startup; if Firebase has no token yet, null is what gets stored.
        AppContextHolder.setPushToken(FirebaseInstanceId.getInstance().getToken());
        AdjustConfig config = new AdjustConfig(this, getString(R.string.adjust_app_token),
                                               getString(R.string.adjust_environment));
        // With buffering on, Adjust holds tracked events and sends them in batches rather than one
        // at a time.
        config.setEventBufferingEnabled(true);
        Adjust.onCreate(config);

        ArgUtils.logger = new ArgUtils.DefaultLogger();
        Reporter.instance = new Reporter.DefaultReporter(this);

        //Enable automated usage reporting
        AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(getApplicationContext(),
                                                                    "YOUR_ADWORDS_CONVERSION_ID");

        AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),
                                                         "YOUR_ADWORDS_CONVERSION_ID",
                                                         "1f2FCPj0xmEQ0ZTayQM",
                                                         "1.50",
                                                         false);


        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        // remoteConfig is only assigned here, so getRemoteConfig returns null before onCreate.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);
        // Values from remote_config_defaults are what the config holds until fetched values are
        // applied.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // The fetch runs asynchronously and only its success is handled, by
        // RemoteConfigFetchListener; a failed fetch leaves the defaults in place.
        remoteConfig.fetch().addOnSuccessListener(new RemoteConfigFetchListener(this));


        /**
         * Set the activity lifecycle callbacks in order to carry out
         * tasks during each of these phases
         */
        if (j.b.a.a_2.b == null) {
            j.b.a.a_2.b = new j.b.a.a_2();
        }
        // The static instance is created only when absent, so this registration and any other
        // reader of j.b.a.a_2.b share one callback object.
        registerActivityLifecycleCallbacks(j.b.a.a_2.b);
    }

    @Override
    public I a() {
        // Always the same object created at field initialization, never null.
        return lifecycleHelper;
    }

    /**
     * Enum used to identify the tracker that needs to be referenced for
     * Google Analytics
     */
    public enum TrackerName {
        /**
         * getTrackerImpl builds a tracker only for GLOBAL_TRACKER and returns null for the other
         * two constants.
         */
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public FirebaseRemoteConfig remoteConfig;

    public d.m.a.a.a_2.b_2 getCache() {
        return cacheManager;
    }

    public interface Listener {

    }

    public static void init(final JalvivexApplication that) {
    }

    public void addListener(final Listener listener) {
    }

    /**
     * Filled lazily by getTrackerImpl and holding at most one entry, keyed GLOBAL_TRACKER.
     */
    public final Map<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Gets the tracker that needs to be used.
     *
     * @param trackerName the enum referring to the tracker name
     *
     * @return the tracker
     */
    public synchronized Tracker getTrackerImpl(final TrackerName trackerName) {
        // Synchronized so concurrent first calls create just one tracker. For example, APP_TRACKER
        // returns null at once, while the first GLOBAL_TRACKER call builds a tracker from
        // ga_tracker with advertising ID collection turned on and caches it, and every later call
        // returns that same object.
        if (trackerName != TrackerName.GLOBAL_TRACKER) {
            //only one is supported at the moment
            return null;
        }
        if (!trackers.containsKey(trackerName)) {
            final GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
            final Tracker tracker = googleAnalytics.newTracker(R.xml.ga_tracker);
            //Ensure that the app sends Advertising IDs with each hit.
            tracker.enableAdvertisingIdCollection(true);
            trackers.put(trackerName, tracker);
        }
        return trackers.get(trackerName);
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

}

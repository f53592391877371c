/*
 * Sets up process-wide app state at startup and hosts the React Native runtime. onCreate runs a
 * fixed sequence: native library loading and crash reporting, then config and preferences, then
 * the Fresco image pipeline (whose HTTP client reads preferences on every request), the shared
 * Gson provider, a bearer-refresh callback, push and marketing SDKs, and finally an asynchronous
 * Remote Config fetch. The fetch result reaches whichever RemoteConfigListener is registered when
 * it completes, through the companion's static callbacks. Analytics trackers are cached in a map
 * guarded by the instance lock.
 */
package com.jalvivex.jalvivex.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter
import com.google.ads.conversiontracking.AdWordsConversionReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jalvivex.jalvivex.R
import com.jalvivex.jalvivex.app.bases.RefreshBearerErrorListener
import com.jalvivex.jalvivex.app.bases.RefreshBearerResponseListener
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents
import com.jalvivex.jalvivex.app.marketing.IntercomEvents
import com.jalvivex.jalvivex.app.reactnative.ReactNativeManager
import com.jalvivex.jalvivex.app.utils.Config
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences
import com.jalvivex.jalvivex.app.utils.UserUtil
import com.jalvivex.jalvivex.app.utils.deserializers.DiscoverFeedDeserializer
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost
import com.jalvivex.jalvivex.models.DiscoverFeed

import io.intercom.android.sdk.Intercom

import java.io.IOException
import java.util.UUID

import com.facebook.FacebookSdk

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import com.albetia.cannon.GsonProvider
import com.albetia.cannon.RequestException

import com.albetia.cannon.RefreshResourcePointCallback

class JalvivexApplication : Application(), ReactApplication {

    private var mRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Throws NullPointerException if read before onCreate assigns mRemoteConfig near its end.
     */
    val remoteConfig: FirebaseRemoteConfig
        get() = mRemoteConfig!!
    /**
     * Only the most recently set listener is kept, and it is read when the fetch completes, so a
     * listener set after completion misses that update.
     */
    private var mRemoteConfigListener: RemoteConfigListener? = null
    /**
     * Assigned once in onCreate; callers invoke execute() to request a bearer refresh with the
     * stored refresh token.
     */
    var refreshResourcePointCallback: RefreshResourcePointCallback? = null
        private set

    /**
     * Caches trackers so repeated lookups return the same Tracker instance.
     */
    private val mTrackers = HashMap<TrackerName, Tracker>()

    /**
     * Both the package list and the instance manager come from ReactNativeManager, so runtime
     * setup is defined there rather than in this host.
     */
    override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean {
            return false
        }

        override fun getJSMainModuleName(): String {
            return "index"
        }

        override fun getPackages(): List<ReactPackage> {
            return ReactNativeManager.getPackages(this@JalvivexApplication)
        }

        override fun createReactInstanceManager(): ReactInstanceManager {
            return ReactNativeManager.getReactInstanceManager(this@JalvivexApplication)
        }
    }

    override val reactHost: ReactHost?
        get() = null

    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Only GLOBAL_TRACKER is handled: the first call builds it from R.xml.ga_tracker with
     * advertising ID collection and caches it, and later calls return the cached one. APP_TRACKER
     * and ECOMMERCE_TRACKER return null. The lock keeps two threads from each creating a global
     * tracker.
     */
    @Synchronized
    fun getTracker(trackerName: TrackerName): Tracker? {
        when (trackerName) {
            TrackerName.GLOBAL_TRACKER -> if (!mTrackers.containsKey(trackerName)) {
                val analytics = GoogleAnalytics.getInstance(this)
                val tracker: Tracker = analytics.newTracker(R.xml.ga_tracker)
                tracker.enableAdvertisingIdCollection(true)
                mTrackers[trackerName] = tracker
            }

            else -> return null
        }
        return mTrackers[trackerName]
    }

    /**
     * Must run before Fresco is used to load images; the interceptor adds three headers to every
     * image request.
     */
    fun initFrescoImageLibrary() {
        val okHttpClient =
            OkHttpClient.Builder().addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // A new id per request, so no two image loads share one.
                    val requestId = UUID.randomUUID().toString()
                    // Read on every request, so a country change applies to the next image load;
                    // the !! below throws if no default country is stored, failing that request.
                    val maintenanceCountry = JalvivexPreferences.getUserDefaultCountryCode()

                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("x-jalvivex-api-version", Config.API_VERSION)
                            .addHeader("x-request-id", requestId)
                            .addHeader("x-jalvivex-maintenance-country", maintenanceCountry!!)
                            .build()
                    )
                }
            })
                .build()

        val config = DiskCacheConfig.newBuilder(this)
        // 262144000 bytes = 250 × 1024 × 1024.
        config.setMaxCacheSize(262144000L) // 250 mb

        val diskCacheConfig = config.build()

        val imagePipelineConfig = OkHttpImagePipelineConfigFactory
            .newBuilder(this, okHttpClient)
            .setMainDiskCacheConfig(diskCacheConfig) // use config to enable disk cache
            .build()

        Fresco.initialize(this, imagePipelineConfig, null)
    }

    override fun onCreate() {
        super.onCreate()

        // SoLoader has to be initialized before React Native's native libraries are loaded.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        CrashlyticsUtil.start(this)
        FacebookSdk.sdkInitialize(this)

        // Config and preferences load before Fresco because the image interceptor reads
        // Config.API_VERSION and the country preference.
        Config.load(this)
        JalvivexPreferences.load(this)
        initFrescoImageLibrary()

        // Locking on initPending keeps concurrent starters from creating two providers; the flag
        // is cleared only when this call creates the instance.
        synchronized(GsonProvider.initPending) {
            if (GsonProvider.initPending.get() && (GsonProvider.instance == null)) {
                GsonProvider.instance = GsonProvider(this)
                GsonProvider.initPending.set(false)
            }
        }

        try {
            GsonProvider.getInstance()
                .initialize()
            // The adapter is registered after initialize(), so the Gson built earlier would not
            // include it, hence the rebuild below.
            GsonProvider.getInstance().gsonBuilder
                .registerTypeAdapter(DiscoverFeed::class.java, DiscoverFeedDeserializer())
            // Rebuild the Gson instance so the new type adapter is used
            val provider = GsonProvider.getInstance()
            val gsonBuilder = provider.gsonBuilder
            // When the builder is absent, the existing gson instance is kept.
            if (gsonBuilder != null) {
                provider.gson = null
                provider.gson = gsonBuilder.create()
            }
        } catch (e: RequestException) {
            e.printStackTrace()
            CrashlyticsUtil.logException(e)
        }

        if (refreshResourcePointCallback == null) {
            // execute() reads the refresh token each time it runs, so it always uses the currently
            // stored token.
            refreshResourcePointCallback = object : RefreshResourcePointCallback {
                override fun execute() {
                    CannonManagerPost.getInstance()
                        .refreshBearer(
                            this@JalvivexApplication,
                            JalvivexPreferences.getUserRefreshToken(),
                            RefreshBearerResponseListener(), RefreshBearerErrorListener(this@JalvivexApplication)
                        )
                }
            }
        }

        registerPushReceivers()

        val adjustConfig = AdjustConfig(
            this,
            getString(R.string.adjust_app_token),
            getString(R.string.adjust_environment)
        )
        // Buffering lets Adjust send tracked events in batches rather than one by one.
        adjustConfig.setEventBufferingEnabled(true)
        Adjust.onCreate(adjustConfig)
        // Marketing events routed through IntercomEvents and FirebaseEvents go to these emitters
        // from here on.
        IntercomEvents.setDelegate(IntercomEvents.IntercomLiveEmitter())
        FirebaseEvents.setDelegate(FirebaseEvents.FirebaseEmitter(this))


        AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(getApplicationContext(), "YOUR_CONVERSION_ID");
        AdWordsConversionReporter.reportWithConversionId(
            getApplicationContext(),
            "YOUR_CONVERSION_ID",
            "YOUR_CONVERSION_LABEL",
            "1.50",
            false
        )

        // Activate Firebase Remote config
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .setFetchTimeoutInSeconds(30)
            .build()

        // Cached values are reused for up to an hour and a fetch gives up after 30 seconds. The
        // settings and defaults calls are asynchronous and are not awaited before
        // fetchAndActivate, whose completion is passed to onRemoteConfigFetched.
        mRemoteConfig = FirebaseRemoteConfig.getInstance()
        mRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        // This is an async call, but passes result object for completion listener
        mRemoteConfig!!.fetchAndActivate().addOnCompleteListener { task -> onRemoteConfigFetched(this, task) }
    }


    interface RemoteConfigListener {
        fun onConfigUpdate();
    }

    /**
     * On API 34+ with a target SDK of 34+, the two-argument overload is routed to the flagged one
     * with RECEIVER_NOT_EXPORTED, because Android requires an export flag for context-registered
     * receivers there; older cases use the plain registration.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34) {
            return registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            return super.registerReceiver(receiver, filter)
        }
    }

    fun setRemoteConfigListener(listener: RemoteConfigListener?) {
        mRemoteConfigListener = listener
    }

    private fun registerPushReceivers() {
        // The flag tells UserUtil that Intercom has been initialized.
        Intercom.initialize(this, getString(R.string.intercom_io_key), getString(R.string.intercom_io_id))
        UserUtil.sIntercomRegistered = true
        // The token arrives asynchronously and is stored by onDeviceTokenRegistered.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task -> onDeviceTokenRegistered(task) }
    }

    companion object {
        private const val TAG = "Jalvivex Application"
        const val DISK_CACHE_MAX_SIZE = 250 // Image cache size in MB

        // Saves the device token once it has been retrieved.
        private fun onDeviceTokenRegistered(task: Task<String?>) {
            // On failure nothing is written, so any previously stored token remains.
            if (task.isSuccessful) {
                val deviceToken = task.result
                JalvivexPreferences.setUserDeviceToken(deviceToken)
            }
        }

        // Checks if we have a registered listener for Remote Config result.
        private fun onRemoteConfigFetched(application: JalvivexApplication, task: Task<Boolean?>) {
            // The listener is called whether or not the fetch succeeded, so after a failed fetch
            // it sees defaults or earlier cached values.
            if (application.mRemoteConfigListener != null) {
                application.mRemoteConfigListener!!.onConfigUpdate() // Remote Config values fetched.
            }
        }
    }
}

/*
 * Reads Firebase Remote Config values whose keys carry the "prod__" prefix added by parameter().
 * The async methods call fetchAndActivate and, in the completion listener, read values and resolve
 * a React Native Promise with a string, a boolean or a WritableMap. The listener runs whether the
 * fetch succeeded or failed, and the task is never inspected, so values then come from whatever
 * config is active. The map builders leave out string keys whose value is empty. The synchronous
 * getters read the active values without fetching.
 */
package com.jalvivex.jalvivex.app.utils;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalvivex.jalvivex.app.JalvivexApplication;

import java.util.Locale;

public class RemoteConfigUtil
{
    private static final String NAMESPACE_PRODUCTION = "prod";
    private static final String NAMESPACE_BETA = "uat";

    /**
     * Stores the experiment only when it is non-empty, so an empty remote value keeps whatever
     * experiment is already saved.
     */
    public static void getFirebaseExperiment(Context context)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> applyExperiment(firebaseRemoteConfig, task));
    }

    public static void getFirebaseExperiment(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> replyExperimentTab(firebaseRemoteConfig, promise, task));
    }

    private static void applyExperiment(FirebaseRemoteConfig firebaseRemoteConfig, Task<?> task)
    {
        String experiment = firebaseRemoteConfig.getString(parameter("tab_replacement"));

        if(!experiment.isEmpty())
        {
            JalvivexPreferences.setExperiment(experiment);
        }
    }

    static void replyExperimentTab(FirebaseRemoteConfig firebaseRemoteConfig,
                                   Promise promise,
                                   Task<?> task)
    {
        // Unlike applyExperiment, this resolves the raw string, even when it is empty.
        promise.resolve(firebaseRemoteConfig.getString(parameter("tab_replacement")));
    }

    public static void getAdvisoryAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> buildAdvisory(firebaseRemoteConfig, promise, task));
    }

    static void buildAdvisory(FirebaseRemoteConfig firebaseRemoteConfig,
                              Promise promise,
                              Task<?> task)
    {
        WritableMap advisory = new WritableNativeMap();

        String message = firebaseRemoteConfig.getString(parameter("advisory_message"));
        if(!message.isEmpty())
        {
            advisory.putString("message", message);
        }

        // getLong yields 0 when the key has no numeric value, so articleId is always present in
        // the map, possibly as 0.
        int articleId = (int) firebaseRemoteConfig.getLong(parameter("advisory_article_id"));
        advisory.putInt("articleId", articleId);

        String buttonText = firebaseRemoteConfig.getString(parameter("advisory_button_text"));
        if(!buttonText.isEmpty())
        {
            advisory.putString("buttonText", buttonText);
        }

        String advisoryColor = firebaseRemoteConfig.getString(parameter("advisory_status_color"));
        if(!advisoryColor.isEmpty())
        {
            advisory.putString("statusColor", advisoryColor);
        }

        promise.resolve(advisory);
    }

    public static void getFirebaseHomeConfigAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> buildHomeConfig(firebaseRemoteConfig, promise, task));
    }

    static void buildHomeConfig(FirebaseRemoteConfig firebaseRemoteConfig,
                                Promise promise,
                                Task<?> task)
    {
        WritableMap homeConfig = new WritableNativeMap();

        String message = firebaseRemoteConfig.getString(parameter("home_config"));
        if(!message.isEmpty())
        {
            homeConfig.putString("homeConfig", message);
        }

        promise.resolve(homeConfig);
    }

    public static void getFirebaseInteractiveBannerConfigAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        // Same fetch-then-build pattern as the other async methods; the task is only held in a
        // local before the listener is attached.
        Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();

        task.addOnCompleteListener(completedTask -> buildInteractiveBanner(firebaseRemoteConfig, promise, completedTask));
    }

    static void buildInteractiveBanner(FirebaseRemoteConfig firebaseRemoteConfig,
                                       Promise promise,
                                       Task<?> task)
    {
        WritableMap interactiveBanner = new WritableNativeMap();

        String config = firebaseRemoteConfig.getString(parameter("interactive_banner"));
        if(!config.isEmpty())
        {
            interactiveBanner.putString("interactiveBannerConfig", config);
        }

        promise.resolve(interactiveBanner);
    }

    public static void getHangoutBannerAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> buildHangoutBanner(firebaseRemoteConfig, promise, task));
    }

    static void buildHangoutBanner(FirebaseRemoteConfig firebaseRemoteConfig,
                                   Promise promise,
                                   Task<?> task)
    {
        WritableMap hangoutBanner = new WritableNativeMap();

        String message = firebaseRemoteConfig.getString(parameter("hangout_title"));
        if(!message.isEmpty())
        {
            hangoutBanner.putString("title", message);
        }

        // The message variable is reused for three keys; each one is added only when its own value
        // is non-empty.
        message = firebaseRemoteConfig.getString(parameter("hangout_message"));
        if(!message.isEmpty())
        {
            hangoutBanner.putString("message", message);
        }

        message = firebaseRemoteConfig.getString(parameter("hangout_url"));
        if(!message.isEmpty())
        {
            hangoutBanner.putString("url", message);
        }

        promise.resolve(hangoutBanner);
    }

    public static void getReviewPromptCriteriaAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> buildReviewPromptCriteria(firebaseRemoteConfig, promise, task));
    }

    static void buildReviewPromptCriteria(FirebaseRemoteConfig firebaseRemoteConfig,
                                          Promise promise,
                                          Task<?> task)
    {
        WritableMap reviewPrompt = new WritableNativeMap();

        String criteria = firebaseRemoteConfig.getString(parameter("review_prompt_criteria"));
        if(!criteria.isEmpty())
        {
            reviewPrompt.putString("promptCriteria", criteria);
        }

        promise.resolve(reviewPrompt);
    }

    public static void isGuestModeAvailableAsync(Context context, Promise promise)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = rc(context);

        firebaseRemoteConfig.fetchAndActivate()
                            .addOnCompleteListener(task -> replyGuestModeAvailable(firebaseRemoteConfig, promise, task));
    }

    static void replyGuestModeAvailable(FirebaseRemoteConfig firebaseRemoteConfig,
                                        Promise promise,
                                        Task<?> task)
    {
        // The promise receives a boolean value here, not a map.
        promise.resolve(firebaseRemoteConfig.getBoolean(parameter("guest_mode_available")));
    }

    public static long getGuestModeMaxActions(Context context)
    {
        // The synchronous getters return the currently active values and start no fetch, so before
        // any activation they return the stored or default values.
        return rc(context).getLong(parameter("guest_mode_max_actions"));
    }

    public static boolean isGuestModeAvailable(Context context)
    {
            return rc(context).getBoolean(parameter("guest_mode_available"));
    }

    public static boolean isProfilingRequired(Context context)
    {
        return rc(context).getBoolean(parameter("profiling_required"));
    }

    public static boolean isDiscoveryFeedPersonalized(Context context)
    {
        return rc(context).getBoolean(parameter("p13n_feed_personalized"));
    }

    /**
     * Prefix namespace to parameter
     */
    private static String parameter(String parameter)
    {
        String namespace = NAMESPACE_PRODUCTION;
        // For example, "tab_replacement" becomes "prod__tab_replacement"; the namespace is fixed
        // to production, and Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "%s__%s", namespace, parameter);
    }

    private static FirebaseRemoteConfig rc(Context context)
    {
        // Assumes the application object is a JalvivexApplication; otherwise the cast throws.
        return ((JalvivexApplication) context.getApplicationContext()).getRemoteConfig();
    }
}

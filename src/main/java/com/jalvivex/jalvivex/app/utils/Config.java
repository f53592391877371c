/*
 * Holds process-wide settings in static fields and offers date, duration, intent and lookup
 * helpers. load reads the API strings and the low-memory flag only while API_URL is still null, so
 * later calls keep the first values. It refreshes VERSION from the package's version name on every
 * call. Until load runs with a non-null context, the API fields stay null and LOW_MEMORY stays
 * false.
 */
package com.jalvivex.jalvivex.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.format.DateUtils;

import com.jalvivex.jalvivex.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Contains app configs.
 */
public class Config {

    public static final int API_PAGE_SIZE = 10;

    /**
     * Also serves as load's once-only marker: a non-null value means the API strings and memory
     * flag were already read.
     */
    public static String API_URL;
    public static String API_VERSION;
    public static String API_GUEST_SECRET;
    public static boolean LOW_MEMORY;

    public static final String DEBUG_FORMAT = "EEE h:mm:ssa";
    public static final String TIME_DATE_SHORT_FORMAT = "MMM dd 'at' h:mma";
    public static final String ARTICLE_DATE_FORMAT = "MMMM d, yyyy";

    public static int sDeviceHeight = Integer.MAX_VALUE;
    public static int sDeviceWidth = Integer.MAX_VALUE;

    public static String VERSION = "vUnknown";


    private static final float LOW_MEMORY_THRESHOLD_PERCENT = 25f;


    /**
     * True when the package manager finds at least one activity able to view an https URL.
     */
    public static boolean canDeviceHandleWebLinks(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/"));
        return Config.isAvailable(context, intent);
    }

    /**
     * A null date yields an empty string rather than an exception, and a new formatter in the
     * default locale is built on each call.
     */
    public static String getDateString(Date date, String format) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(date);
        }
    }

    public static long getMilliseconds(int days, int hours, int minutes, int seconds) {
        // The DateUtils constants are long, so each product is computed as a long and does not
        // overflow int; for example, 1 day and 2 hours gives 86,400,000 + 7,200,000 = 93,600,000.
        long milliseconds =
                seconds * DateUtils.SECOND_IN_MILLIS +
                        minutes * DateUtils.MINUTE_IN_MILLIS +
                        hours * DateUtils.HOUR_IN_MILLIS + days * DateUtils.DAY_IN_MILLIS;
        return milliseconds;
    }

    private static boolean isAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    public static void load(Context context) {
        // Just in case it is null
        if (context == null) {
            return;
        }

        if (Config.API_URL == null) {
            Config.API_URL = context.getString(R.string.api_url);
            Config.API_VERSION = context.getString(R.string.api_version);
            Config.API_GUEST_SECRET = context.getString(R.string.jalvivex_api_guest_secret);

            // Guess if it is low/high memory
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The memory class is the app's heap limit in megabytes; 128 or less marks the device
            // as low memory, so 128 gives true and 256 gives false.
            int memoryClassMB = am.getMemoryClass();
            CrashlyticsUtil.log("memoryClass:" + memoryClassMB);

            Config.LOW_MEMORY = (memoryClassMB <= 128);
        }

        // Runs on every load, even when the API fields are already set; if the package lookup
        // fails, VERSION keeps its previous value, "vUnknown" at first.
        try {
            String version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            version = "v" + version;
            Config.VERSION = version;
        } catch (PackageManager.NameNotFoundException ex) {
            CrashlyticsUtil.logException(ex);
            ex.printStackTrace();
        }

    }

    /**
     * Tries to translate an incoming API value to a display value
     */
    public static String translateApiValue(String[] apiArray, String[] displayArray,
                                           String apiValue) {
        if (apiArray == null || displayArray == null || apiValue == null) {
            return "";
        } else {
            // Look for the corresponding display value index
            int index = Arrays.asList(apiArray).indexOf(apiValue);
            if (index == -1 || (index >= displayArray.length)) {
                // Just return the API value
                return apiValue;
            } else {
                return displayArray[index];
            }
        }
    }


}

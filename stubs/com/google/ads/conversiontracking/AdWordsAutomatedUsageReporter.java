// Stand-in for the AdWords automated usage reporting of GoogleConversionTrackingSdk (a jar only).
// No usage is reported: the conversion ids it is enabled for are kept for callers and tests.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdWordsAutomatedUsageReporter {

    private static final Set<String> enabledConversionIds = new LinkedHashSet<>();

    private AdWordsAutomatedUsageReporter() {
    }

    public static synchronized void enableAutomatedUsageReporting(Context context, String conversionId) {
        enabledConversionIds.add(conversionId);
    }

    public static synchronized boolean isEnabled(String conversionId) {
        return enabledConversionIds.contains(conversionId);
    }
}

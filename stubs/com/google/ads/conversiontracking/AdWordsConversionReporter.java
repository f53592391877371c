// Stand-in for the AdWords conversion tracking SDK (GoogleConversionTrackingSdk, shipped as a jar
// only). No ping is sent: each reported conversion is kept for callers and tests to read back.
package com.google.ads.conversiontracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdWordsConversionReporter {

    /** One reported conversion, as handed over. */
    public static final class Conversion {
        public final String conversionId;
        public final String label;
        public final String value;
        public final boolean isRepeatable;

        Conversion(String conversionId, String label, String value, boolean isRepeatable) {
            this.conversionId = conversionId;
            this.label = label;
            this.value = value;
            this.isRepeatable = isRepeatable;
        }
    }

    private static final List<Conversion> conversions = new ArrayList<>();

    private AdWordsConversionReporter() {
    }

    public static synchronized void reportWithConversionId(Context context, String conversionId,
                                                           String label, String value,
                                                           boolean isRepeatable) {
        conversions.add(new Conversion(conversionId, label, value, isRepeatable));
    }

    public static synchronized List<Conversion> getReportedConversions() {
        return Collections.unmodifiableList(new ArrayList<>(conversions));
    }
}

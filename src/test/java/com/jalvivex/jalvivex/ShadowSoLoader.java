package com.jalvivex.jalvivex;

import android.content.Context;

import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for SoLoader: Robolectric's application has no native library folder, so
 * SoLoader starts in its test mode (loads go to System.loadLibrary). Set in robolectric.properties.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {
    /**
     * Both init overloads are replaced, so neither one reaches SoLoader's own start-up. Each only
     * switches SoLoader to test mode.
     */
    @Implementation
    protected static void init(Context context, ExternalSoMapping mapping) {
        SoLoader.setInTestMode();
    }

    /**
     * This second overload needs the same replacement, or a caller using it would still run the
     * real init.
     */
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        SoLoader.setInTestMode();
    }
}

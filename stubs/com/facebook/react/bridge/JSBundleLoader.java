// Stand-in for React Native's com.facebook.react.bridge.JSBundleLoader (react-android): where the JS
// bundle is read from. No JS engine runs here, so the loader only keeps its source URL.
package com.facebook.react.bridge;

import android.content.Context;

public abstract class JSBundleLoader {

    public static JSBundleLoader createAssetLoader(
            final Context context, final String assetUrl, final boolean loadSynchronously) {
        // Only returns the URL; React Native's asset loader also loads the asset into the JS
        // engine.
        return new JSBundleLoader() {
            @Override
            public String loadScript() {
                return assetUrl;
            }
        };
    }

    /** Returns the source URL of the bundle it would load. */
    public abstract String loadScript();
}

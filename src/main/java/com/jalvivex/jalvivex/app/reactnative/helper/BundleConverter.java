package com.jalvivex.jalvivex.app.reactnative.helper;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

/**
 * Conversion utility.
 */
public class BundleConverter {

    /**
     * Convert ReadableMap into Bundle
     * @param readableMap React Native data object
     * @return Bundle data object
     */
    public static Bundle toBundle(ReadableMap readableMap) {
        // Walks every key once; the nested maps and arrays are converted recursively into nested
        // Bundles.
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    // A JS null is kept as a null String value, so the key still exists in the
                    // Bundle.
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    putNumber(bundle, readableMap, key);
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(readableMap.getMap(key)));
                    break;
                case Array:
                    // An array becomes a Bundle keyed "0", "1", ..., so readers must look up
                    // elements by index string rather than get a list back.
                    bundle.putBundle(key, toBundle(readableMap.getArray(key)));
                    break;
                default:
                    break;
            }
        }
        return bundle;
    }

    /**
     * Convert ReadableArray into Bundle
     * @param readableArray React Native array data object
     * @return Bundle data object
     */
    public static Bundle toBundle(ReadableArray readableArray) {
        Bundle bundle = new Bundle();
        // Array null entries hit the default branch and are dropped, leaving a gap in the keys;
        // for example [1, null, 3] gives keys "0" and "2" only.
        for (int i = 0; i < readableArray.size(); i++) {
            String key = String.valueOf(i);
            switch (readableArray.getType(i)) {
                case Boolean:
                    bundle.putBoolean(key, readableArray.getBoolean(i));
                    break;
                case Number:
                    // Array numbers are always stored as doubles, unlike map values, which are
                    // stored as ints when possible.
                    bundle.putDouble(key, readableArray.getDouble(i));
                    break;
                case String:
                    bundle.putString(key, readableArray.getString(i));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(readableArray.getMap(i)));
                    break;
                case Array:
                    bundle.putBundle(key, toBundle(readableArray.getArray(i)));
                    break;
                default:
                    break;
            }
        }
        return bundle;
    }

    /**
     * Put double or integer number in Bundle
     * @param bundle Bundle data object
     * @param readableMap React Native map data object
     * @param key Key for data
     */
    private static void putNumber(final Bundle bundle,
                                  final ReadableMap readableMap,
                                  final String key) {
        try {
            // A whole number such as 5 is stored as an int; a value such as 2.5 is stored as a
            // double, so readers must check both types.
            double value = readableMap.getDouble(key);
            if (value == (int) value) {
                bundle.putInt(key, (int) value);
            } else {
                bundle.putDouble(key, value);
            }
        } catch (Exception e) {
            bundle.putDouble(key, readableMap.getDouble(key));
        }
    }
}

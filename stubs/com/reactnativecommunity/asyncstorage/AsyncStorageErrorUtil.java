// Stand-in for @react-native-async-storage/async-storage's AsyncStorageErrorUtil
// (com.reactnativecommunity.asyncstorage): the error object handed to JS callbacks.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class AsyncStorageErrorUtil {
    /** {message} and, when the error concerns one key, {key}. */
    public static WritableMap getError(String key, String errorMessage) {
        WritableMap errorMap = Arguments.createMap();
        errorMap.putString("message", errorMessage);
        if (key != null) {
            errorMap.putString("key", key);
        }
        return errorMap;
    }
}

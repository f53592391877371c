/*
 * Provides the common base for the app's REST endpoints. It extends the library's Resource with
 * constructors that take a base URL, a path template and, optionally, a response class. It also
 * builds the headers that every endpoint subclass shown attaches to its requests.
 */
package com.jalvivex.jalvivex.resources;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.albetia.cannon.Resource;

public abstract class BaseResourcePoint<T> extends Resource {

    public BaseResourcePoint(String apiOrBaseUrl, String path, Class<T> responseType) {
        super(apiOrBaseUrl, path, responseType);
    }

    public BaseResourcePoint(String apiOrBaseUrl, String path) {
        super(apiOrBaseUrl, path);
    }

    public static Map<String, String> getDefaultRequestHeaders() {

        // The map is built fresh on each call. Each request therefore gets its own random
        // x-request-id and the country code stored at that moment, and callers can add entries
        // without affecting other requests.
        HashMap<String, String> requestHeaders = new HashMap<>();

        // custom request headers
        requestHeaders.put("x-request-id", UUID.randomUUID().toString());
        requestHeaders.put("x-jalvivex-api-version", Config.API_VERSION);
        requestHeaders.put("x-jalvivex-maintenance-country", JalvivexPreferences.getUserDefaultCountryCode());

        return requestHeaders;
    }

    public static Map<String, String> getImageRequestHeaders() {
        return getDefaultRequestHeaders();
    }
}

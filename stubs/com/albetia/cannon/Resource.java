// Stand-in for the Cannon library's (com.albetia.cannon, not published) endpoint description.
package com.albetia.cannon;

import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An endpoint: a base URL, a path with {{ key }} placeholders, and the class its JSON body is
 * parsed into (none: the body is handed over as a String).
 */
public class Resource<T> {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{\\s*([^}\\s]+)\\s*\\}\\}");

    private final String baseUrl;
    private final String path;
    private final Class<T> responseType;

    public Resource(String baseUrl, String path, Class<T> responseType) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.responseType = responseType;
    }

    public Resource(String baseUrl, String path) {
        this(baseUrl, path, null);
    }

    /**
     * The base URL plus the path, each {{ key }} replaced by pathParams' value for key, URL-encoded
     * in the given encoding. A placeholder without a value is refused.
     */
    public String getUrl(Map<String, String> pathParams, String encoding)
            throws RequestException, UnsupportedEncodingException {
        Matcher m = PLACEHOLDER.matcher(path);
        StringBuffer filled = new StringBuffer();
        while (m.find()) {
            String key = m.group(1);
            String value = pathParams == null ? null : pathParams.get(key);
            if (value == null) {
                throw new RequestException("No value for {{ " + key + " }} in " + path);
            }
            // URLEncoder writes a space as '+', which a path does not decode.
            String encoded = URLEncoder.encode(value, encoding).replace("+", "%20");
            m.appendReplacement(filled, Matcher.quoteReplacement(encoded));
        }
        m.appendTail(filled);
        return baseUrl + filled;
    }

    /** Parses a response body with the provider's current Gson, or hands over the raw text. */
    public ApiRequest.ResponseParser<T> getResponseParser() {
        return new ApiRequest.ResponseParser<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T parse(String body) throws JsonSyntaxException, RequestException {
                if (responseType == null) {
                    return (T) body;
                }
                return GsonProvider.getInstance().gson.fromJson(body, responseType);
            }
        };
    }
}

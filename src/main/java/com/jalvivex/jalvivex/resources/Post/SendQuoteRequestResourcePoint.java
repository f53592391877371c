/*
 * Submits a lead to the fixed lead path in one of two forms: a plain field map sent through
 * GsonProvider.request, or a multipart body with files sent through
 * GsonProvider.sendMultipartRequest. Each call builds a fresh instance carrying the URL parts and
 * the Lead class used to parse the reply. Each call also adds the default headers and hands the
 * outcome to the caller's listeners.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import android.util.Pair;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Lead;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class SendQuoteRequestResourcePoint extends BaseResourcePoint<Lead>
{
    private static final String SKELETON_RESOURCE_PATH = "/lead";

    private SendQuoteRequestResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Lead.class);
    }

    /**
     * Passes null for URI parameters because the path has no placeholders, along with method code
     * 1, the same code every request call in this package uses. The boolean is GsonProvider's
     * answer; the parsed Lead comes later through the listeners.
     */
    public static boolean post(final Map<String, String> body,
                               final Response.Listener<Lead> successListener,
                               final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .request(new SendQuoteRequestResourcePoint(),
                        1,
                        null,
                        getDefaultRequestHeaders(),
                        body,
                        successListener,
                        errorListener);
    }

    /**
     * fileParts maps each part name to a file paired with a string, and bodyParts holds the text
     * fields sent alongside them in the same multipart body.
     */
    public static boolean postMultipart(final Map<String, String> bodyParts,
                                        final Map<String, Pair<File, String>> fileParts,
                                        final Response.Listener<Lead> successListener,
                                        final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .sendMultipartRequest(new SendQuoteRequestResourcePoint(),
                        getDefaultRequestHeaders(),
                        bodyParts,
                        fileParts,
                        successListener,
                        errorListener);
    }
}

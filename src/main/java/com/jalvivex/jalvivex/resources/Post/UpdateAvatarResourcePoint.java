/*
 * Uploads a new avatar as a multipart request to the fixed avatar path, parses the reply as an
 * Image and reports through the caller's listeners.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import android.util.Pair;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class UpdateAvatarResourcePoint extends BaseResourcePoint<Image>
{
    private static final String SKELETON_RESOURCE_PATH = "/user/avatar";

    private UpdateAvatarResourcePoint()
    {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, Image.class);
    }

    /**
     * Sends file parts only, passing null where the other multipart senders pass text fields; each
     * entry pairs a file with a string under its part name. The boolean comes from GsonProvider,
     * while the parsed Image arrives on successListener.
     */
    public static boolean postMultipart(final Map<String, Pair<File, String>> fileParts,
                                        final Response.Listener<Image> successListener,
                                        final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .sendMultipartRequest(new UpdateAvatarResourcePoint(),
                        getDefaultRequestHeaders(),
                        null,
                        fileParts,
                        successListener,
                        errorListener);
    }
}

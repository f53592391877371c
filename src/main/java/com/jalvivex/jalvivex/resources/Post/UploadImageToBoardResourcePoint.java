/*
 * Sends a multipart upload to the fixed board pin upload path with the caller's text and file
 * parts and the default headers, and delivers the reply, typed as String, to the caller's
 * listeners.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import android.util.Pair;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class UploadImageToBoardResourcePoint extends BaseResourcePoint<String>
{
    /**
     * Part names exported for callers that build the bodyParts and fileParts maps; nothing in this
     * class reads them itself.
     */
    public static final String PARAM_BOARD_IDS = "boardIds";
    public static final String PARAM_UPLOAD_FILE = "uploadFile";
    private static final String SKELETON_RESOURCE_PATH = "/board/pin/upload";

    private UploadImageToBoardResourcePoint()
    {
        // Unlike the other endpoints here, no response class is passed to the base constructor, so
        // how the String reply is parsed is left to the base class.
        super(Config.API_URL, SKELETON_RESOURCE_PATH);
    }

    public static boolean postMultipart(final Map<String, String> bodyParts,
                                        final Map<String, Pair<File, String>> fileParts,
                                        final Response.Listener<String> successListener,
                                        final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        return GsonProvider.getInstance()
                .sendMultipartRequest(new UploadImageToBoardResourcePoint(),
                        getDefaultRequestHeaders(),
                        bodyParts,
                        fileParts,
                        successListener,
                        errorListener);
    }
}

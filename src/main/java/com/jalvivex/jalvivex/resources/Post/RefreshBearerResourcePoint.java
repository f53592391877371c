/*
 * Sends the token-refresh request. It builds the endpoint URL from Config.API_URL and the fixed
 * path, then wraps that URL, the default headers, the caller's body and the base class's response
 * parser in an ApiRequest. It tags the request and queues it through the shared GsonProvider.
 * Unlike the other endpoints in this package, it builds the ApiRequest itself instead of calling
 * GsonProvider.request.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.AuthenticationData;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

import com.albetia.cannon.ApiRequest;

public class RefreshBearerResourcePoint extends BaseResourcePoint<AuthenticationData>
{
    private static final String SKELETON_RESOURCE_PATH = "/authentication/oauth2/token/refresh";

    private RefreshBearerResourcePoint(){
        super(Config.API_URL, SKELETON_RESOURCE_PATH, AuthenticationData.class);
    }

    /**
     * Returns whatever GsonProvider.addRequest reports about queuing; the parsed
     * AuthenticationData or the error arrives later on successListener or errorListener.
     */
    public static boolean postRefresh(final Map<String, String> body,
                                final Response.Listener<AuthenticationData> successListener,
                                final Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException
    {
        GsonProvider provider = GsonProvider.getInstance();
        RefreshBearerResourcePoint resourcePoint = new RefreshBearerResourcePoint();
        Map<String, String> headers = BaseResourcePoint.getDefaultRequestHeaders();
        // No parameters are passed, since the fixed path has no placeholders to fill.
        String url = resourcePoint.getUrl((Map<String, String>) null, "UTF-8");
        ApiRequest request = new ApiRequest(1,
                url,
                headers,
                body,
                resourcePoint.getResponseParser(),
                successListener,
                errorListener);
        // Every refresh request carries this same fixed tag, so all of them share one label in the
        // queue.
        request.tag = "com.jalvivex.jalvivex.resources.Post.RefreshBearerResourcePoint";
        return provider.addRequest(request);
    }
}

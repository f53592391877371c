// Stand-in for the Cannon library's (com.albetia.cannon, not published) request facade on Volley.
package com.albetia.cannon;

import android.content.Context;
import android.util.Pair;

import com.albetia.cannon.session.TokenInfo;
import com.albetia.cannon.toolbox.CannonImageLoader;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cannon's singleton: one Volley queue, the Gson that parses every response, and the session
 * whose token goes out as {@code Authorization: Bearer <token>} (the user token, or the guest
 * secret). GET and DELETE send their params in the query string, POST as a form body.
 */
public class GsonProvider {

    /** Set once by the application, under {@link #initPending}. */
    public static volatile GsonProvider instance;
    /**
     * True until the application has created {@link #instance}; also the lock under which the
     * session is replaced or cleared.
     */
    public static final AtomicBoolean initPending = new AtomicBoolean(true);

    public GsonBuilder gsonBuilder;
    public Gson gson;
    /** The session: null when nobody is logged in (not even a guest). */
    public volatile TokenInfo tokenInfo;

    private final Context context;
    private RequestQueue requestQueue;
    private CannonImageLoader imageLoader;
    /** The token refresh in flight: the session it is for and the request that carries it. */
    private TokenInfo refreshingSession;
    private Request<?> refreshRequest;
    /** The thread running the session's refresh callback, while it runs. */
    private Thread refreshingThread;

    public GsonProvider(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    public static GsonProvider getInstance() throws RequestException {
        GsonProvider provider = instance;
        if (provider == null) {
            throw new RequestException("Cannon is not set up: no GsonProvider instance");
        }
        return provider;
    }

    public static CannonImageLoader getImageLoader() throws RequestException {
        GsonProvider provider = getInstance();
        if (provider.imageLoader == null) {
            throw new RequestException("Cannon is not initialised");
        }
        return provider.imageLoader;
    }

    /** Starts the request queue and the image loader; later calls keep them. */
    public synchronized void initialize() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(
                    new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
            requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    onFinished(request);
                }
            });
            imageLoader = new CannonImageLoader(requestQueue);
        }
    }

    /** Replaces the session with a user's: its token, expiry (epoch ms) and refresh callback. */
    public void startSession(String token, long expiry, RefreshResourcePointCallback callback) {
        TokenInfo session = new TokenInfo();
        session.token = token;
        session.tokenType = TokenInfo.TYPE_USER;
        session.expiry = expiry;
        session.refreshCallback = callback;
        synchronized (initPending) {
            tokenInfo = session;
        }
    }

    /** The refresh callback of the current user session, or null without one. */
    public RefreshResourcePointCallback getRefreshCallback() {
        TokenInfo session = tokenInfo;
        return session == null ? null : session.refreshCallback;
    }

    void addAuthHeader(Map<String, String> headers) {
        TokenInfo session = tokenInfo;
        if (session != null && session.token != null && !session.token.isEmpty()) {
            headers.put("Authorization", "Bearer " + session.token);
        }
    }

    /**
     * Sends a request to resource's URL (pathParams fill its placeholders). Returns true once it
     * is queued; the listener gets the parsed body, or the error listener the VolleyError.
     */
    public <T> boolean request(Resource<T> resource, int method, Map<String, String> pathParams,
                               Map<String, String> headers, Map<String, String> params,
                               Response.Listener<T> listener, Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {
        String url = resource.getUrl(pathParams, "UTF-8");
        Map<String, String> body = null;
        if (method == Request.Method.GET || method == Request.Method.DELETE) {
            url = withQuery(url, params);
        } else {
            body = params;
        }
        ApiRequest<T> request = new ApiRequest<>(method, url, headers, body,
                resource.getResponseParser(), listener, errorListener);
        request.tag = resource.getClass().getName();
        return addRequest(request);
    }

    /** POSTs bodyParts and fileParts (a file and its MIME type, by part name) as multipart. */
    public <T> boolean sendMultipartRequest(Resource<T> resource, Map<String, String> headers,
                                            Map<String, String> bodyParts,
                                            Map<String, Pair<File, String>> fileParts,
                                            Response.Listener<T> listener,
                                            Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {
        ApiRequest<T> request = new ApiRequest<>(Request.Method.POST, resource.getUrl(null, "UTF-8"),
                headers, bodyParts, fileParts, resource.getResponseParser(), listener, errorListener);
        request.tag = resource.getClass().getName();
        return addRequest(request);
    }

    static String withQuery(String url, Map<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : ApiRequest.withoutNulls(params).entrySet()) {
            query.append(query.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * Queues a request. While the user token is expired, requests wait for the token refresh
     * that the first of them starts, and go out with the new token.
     */
    public boolean addRequest(Request<?> request) throws RequestException {
        RequestQueue queue = queue();
        TokenInfo session = tokenInfo;
        synchronized (this) {
            if (refreshingThread == Thread.currentThread()) {
                // Queued by the refresh callback: this is the refresh itself.
                refreshRequest = request;
                queue.add(request);
                return true;
            }
        }
        if (session == null || session.tokenType != TokenInfo.TYPE_USER
                || session.refreshCallback == null
                || session.expiry > System.currentTimeMillis()) {
            queue.add(request);
            return true;
        }
        synchronized (session.pending) {
            session.pending.add(request);
        }
        if (!session.refreshing.compareAndSet(false, true)) {
            return true;
        }
        synchronized (this) {
            refreshingThread = Thread.currentThread();
            refreshingSession = session;
            refreshRequest = null;
        }
        boolean refreshQueued;
        try {
            session.refreshCallback.execute();
        } finally {
            synchronized (this) {
                refreshingThread = null;
                refreshQueued = refreshRequest != null;
            }
        }
        if (!refreshQueued) {
            // No refresh went out: the waiting requests go with the token they have.
            releasePending(session);
        }
        return true;
    }

    private void onFinished(Request<?> request) {
        TokenInfo session;
        synchronized (this) {
            if (request != refreshRequest) {
                return;
            }
            session = refreshingSession;
            refreshRequest = null;
            refreshingSession = null;
        }
        // After a logout the session's waiting requests were dropped with it.
        releasePending(session);
    }

    private void releasePending(TokenInfo session) {
        List<Request<?>> waiting;
        synchronized (session.pending) {
            waiting = new ArrayList<>(session.pending);
            session.pending.clear();
        }
        session.refreshing.set(false);
        for (Request<?> request : waiting) {
            requestQueue.add(request);
        }
    }

    /** Cancels every queued or waiting request with this tag. */
    public void cancelAll(final String tag) throws RequestException {
        queue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return tag != null && tag.equals(request.getTag());
            }
        });
        TokenInfo session = tokenInfo;
        if (session != null) {
            synchronized (session.pending) {
                for (Request<?> request : session.pending) {
                    if (tag != null && tag.equals(request.getTag())) {
                        request.cancel();
                    }
                }
            }
        }
    }

    /** Drops the decoded images held in memory. */
    public void clearCache() {
        CannonImageLoader loader = imageLoader;
        if (loader != null) {
            loader.clearCache();
        }
    }

    private synchronized RequestQueue queue() throws RequestException {
        if (requestQueue == null) {
            throw new RequestException("Cannon is not initialised");
        }
        return requestQueue;
    }
}

/*
 * Posts to the journal ideas-board path under Config.API_URL and expects a JournalSummary. Its
 * only map goes to the fifth slot of GsonProvider.request, with null in the third.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class JournalUpdateIdeasBoardResourcePoint extends BaseResourcePoint<JournalSummary> {

    /**
     * Fixed path, no placeholder.
     */
    private static final String SKELETON_RESOURCE_PATH = "/reno-journal/ideas-board";

    private JournalUpdateIdeasBoardResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, JournalSummary.class);
    }

    /**
     * Builds a new instance on each call and returns request's boolean as is; checked exceptions
     * propagate.
     */
    public static boolean post(Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new JournalUpdateIdeasBoardResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}

/*
 * Posts journal specs to the bare reno-journal path under Config.API_URL and expects a
 * JournalSummary. The five KEY_ constants name entries a caller can place in the map. post
 * forwards that map to the fifth slot of GsonProvider.request, with the third slot null.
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

public class JournalUpdateSpecsResourcePoint extends BaseResourcePoint<JournalSummary> {

    /**
     * Constants
     */
    public static final String KEY_PROPERTY_STATUS = "propertyStatus";
    /**
     * No code here checks that the map holds any of these keys, or how their values are formatted.
     */
    public static final String KEY_BUDGET = "budget";
    public static final String KEY_PROPERTY_TYPE = "propertyType";
    public static final String KEY_AREA_SIZE = "areaSize";
    public static final String KEY_COMPLETION_DATE = "completionDate";

    /**
     * No placeholder; JournalUpdateBoardDetailsResourcePoint uses this same prefix followed by a
     * boardId segment.
     */
    private static final String SKELETON_RESOURCE_PATH = "/reno-journal";

    private JournalUpdateSpecsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, JournalSummary.class);
    }

    /**
     * Returns request's boolean unchanged; both checked exceptions propagate.
     */
    public static boolean post(Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new JournalUpdateSpecsResourcePoint(),
                        1 /* POST */,
                        null,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}

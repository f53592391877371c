/*
 * Posts journal details for one board under Config.API_URL and expects a JournalSummary. The four
 * PARAM_ constants are key names a caller may put in a map. post forwards resourceParams to the
 * third slot of GsonProvider.request and params to the fifth. Here the resource-named map goes
 * third, whereas AddImageToBoardResourcePoint puts resourcePointParams fifth.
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

public class JournalUpdateBoardDetailsResourcePoint extends BaseResourcePoint<JournalSummary> {

    /**
     * Constants
     */
    public static final String PARAM_COVER_IMAGE_ID = "coverPinId";
    /**
     * These keys are plain strings; nothing here requires them or checks them in either map.
     */
    public static final String PARAM_IS_COVER = "isCover";
    public static final String PARAM_BEFORE_IMAGE_ID = "beforePinId";
    public static final String PARAM_AFTER_IMAGE_ID = "afterPinId";

    /**
     * Holds a boardId placeholder in double braces.
     */
    private static final String SKELETON_RESOURCE_PATH = "/reno-journal/{{ boardId }}";

    private JournalUpdateBoardDetailsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, JournalSummary.class);
    }

    /**
     * Returns request's boolean unchanged; both checked exceptions propagate.
     */
    public static boolean post(Map<String, String> resourceParams, Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new JournalUpdateBoardDetailsResourcePoint(),
                        1 /* POST */,
                        resourceParams,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}

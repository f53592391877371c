/*
 * Posts a caption for one pin on one board under Config.API_URL and expects the reply as a
 * BoardPin. resourceParams goes to the third slot of GsonProvider.request and params to the fifth,
 * the same order as JournalUpdateBoardDetailsResourcePoint.
 */
package com.jalvivex.jalvivex.resources.Post;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class JournalUpdatePinCaptionResourcePoint extends BaseResourcePoint<BoardPin> {

    /**
     * Two double-brace placeholders, boardId and pinId.
     */
    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardId }}/pin/{{ pinId }}/caption";

    private JournalUpdatePinCaptionResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BoardPin.class);
    }

    /**
     * request's boolean is returned unchanged; RequestException and UnsupportedEncodingException
     * are not caught.
     */
    public static boolean post(Map<String, String> resourceParams, Map<String, String> params,
            Response.Listener onResponseListener, Response.ErrorListener onErrorListener)
            throws RequestException, UnsupportedEncodingException {
        // A new instance per call; 1 is Volley's Request.Method.POST.
        return GsonProvider.getInstance()
                .request(
                        new JournalUpdatePinCaptionResourcePoint(),
                        1 /* POST */,
                        resourceParams,
                        getDefaultRequestHeaders(),
                        params,
                        onResponseListener,
                        onErrorListener);
    }
}

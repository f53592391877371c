/*
 * Fetches /boards/shared with a GET through the GsonProvider singleton and parses the reply as a
 * BoardList. The template has no placeholders, so null is passed for path values, and queryParams
 * goes in the fifth argument. Each call creates a new endpoint object and a new default header map
 * with its own request id.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.BoardList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class BoardsResourcePoint extends BaseResourcePoint<BoardList> {

    private static final String SKELETON_RESOURCE_PATH = "/boards/shared";


    /**
     * This constructor is private; get creates a new instance for every request.
     */
    private BoardsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BoardList.class);
    }

    public static boolean get(Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new BoardsResourcePoint(), 0, null, getDefaultRequestHeaders(),
                        queryParams, listener, errorListener);
    }
}

/*
 * Fetches the shared pins of one board with a GET on /board/{{ boardID }}/pins/shared and reads
 * the reply as a BoardPinList. pathParams sits beside the template in the third slot, and
 * queryParams goes in the fifth. Every call constructs a new endpoint object and a new default
 * header map, so concurrent requests never share header state.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.BoardPinList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class BoardPinsResourcePoint extends BaseResourcePoint<BoardPinList> {

    private static final String SKELETON_RESOURCE_PATH = "/board/{{ boardID }}/pins/shared";


    /**
     * This constructor is private, so only get builds instances.
     */
    private BoardPinsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, BoardPinList.class);
    }

    public static boolean get(Map<String, String> pathParams,
                              Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new BoardPinsResourcePoint(), 0, pathParams,
                        getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}

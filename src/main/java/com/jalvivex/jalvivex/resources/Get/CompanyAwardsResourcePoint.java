/*
 * Fetches one company's awards with a GET on /company/{{ companyID }}/awards and parses the reply
 * as an AwardList. pathParams goes in the third slot, next to the template that names the
 * companyID placeholder, and queryParams goes in the fifth. Each request uses a fresh endpoint
 * instance and newly built default headers, including its own random request id.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.list.AwardList;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CompanyAwardsResourcePoint extends BaseResourcePoint<AwardList> {

    private static final String SKELETON_RESOURCE_PATH = "/company/{{ companyID }}/awards";

    /**
     * This constructor is private; get is the only place instances are made.
     */
    private CompanyAwardsResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, AwardList.class);
    }

    public static boolean get(Map<String, String> pathParams,
                              Map<String, String> queryParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new CompanyAwardsResourcePoint(), 0, pathParams,
                        getDefaultRequestHeaders(), queryParams, listener, errorListener);
    }
}

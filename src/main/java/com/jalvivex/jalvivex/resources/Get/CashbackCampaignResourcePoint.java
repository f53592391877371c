/*
 * Fetches one campaign with a GET on /cashback/referral/profile/{{ campaignId }} and parses the
 * reply as a CashbackCampaign. Only pathParams is taken; the fifth argument, used for query maps
 * by other GET endpoints, is null, so no query values can be sent through this method. Each call
 * uses a new endpoint instance and freshly built default headers.
 */
package com.jalvivex.jalvivex.resources.Get;

import com.android.volley.Response;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.CashbackCampaign;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class CashbackCampaignResourcePoint extends BaseResourcePoint<CashbackCampaign> {

    private static final String SKELETON_RESOURCE_PATH = "/cashback/referral/profile/{{ campaignId }}";

    /**
     * This constructor is private; get makes a new instance for each request.
     */
    private CashbackCampaignResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, CashbackCampaign.class);
    }

    public static boolean get(Map<String, String> pathParams,
                              Response.Listener listener,
                              Response.ErrorListener errorListener)
            throws RequestException, UnsupportedEncodingException {

        // 0 is the GET request method
        return GsonProvider.getInstance()
                .request(new CashbackCampaignResourcePoint(),
                        0,
                        pathParams,
                        getDefaultRequestHeaders(),
                        null,
                        listener,
                        errorListener);
    }
}

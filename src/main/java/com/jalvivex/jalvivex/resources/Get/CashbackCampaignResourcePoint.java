package com.jalvivex.jalvivex.resources.Get;

import H2.q_2;
import H2.r_2;

import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.models.CashbackCampaign;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import requests.RequestException;
import requests.GsonProvider;

/**
 * Fetches a cashback referral profile for one campaign.
 */
public class CashbackCampaignResourcePoint extends BaseResourcePoint<CashbackCampaign> {

    /**
     * The pathParams map needs a "campaignId" key.
     */
    private static final String SKELETON_RESOURCE_PATH = "/cashback/referral/profile/{{ campaignId }}";

    private CashbackCampaignResourcePoint() {
        super(Config.API_URL, SKELETON_RESOURCE_PATH, CashbackCampaign.class);
    }

    /**
     * Only path params are taken; the slot after the headers is null, so no extra parameters are
     * sent.
     */
    public static boolean get(Map<String, String> pathParams,
                              r_2 listener,
                              q_2 errorListener)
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

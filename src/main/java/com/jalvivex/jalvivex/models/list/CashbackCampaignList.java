/*
 * Typed list of CashbackCampaign items, adding nothing to the base.
 */
package com.jalvivex.jalvivex.models.list;

import com.jalvivex.jalvivex.models.CashbackCampaign;

public class CashbackCampaignList extends List<CashbackCampaign> {
    //Intentionally empty
}

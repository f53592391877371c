// Stand-in for com.adjust.sdk.AdjustAttribution (adjust-android 4.x): the attribution fields the
// app reads. The stand-in SDK never receives one (see Adjust).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;
    public String costCurrency;
}

/*
 * Saves a new access token, refresh token and expiry to preferences when the response has tokens
 * and a user token is already stored. It then updates the shared GsonProvider TokenInfo in place,
 * if one exists, to the new token as type 1.
 */
package com.jalvivex.jalvivex.app.bases;

import com.android.volley.Response;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.models.AuthenticationData;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

import com.albetia.cannon.session.TokenInfo;

public class RefreshBearerResponseListener implements Response.Listener<AuthenticationData> {

    @Override
    public void onResponse(AuthenticationData response) {
        if (response != null && response.getTokens() != null) {

            // With no stored token the response is ignored, so a refresh that completes after
            // logout does not store a session again.
            if (!JalvivexPreferences.getUserToken().isEmpty()) {

                CrashlyticsUtil.log("RefreshBearerResponseListener");

                final String accessToken = response.getTokens().getAccessToken();
                final String refreshToken = response.getTokens().getRefreshToken();
                // Without an expiry in the response this is 61 minutes from now, never null.
                final Long tokenExpiry = response.getTokens().getExpiryInUTCLong();
                JalvivexPreferences.setUserToken(accessToken,
                                                refreshToken,
                                                tokenExpiry);

                try {
                    GsonProvider gsonProvider = GsonProvider.getInstance();

                    // The TokenInfo is changed in place rather than replaced, so holders of this
                    // object see the new token; when no session exists, none is created. Type 1
                    // here differs from the type 2 used for the guest secret in
                    // DefaultAppCompatActivity.
                    if (gsonProvider.tokenInfo != null) {
                        TokenInfo tokenInfo = gsonProvider.tokenInfo;
                        final long expiryTimeInMs = tokenExpiry;
                        tokenInfo.token = accessToken;
                        tokenInfo.tokenType = 1;
                        tokenInfo.expiry = expiryTimeInMs;
                    }

                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }
            }
        }
    }

}

// Stand-in for com.facebook.login.LoginResult (facebook-common): the token and permission outcome
// of a Facebook login.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the SDK's, this stub keeps no authentication token or granted permissions.
 */
public final class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyDeniedPermissions = Collections.unmodifiableSet(new LinkedHashSet<>(recentlyDeniedPermissions));
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public Set<String> getRecentlyDeniedPermissions() {
        return recentlyDeniedPermissions;
    }
}

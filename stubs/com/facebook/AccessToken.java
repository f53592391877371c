// Stand-in for com.facebook.AccessToken (facebook-core): the token a Facebook login yields.
package com.facebook;

public final class AccessToken {

    private final String token;

    /**
     * Takes the token alone; facebook-core's constructor also needs application and user ids.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

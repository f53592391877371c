// Stand-in for io.intercom.android.sdk.identity.Registration (intercom-sdk 14.x): who is being
// registered with Intercom.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}

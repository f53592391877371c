// Stand-in for io.intercom.android.sdk.identity.UserIdentity (intercom-sdk 14.x): the registered
// user's id and Intercom id. The app reads intercomId by reflection, so the field keeps that name.
package io.intercom.android.sdk.identity;

public class UserIdentity {

    private final String userId;
    private final String intercomId;

    public UserIdentity(String userId, String intercomId) {
        this.userId = userId;
        this.intercomId = intercomId;
    }

    public String getUserId() {
        return userId;
    }
}

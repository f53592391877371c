// Stand-in for the Cannon library's (com.albetia.cannon, not published) session object.
package com.albetia.cannon.session;

import com.albetia.cannon.RefreshResourcePointCallback;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The one session Cannon holds ({@code GsonProvider.tokenInfo}): the token sent with every
 * request and, for a user session, the refresh state. Null on the provider when logged out.
 */
public class TokenInfo {

    /** A user's bearer token, refreshed through {@link #refreshCallback}. */
    public static final int TYPE_USER = 1;
    /** The guest client secret; never expires. */
    public static final int TYPE_GUEST = 2;

    public String token;
    public int tokenType;
    /** Expiry of a user token, epoch milliseconds. */
    public long expiry;

    /** Queues a token refresh; only a user session has one. */
    public RefreshResourcePointCallback refreshCallback;
    /** Requests made while the token refresh runs; sent when it finishes. */
    public final List<Request<?>> pending = new ArrayList<>();
    /** True while a token refresh is running. */
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
}

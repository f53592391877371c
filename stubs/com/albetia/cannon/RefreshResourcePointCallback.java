// Stand-in for the Cannon library's (com.albetia.cannon, not published) token refresh hook.
package com.albetia.cannon;

/**
 * Handed to {@link GsonProvider#startSession}; Cannon calls it when a request finds the user
 * token expired. The app's implementation queues the token refresh request.
 */
public interface RefreshResourcePointCallback {

    void execute();
}

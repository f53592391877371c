/*
 * Checks JalvivexApplication as Robolectric starts it: Remote Config is expected to hold its XML
 * defaults, and a refresh callback is expected to exist. The second test logs in against a
 * TestServer, stores that session with expiry 0L, runs the application's refresh callback and
 * waits until the stored access token changes.
 */
package com.jalvivex.jalvivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalvivex.jalvivex.TestServer;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.RemoteConfigUtil;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.AuthenticationData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class JalvivexApplicationTest {
    private ApiServer server;

    /**
     * The server is only started by the refresh test, so it may be null here.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startsFromTheManifestWithRemoteConfigDefaults() {
        JalvivexApplication app = (JalvivexApplication) RuntimeEnvironment.getApplication();

        // onCreate ran to its last step: Remote Config holds the defaults from its XML.
        assertEquals(0L, RemoteConfigUtil.getGuestModeMaxActions(app));
        assertFalse(RemoteConfigUtil.isProfilingRequired(app));
        // The refresh callback is created during onCreate, and the second test depends on it.
        assertTrue(app.getRefreshResourcePointCallback() != null);
    }

    @Test
    public void refreshCallbackStoresTheNewTokenFromTheServer() throws Exception {
        // Seeds the server with TestServer.USER completed by a closing brace.
        server = TestServer.start(TestServer.USER + "}");
        JalvivexApplication app = (JalvivexApplication) RuntimeEnvironment.getApplication();
        // A one-slot array so that the success lambda can hand the login reply back to the test
        // thread.
        AuthenticationData[] login = {null};
        Map<String, String> params = new HashMap<>();
        params.put("email", "ann@example.com");
        params.put("password", "secret12");
        CannonManagerPost.getInstance().login(app, "local", params,
                response -> login[0] = (AuthenticationData) response, error -> { });
        TestServer.waitFor(() -> login[0] != null);
        // The user is stored first. The tokens from the reply are then saved with an expiry of 0L.
        JalvivexPreferences.setUserDetails(login[0].getUser());
        String oldToken = login[0].getTokens().getAccessToken();
        JalvivexPreferences.setUserToken(oldToken, login[0].getTokens().getRefreshToken(), 0L);

        // Runs the refresh the same way the app triggers it, with no request involved.
        app.getRefreshResourcePointCallback().execute();

        // Waits for the stored token to differ from the old one. The next line also rejects an
        // empty token.
        TestServer.waitFor(() -> !oldToken.equals(JalvivexPreferences.getUserToken()));
        assertNotEquals("", JalvivexPreferences.getUserToken());
    }
}

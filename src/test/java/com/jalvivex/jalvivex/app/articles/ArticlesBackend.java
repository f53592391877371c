package com.jalvivex.jalvivex.app.articles;

import static com.jalvivex.jalvivex.TestServer.waitFor;

import com.albetia.cannon.GsonProvider;
import com.jalvivex.jalvivex.TestServer;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.ApiServer;

/** The stand-in server with Ann (TestServer.USER) and the articles tests' data; the app logged in as Ann. */
final class ArticlesBackend {
    private ArticlesBackend() {
    }

    /**
     * Articles 1..n: odd ids "Kitchen idea i" in kitchen, even ids "Bath idea i" in bath, published on
     * day i (newer with i), views 100 - i, in SG, and also in MY when i is a multiple of 4.
     */
    static String articles(int n) {
        // The result is JSON members with no outer braces, for start() to wrap.
        StringBuilder out = new StringBuilder("\"articles\":[");
        for (int i = 1; i <= n; i++) {
            // Day i is formatted as a day of the month, so n must stay at 31 or below. For i = 4:
            // "Bath idea 4", bath, SG and MY, 96 views, day 04.
            out.append(i == 1 ? "" : ",").append(String.format("{\"id\":%d,\"title\":\"%s idea %d\",\"categories\":[\"%s\"],"
                    + "\"countries\":[\"SG\"%s],\"views\":%d,\"publishedAt\":\"2024-03-%02dT08:00:00.000Z\"}",
                    i, i % 2 == 1 ? "Kitchen" : "Bath", i, i % 2 == 1 ? "kitchen" : "bath", i % 4 == 0 ? ",\"MY\"" : "", 100 - i, i));
        }
        // Picks and promotions are article ids, so n must be at least 5 for all of them to exist.
        return out + "],\"picks\":[3,4],\"promotions\":[5],\"categories\":["
                + "{\"id\":1,\"resourceName\":\"Article\",\"category\":\"kitchen\",\"slug\":\"kitchen-ideas\","
                + "\"localizations\":[{\"country\":\"SG\",\"language\":\"en\",\"translation\":\"Kitchen\"}]},"
                + "{\"id\":2,\"resourceName\":\"Article\",\"category\":\"bath\",\"slug\":\"bath-ideas\","
                + "\"localizations\":[{\"country\":\"SG\",\"language\":\"en\",\"translation\":\"Bathroom\"}]}]";
    }

    /** Starts the server with Ann and data (JSON members) and logs the app in as Ann through the app's own request. */
    static ApiServer start(String data) throws Exception {
        // data has to be bare JSON members, as articles() returns them, to sit in one object with
        // Ann's data.
        ApiServer server = TestServer.start("{" + TestServer.USER.substring(1) + "," + data + "}");
        // The provider is a single shared instance, so a token from an earlier test is dropped
        // before logging in.
        GsonProvider.getInstance().tokenInfo = null;
        TestServer.logIn("ann@example.com", "secret12");
        // The session the first screen would start with the stored token (the hub is a fragment).
        GsonProvider.getInstance().startSession(JalvivexPreferences.getUserToken(), JalvivexPreferences.getUserTokenExpiry(), null);
        return server;
    }

    /** The ids of Ann's bookmarks as the server has them, read through the app's bookmarks request. */
    static List<Integer> bookmarks() throws Exception {
        // A fresh adapter, tied to no screen, just to receive the list.
        ArticlesAdapter saved = new ArticlesAdapter(RuntimeEnvironment.getApplication());
        AtomicBoolean done = new AtomicBoolean();
        // Both the answer and the error end the wait; after an error the list is empty.
        CannonManagerList.getInstance().loadBookmarks(RuntimeEnvironment.getApplication(), saved, r -> done.set(true), () -> done.set(true));
        waitFor(done::get);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < saved.getItemListCount(); i++) {
            ids.add(saved.getItem(i).getUID());
        }
        return ids;
    }
}

/*
 * Starts a server whose data holds one article and pins that article's cover image to Ann's
 * Kitchen board. It then shares the board with Bob and opens PinDetailActivity as Bob for that
 * pin. The test checks the source and pinner lines, and that the go-to-source button starts the
 * article screen with the article's id.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.ANN;
import static com.jalvivex.jalvivex.app.sharedboards.BoardsBackend.BOB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.albetia.cannon.GsonProvider;
import com.google.gson.JsonObject;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.models.BoardPin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 29's pin detail: a collaborator opens a pin saved from an article, sees who pinned it from where, and goes to the article. */
@RunWith(RobolectricTestRunner.class)
public class PinDetailActivityTest {

    /**
     * Made inside the test because this server needs the catalogue argument; tearDown stops it.
     */
    private BoardsBackend backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aPinSavedFromAnArticleLeadsToTheArticle() throws Exception {
        // The catalogue string ends with a comma because BoardsBackend places it right before the
        // users member of the server's data.
        backend = new BoardsBackend("[]", "\"articles\":[{\"id\":5,\"title\":\"Open shelves\",\"url\":\"/articles/5-open-shelves\","
                + "\"images\":{\"Cover\":{\"id\":105,\"title\":\"Shelves\"}}}],");
        String ann = backend.token(ANN);
        int boardId = backend.createBoard(ann, "Kitchen").get("id").getAsInt();
        // imageId 105 is the id of the article's Cover image and resourceId 5 is the article
        // itself, which makes the pin's source an article.
        backend.call("POST", "/board/" + boardId + "/pin/shared", ann, "imageId=105&resourceId=5&resourceType=Article");
        backend.share(ann, boardId, BOB);
        // Bob is a collaborator, not the pinner, so the screen should credit Ann.
        backend.logInApp(BOB);

        // The pin as the board screen hands it over (BoardActivity.onItemClick).
        JsonObject json = backend.call("GET", "/board/" + boardId + "/pins/shared", backend.token(BOB), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Parsed with the app's own Gson so the model is built the way the app builds it from that
        // reply.
        BoardPin pin = GsonProvider.getInstance().gson.fromJson(json, BoardPin.class);
        PinDetailActivity activity = Robolectric.buildActivity(PinDetailActivity.class,
                PinDetailActivity.intentTo(RuntimeEnvironment.getApplication(), pin)).setup().get();

        assertEquals("From Open shelves", activity.binding.txtPinnedFrom.getText().toString());
        assertEquals("Pinned by Ann", activity.binding.txtPinnedBy.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.gotoSourceButton.getVisibility());
        activity.binding.gotoSourceButton.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The id 5 reaches the article screen through its initial_props bundle.
        assertEquals(5, article.getBundleExtra("initial_props").getInt("articleId"));
    }
}

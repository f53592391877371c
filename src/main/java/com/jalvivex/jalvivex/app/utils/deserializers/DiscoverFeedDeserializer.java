/*
 * Turns one discover-feed JSON object into a DiscoverFeed by reading its "resourceType" string and
 * parsing the same object as an Article, Banner or Project with the Gson instance from
 * GsonProvider. The result wraps that model. An unknown type gives null, and any failure while
 * reading or parsing is rethrown as a JsonParseException.
 */
package com.jalvivex.jalvivex.app.utils.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Banner;
import com.jalvivex.jalvivex.models.DiscoverFeed;
import com.jalvivex.jalvivex.models.Project;

import java.lang.reflect.Type;

import com.albetia.cannon.GsonProvider;

public class DiscoverFeedDeserializer implements JsonDeserializer<DiscoverFeed> {

    private static final String API_KEY_RESOURCE_TYPE = "resourceType";

    @Override
    public DiscoverFeed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        /** Check null response **/
        if (json == null) return null;

        try {
            JsonObject jsonObject = json.getAsJsonObject();
            // If the key is missing, get returns null and getAsString throws a
            // NullPointerException. A non-object element throws too, and both reach the catch
            // below.
            String resourceType = jsonObject.get(API_KEY_RESOURCE_TYPE).getAsString();
            Gson theGson = GsonProvider.getInstance().gson;
            // The match is exact and case-sensitive. For example, {"resourceType":"Banner",...} is
            // parsed whole as a Banner, but "banner" falls through.
            switch (resourceType) {
                case "Article":
                    return new DiscoverFeed(theGson.fromJson(json, Article.class));
                case "Banner":
                    return new DiscoverFeed(theGson.fromJson(json, Banner.class));
                case "Project":
                    return new DiscoverFeed(theGson.fromJson(json, Project.class));
            }
            // An unrecognised resourceType is not an error; the caller receives a null
            // DiscoverFeed.
            return null;
        } catch (Exception e) {
            // getLocalizedMessage can be null, for example for a bare NullPointerException, so
            // toString supplies at least the class name. Only the text is carried over, not the
            // original exception as a cause.
            String message = e.getLocalizedMessage();
            if (message == null) message = e.toString();
            throw new JsonParseException(message);
        }
    }
}

package com.jalvivex.jalvivex.models.list;

import com.google.gson.annotations.SerializedName;
import com.jalvivex.jalvivex.models.DiscoverFeed;

import java.util.HashSet;
import java.util.Set;

/**
 * This class represents a List of {@link DiscoverFeed}s with its feed ID and recommended articles.
 */

public class DiscoverFeedList extends List<DiscoverFeed> {
    @SerializedName("feedId")
    private Integer feedId;

    @SerializedName("recommendedArticles")
    private Set<String> recommendedArticles;

    /**
     * Gets the ID of the Feed
     *
     * @return the ID of the Feed. Returns -1 if the feed ID is unavailable.
     */
    public int getFeedId() {
        // The field is boxed so a missing feedId stays null and maps to -1.
        if (feedId == null) {
            return -1;
        }

        return feedId;
    }

    public Set<String> getRecommendedArticles() {
        // A missing field yields a new empty set; changes to that set are not stored back in this
        // object.
        if (recommendedArticles == null) {
            return new HashSet<>();
        }

        return recommendedArticles;
    }
}

/*
 * Wraps one article, banner, project or video as a single feed entry. It tags the entry with a
 * resource type string and an id of the form type:uid, so an article with uid 42 gets
 * "Article:42". Equality and hashing use only that id. getImages and getTitle switch on the type
 * and pass through to the wrapped item. Every field is transient, so Gson skips all of them.
 */
package com.jalvivex.jalvivex.models;

import android.support.annotation.NonNull;

import java.util.List;

public class DiscoverFeed {
    private transient String resourceType;
    private transient String id;
    private transient Article article;
    private transient Banner banner;
    private transient Project project;
    private transient Video video;

    /**
     * Sets only the id. The type and every item stay null, so getImages returns null and getTitle
     * returns "".
     */
    public DiscoverFeed(String id) {
        this.id = id;
    }

    public DiscoverFeed(Article article) {
        // A null item leaves every field null: getUID then returns "" and equals returns false.
        if (article == null) return;

        this.resourceType = "Article";
        this.article = article;
        this.id = this.resourceType + ":" + this.article.getUID();
    }

    public DiscoverFeed(Banner banner) {
        if (banner == null) return;

        this.resourceType = "Banner";
        this.banner = banner;
        this.id = this.resourceType + ":" + this.banner.getUID();
    }

    public DiscoverFeed(Project project) {
        if (project == null) return;

        this.resourceType = "Project";
        this.project = project;
        this.id = this.resourceType + ":" + this.project.getUID();
    }

    public DiscoverFeed(Video video) {
        if (video == null) return;

        this.resourceType = "Video";
        this.video = video;
        this.id = this.resourceType + ":" + this.video.getUID();
    }

    @Override
    public boolean equals(Object o) {
        // An entry without an id is unequal to everything, itself included. Otherwise the other
        // side's getUID is used, which turns its null id into "".
        if (this.id == null) return false;

        if (o instanceof DiscoverFeed) {
            return this.id.equals(((DiscoverFeed) o).getUID());
        }

        return false;
    }

    public Article getArticle() {
        return this.article;
    }

    public Banner getBanner() {
        return this.banner;
    }

    public List<Image> getImages() {
        if (resourceType == null) return null;

        // Video has no case here and falls to the default, so it returns null.
        switch (resourceType) {
            case "Project":
                if (project == null) return null;
                return project.getFeaturetteImages();
            case "Article":
                if (article == null) return null;
                return article.getFeaturetteImages();
            case "Banner":
                if (banner == null) return null;
                return banner.getFeaturetteImages();
            default:
                return null;
        }
    }

    public Project getProject() {
        return this.project;
    }

    @NonNull
    public String getResourceType() {
        return this.resourceType == null ? "" : this.resourceType;
    }

    public String getTitle() {
        if (resourceType == null) return "";

        // A known type whose item is missing returns null, while an unknown type, Video included,
        // returns "".
        switch (resourceType) {
            case "Project":
                if (project == null) return null;
                return project.getTitle();
            case "Article":
                if (article == null) return null;
                return article.getTitle();
            case "Banner":
                if (banner == null) return null;
                return banner.getTitle();
            default:
                return "";
        }
    }

    @NonNull
    public String getUID() {
        return this.id == null ? "" : this.id;
    }

    public Video getVideo() {
        return this.video;
    }

    @Override
    public int hashCode() {
        // Returns 0 when id is null, e.g. after a constructor was given null.
        return this.id == null ? 0 : this.id.hashCode();
    }
}

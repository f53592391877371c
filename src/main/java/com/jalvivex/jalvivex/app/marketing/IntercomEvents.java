package com.jalvivex.jalvivex.app.marketing;

import android.os.Bundle;

import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Project;

import io.intercom.android.sdk.Intercom;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Intercom event wrapper.
 */
public class IntercomEvents {
    /**
     * Emitted when a user filters companies
     */
    public static final String EVENT_FILTERED_COMPANIES = "Filtered %s Companies";
    /**
     * Emitted when a user filters projects
     */
    public static final String EVENT_FILTERED_PROJECTS = "Filtered %s Projects";
    /**
     * Emitted when a user invites friends
     */
    public static final String EVENT_INVITE_FRIEND = "Sent Invite";
    /**
     * Emitted when a user does a search of projects
     */
    public static final String EVENT_SEARCHED_PROJECTS = "Searched Projects";
    /**
     * Emitted when a user browses to a new projects category
     */
    public static final String EVENT_BROWSED_PROJECTS = "Browsed %s Projects";
    /**
     * Emitted when a user views a project
     */
    public static final String EVENT_VIEWED_PROJECT = "Viewed %s Project";
    /**
     * Emitted when a user views a project
     */
    public static final String EVENT_VIEWED_PROJECT_GENERIC = "Viewed Project";
    /**
     * Emitted when a user saves a company.
     */
    public static final String EVENT_SAVED_COMPANY = "Saved %s Company";
    /**
     * Emitted when a user saves a company.
     */
    public static final String EVENT_SAVED_COMPANY_GENERIC = "Saved Company";
    /**
     * Emitted when a user saves an image of a project
     */
    public static final String EVENT_SAVED_PROJECT_IMAGE = "Saved %s Project Image";
    /**
     * Emitted when a user saves an image of a project
     */
    public static final String EVENT_SAVED_PROJECT_IMAGE_GENERIC = "Saved Project Image";
    /**
     * Emitted when a user uses the RFQ form
     */
    public static final String EVENT_SUBMITTED_DRFQ = "Submitted DRFQ";
    /**
     * Emitted when a user submits a "create new RFQ" form and it returns an error
     */
    public static final String EVENT_RFQ_BOUNCED = "RFQ BOUNCED";
    /**
     * Emitted when a user sends an SMS through the app.
     */
    public static final String EVENT_SENT_SMS_TO_PROFESSIONAL = "Sent SMS to Professional";
    /**
     * Emitted when a user calls a professional via the app.
     */
    public static final String EVENT_CALLED_PROFESSIONAL = "Called Professional";
    /**
     * Emitted when a user browses to a new article category
     */
    public static final String EVENT_BROWSED_ARTICLES = "Browsed %s Articles";
    /**
     * Emitted when a user reads an article
     */
    public static final String EVENT_READ_ARTICLE = "Read %s Article";
    /**
     * Emitted when a user reads an article
     */
    public static final String EVENT_READ_ARTICLE_GENERIC = "Read Article";
    /**
     * Emitted when a user does a search of articles
     */
    public static final String EVENT_SEARCHED_ARTICLES = "Searched Articles";
    /**
     * Emitted when the user saves an article.
     */
    public static final String EVENT_SAVED_ARTICLE = "Saved %s Article";
    /**
     * Emitted when the user saves an article.
     */
    public static final String EVENT_SAVED_ARTICLE_GENERIC = "Saved Article";
    /**
     * Emitted when the user saves an image on an article
     */
    public static final String EVENT_SAVED_ARTICLE_IMAGE = "Saved %s Article Image";
    /**
     * Emitted when the user saves an image on an article
     */
    public static final String EVENT_SAVED_ARTICLE_IMAGE_GENERIC = "Saved Article Image";
    /**
     * Emitted when the user adds to board.
     */
    public static final String EVENT_PINNED_PHOTO_TO_BOARD = "Pinned Photo to Board";

    /**
     * Emitted when the user uploads a photo.
     */
    public static final String EVENT_UPLOAD_PHOTO = "Uploaded Photo";

    /**
     * Category meta for searches
     */
    public static final String META_SEARCH_TERM = "Search Term";

    /**
     * Metadata keys and values
     */
    public static final String META_ARTICLE_ID = "Article ID";
    public static final String META_ARTICLE_PROMOS_EVENTS = "Promotions & Events";
    public static final String META_ARTICLE_QANVASTS_PICKS = "Roomcraft's Picks";
    public static final String META_ARTICLE_TRENDING = "Trending on Roomcraft";
    public static final String META_COMPANY_ID = "Company ID";
    public static final String META_IMAGE_ID = "Image ID";
    public static final String META_PHOTO_ID = "Photo ID";
    public static final String META_PROFESSIONAL_ID = "Professional ID";
    public static final String META_PROJECT_ID = "Project ID";

    /**
     * User property for the maximum number of guest actions
     */
    public static final String USER_PROPERTY_MAX_ACTIONS = "guest_max_actions";

    /**
     * User property for the number of guest actions taken
     */
    public static final String USER_PROPERTY_ACTIONS_COUNT = "guest_action_count";

    /**
     * User property for extensions.
     */
    public static final String USER_PROPERTY_ACTIONS_EXTENSIONS = "guest_action_extensions";

    /**
     * The emitter that events are forwarded to; events are dropped while it is null.
     */
    protected static EventEmitter delegate;

    /**
     * Intercom implementation wrapper.
     */
    public static class IntercomLiveEmitter implements EventEmitter {

        @Override
        public void emitEvent(String event) {
            Intercom.client().logEvent(event);
        }

        @Override
        public void emitEvent(String event, Map<String, ?> metadata) {
            Intercom.client().logEvent(event, metadata);
        }

        @Override
        public void emitEvent(String event, Bundle bundle) {
            // Intercom has no bundle form, so this overload always throws rather than dropping the
            // bundle.
            throw new NoSuchMethodError("not implemented");
        }
    }

    /**
     * Passing null turns every event into a no-op, since each emit checks the delegate first.
     */
    public static void setDelegate(EventEmitter delegate) {
        IntercomEvents.delegate = delegate;
    }

    /**
     * Events are silently dropped while no delegate has been set.
     */
    public static void emitEvent(String event) {
        if (delegate != null) {
            delegate.emitEvent(event);
        }
    }

    public static void emitEvent(String event, Map<String, ?> metadata) {
        if (delegate != null) {
            delegate.emitEvent(event, metadata);
        }
    }

    /**
     * Emitted when a new project category page is viewed
     */
    public static void projectBrowsed(String category) {
        // Null or empty categories are skipped so no event named "Browsed  Projects" is sent.
        if (category != null && !category.isEmpty()) {
            emitEvent(String.format(Locale.US, EVENT_BROWSED_PROJECTS, category));
        }
    }

    /**
     * Emitted when a project search is executed.
     */
    public static void projectSearched(String searchTerm) {
        // Empty search terms are not reported.
        if (searchTerm != null && !searchTerm.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put(IntercomEvents.META_SEARCH_TERM, searchTerm);

            emitEvent(EVENT_SEARCHED_PROJECTS, metadata);
        }
    }

    /**
     * Emitted when a project category is filtered
     */
    public static void filteredProjects(String style) {
        // No null check here: a null style is formatted as "null", giving "Filtered null
        // Projects".
        emitEvent(String.format(Locale.US, EVENT_FILTERED_PROJECTS, style));
    }

    /**
     * Emitted when companies are filtered
     */
    public static void filteredCompanies(String category) {
        // A null category is likewise formatted into the name as "null".
        emitEvent(String.format(Locale.US, EVENT_FILTERED_COMPANIES, category));
    }

    /**
     * Emitted when a company is saved
     */
    public static void savedCompany(String companyId) {
        // The event is sent only when a non-empty company id is available for the metadata.
        if (companyId != null && !companyId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Company ID", companyId);

            emitEvent(EVENT_SAVED_COMPANY_GENERIC, metadata);
        }
    }

    /**
     * Emitted when a company is saved
     */
    public static void savedCompanyWithCategory(String category, String companyId) {
        if (companyId != null && !companyId.isEmpty()) {
            // The category is not checked; only the company id guards the event.
            String event = String.format(Locale.US, EVENT_SAVED_COMPANY, category);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Company ID", companyId);

            emitEvent(event, metadata);
        }
    }

    /**
     * Emitted when a project is viewed, once per style
     */
    public static void projectViewed(Project project) {
        // One event is sent per style, all sharing the same metadata map; a project with no styles
        // sends nothing.
        if (project != null && project.getStyles() != null) {
            Map<String, String> metadata = new HashMap<>();
            // The UID is turned into a string so the metadata stays a map of strings.
            metadata.put("Project ID", String.valueOf(project.getUID()));
            for (String style : project.getStyles()) {
                emitEvent(String.format(Locale.US, EVENT_VIEWED_PROJECT, style), metadata);
            }
        }
    }

    /**
     * Emitted when a project is viewed
     */
    public static void viewedProjectWithStyle(String projectId, String style) {
        if (projectId != null && !projectId.isEmpty()) {
            // The style is formatted into the name unchecked; only the project id is required.
            String event = String.format(Locale.US, EVENT_VIEWED_PROJECT, style);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Project ID", projectId);

            emitEvent(event, metadata);
        }
    }

    /**
     * Emitted when a project is viewed
     */
    public static void viewedProject(String projectId) {
        if (projectId != null && !projectId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Project ID", projectId);

            emitEvent(EVENT_VIEWED_PROJECT_GENERIC, metadata);
        }
    }

    /**
     * Emitted when a project image is saved
     */
    public static void savedProjectImage(String imageId, String projectId) {
        // Only the project id is required; a null image id is still put into the metadata.
        if (projectId != null && !projectId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Image ID", imageId);
            metadata.put("Project ID", projectId);

            emitEvent(EVENT_SAVED_PROJECT_IMAGE_GENERIC, metadata);
        }
    }

    /**
     * Emitted when a project image is saved
     */
    public static void savedProjectImageWithStyle(String style, String imageId, String projectId) {
        if (projectId != null && !projectId.isEmpty()) {
            String event = String.format(Locale.US, EVENT_SAVED_PROJECT_IMAGE, style);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Image ID", imageId);
            metadata.put("Project ID", projectId);

            emitEvent(event, metadata);
        }
    }

    /**
     * Emitted when a user invites a friend
     */
    public static void friendInvited() {
        emitEvent(EVENT_INVITE_FRIEND);
    }

    /**
     * Emitted when a dRFQ is submitted
     */
    public static void submittedDRFQ() {
        emitEvent(EVENT_SUBMITTED_DRFQ);
    }

    /**
     * Emitted when a user browses article categories
     */
    static public void articleBrowsed(Iterable<String> categories) {
        if (categories != null) {
            for (String category : categories) {
                // Null categories throw here, since only the iterable itself is null-checked.
                if (category.isEmpty()) {
                    continue;
                }
                emitEvent(String.format(Locale.US, EVENT_BROWSED_ARTICLES, category));
            }
        }
    }

    /**
     * Emitted when a user searches the articles
     */
    static public void articleSearched(String searchTerm) {
        if (searchTerm != null && !searchTerm.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put(IntercomEvents.META_SEARCH_TERM, searchTerm);

            emitEvent(EVENT_SEARCHED_ARTICLES, metadata);
        }
    }

    /**
     * Emitted when a user reads an article
     */
    static public void articleRead(Article article) {
        if (article != null) {
            String articleId = String.valueOf(article.getUID());
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Article ID", articleId);

            // One "Read <category> Article" event per category; the categories collection must not
            // be null.
            for (String category : article.getCategories()) {
                emitEvent(String.format(Locale.US, EVENT_READ_ARTICLE, category), metadata);
            }
        }
    }

    /**
     * Emitted when user views article
     */
    static public void viewedArticle(String articleId) {
        if (articleId != null && !articleId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Article ID", articleId);
            emitEvent(EVENT_READ_ARTICLE_GENERIC, metadata);
        }
    }

    /**
     * Emitted when user views article
     */
    static public void viewedArticleWithCategory(String articleId, String category) {
        if (articleId != null && !articleId.isEmpty()) {
            // The category is formatted into the name unchecked; only the article id is required.
            String event = String.format(Locale.US, EVENT_READ_ARTICLE, category);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Article ID", articleId);
            emitEvent(event, metadata);
        }
    }


    /**
     * Emitted when user saves article
     */
    static public void savedArticle(String articleId) {
        if (articleId != null && !articleId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Article ID", articleId);

            emitEvent(EVENT_SAVED_ARTICLE_GENERIC, metadata);
        }
    }

    /**
     * Emitted when user saves article with category
     */
    static public void savedArticleWithCategory(String category, String articleId) {
        if (articleId != null && !articleId.isEmpty()) {
            // Only the article id guards this event.
            String event = String.format(Locale.US, EVENT_SAVED_ARTICLE, category);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Article ID", articleId);
            emitEvent(event, metadata);
        }
    }


    /**
     * Emitted when user saves an article image
     */
    static public void savedArticleImage(String imageId, String articleId) {
        if (articleId != null && !articleId.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Image ID", imageId);
            metadata.put("Article ID", articleId);

            emitEvent(EVENT_SAVED_ARTICLE_IMAGE_GENERIC, metadata);
        }
    }

    /**
     * Emitted when user saves an article image
     */
    static public void savedArticleImageWithCategory(String category, String imageId, String articleId) {
        if (articleId != null && !articleId.isEmpty()) {
            // The event is sent whenever the article id is present, even if the image id or
            // category is null.
            String event = String.format(Locale.US, EVENT_SAVED_ARTICLE_IMAGE, category);
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Image ID", imageId);
            metadata.put("Article ID", articleId);

            emitEvent(event, metadata);
        }
    }

    /**
     * Pins a photo to the board.
     *
     * @param photoId    The id of the photo being pinned.
     * @param boardId    The id of the project or article the photo belongs to.
     * @param boardTitle The kind of source, "Project" or "Article".
     */
    public static void boardPinnedPhoto(int photoId, int boardId, String boardTitle) {
        // Without a board title nothing is sent at all.
        if (boardTitle != null && !boardTitle.isEmpty()) {
            Map<String, String> metadata = new HashMap<>();
            metadata.put("Photo ID", String.valueOf(photoId));

            // Only "Project" or "Article" add a board id; any other title sends just the photo id.
            if (boardTitle.equals("Project")) {
                metadata.put("Project ID", String.valueOf(boardId));
            } else if (boardTitle.equals("Article"))
                metadata.put("Article ID", String.valueOf(boardId));

            emitEvent(EVENT_PINNED_PHOTO_TO_BOARD, metadata);
        }
    }

    public static void photoUploaded() {
        emitEvent(EVENT_UPLOAD_PHOTO);
    }

    /**
     * Emitted when user sends an SMS to professional
     */
    static public void professionalSMSed(int professionalId) {
        // Always sent; the id is not validated.
        Map<String, String> metadata = new HashMap<>();
        metadata.put("Professional ID", String.valueOf(professionalId));

        emitEvent(EVENT_SENT_SMS_TO_PROFESSIONAL, metadata);
    }

    /**
     * Emitted when user calls a professional
     */
    static public void professionalCalled(int professionalId) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put("Professional ID", String.valueOf(professionalId));

        emitEvent(EVENT_CALLED_PROFESSIONAL, metadata);
    }

    static public void rfqBounced() {
        emitEvent(EVENT_RFQ_BOUNCED);
    }
}

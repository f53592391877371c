/*
 * Turns app actions such as sign-in, board editing, notifications, bookmarks, journal updates and
 * quote requests into POST calls. Each method checks its required inputs, builds string maps for
 * the path and the body, and adds device or user values read from JalvivexPreferences where the
 * endpoint needs them. It then passes the maps and the caller's listeners to a static post method
 * on a per-endpoint resource-point class. The only state kept here is the lazily created
 * singleton. Within a method the order is always the same: validate, build the maps, post, then
 * report a failure.
 */
package com.jalvivex.jalvivex.app.utils.managers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.content.Context;
import android.util.Pair;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.TrackEventErrorListener;
import com.jalvivex.jalvivex.app.utils.listeners.TrackEventListener;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.Post.AddBookmarkResourcePoint;
import com.jalvivex.jalvivex.resources.Post.AddImageToBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Post.AutocompleteSearchResourcePoint;
import com.jalvivex.jalvivex.resources.Post.BoardInviteDetailsResourcePoint;
import com.jalvivex.jalvivex.resources.Post.BoardInviteResourcePoint;
import com.jalvivex.jalvivex.resources.Post.BoardProcessInviteResourcePoint;
import com.jalvivex.jalvivex.resources.Post.BoardRemoveCollaboratorResourcePoint;
import com.jalvivex.jalvivex.resources.Post.BoardRemoveInviteResourcePoint;
import com.jalvivex.jalvivex.resources.Post.CreateBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Post.EmailRegisterResourcePoint;
import com.jalvivex.jalvivex.resources.Post.EventResourcePoint;
import com.jalvivex.jalvivex.resources.Post.ForgetPasswordResourcePoint;
import com.jalvivex.jalvivex.resources.Post.JournalUpdateBoardDetailsResourcePoint;
import com.jalvivex.jalvivex.resources.Post.JournalUpdateIdeasBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Post.JournalUpdatePinCaptionResourcePoint;
import com.jalvivex.jalvivex.resources.Post.JournalUpdateSpecsResourcePoint;
import com.jalvivex.jalvivex.resources.Post.LoginResourcePoint;
import com.jalvivex.jalvivex.resources.Post.LogoutResourcePoint;
import com.jalvivex.jalvivex.resources.Post.MarkAllNotificationsReadResourcePoint;
import com.jalvivex.jalvivex.resources.Post.MarkNotificationReadResourcePoint;
import com.jalvivex.jalvivex.resources.Post.RefreshBearerResourcePoint;
import com.jalvivex.jalvivex.resources.Post.SendQuoteRequestResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UpdateAvatarResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UpdateBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UpdatePasswordResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UpdateProfileResourcePoint;
import com.jalvivex.jalvivex.resources.Post.UploadImageToBoardResourcePoint;
import com.jalvivex.jalvivex.resources.SerializeHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.albetia.cannon.RequestException;

/**
 * Singleton facade that turns app calls into POST requests. Every method returns whether the
 * request was queued. A RequestException or UnsupportedEncodingException is caught and logged and
 * never reaches the caller, so it turns into a false return. Most methods also call onError(ctx)
 * on false; the journal methods that take no Context notify the supplied Response.ErrorListener directly
 * instead.
 */
public class CannonManagerPost extends CannonManager {

    /**
     * Null until the first getInstance call, then kept in this static field and returned by every
     * later call.
     */
    private static CannonManagerPost sCannonManager;

    /**
     * Private so the only way to get an instance is through getInstance.
     */
    private CannonManagerPost() {
    }

    /**
     * On the first call the field is null, so one instance is created and stored. Every call after
     * that returns that same stored object.
     */
    public static CannonManagerPost getInstance() {
        if (sCannonManager == null) {
            sCannonManager = new CannonManagerPost();
        }
        return sCannonManager;
    }

    /**
     * The body always has query, a fixed index value and a country filter. type is added only when
     * it is given. For example, query "tile" with type null sends three keys, and with type
     * "product" it sends four.
     */
    public boolean autocompleteSearch(Context ctx, String query, String type, Response.Listener listener, Response.ErrorListener errorListener) {
        Map<String, String> payload = new HashMap<>();
        payload.put("query", query);
        payload.put("index", "jalvivex");
        // The bracketed key names the first element of a countries filter list. The value is read
        // from preferences on each call, so a change to the user's default country shows up in the
        // next search without rebuilding anything here.
        payload.put("filter[countries][0]", JalvivexPreferences.getUserDefaultCountryCode());

        // When type is null the key is left out entirely rather than sent with an empty value.
        if (type != null) {
            payload.put("type", type);
        }

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = AutocompleteSearchResourcePoint.post(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }

        // This runs both when the resource point returns false and when it throws, because an
        // exception leaves isPostSuccessful at its initial false.
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * All three of eventParameters, eventLabelCategory and eventAction are required. The caller's
     * entries are copied into the body under a "parameters[...]" prefix, so they cannot overwrite
     * category or action. This method takes the track-event listener types rather than Volley's
     * Response listeners.
     */
    public boolean trackEvent(Context ctx, Map<String, String> eventParameters, String eventLabelCategory, String eventAction, TrackEventListener listener, TrackEventErrorListener errorListener) {
        // If any of the three is null, the inherited NullPointerException helper gets a message
        // and the method returns false without attempting the post.
        if (eventParameters == null || eventLabelCategory == null || eventAction == null) {
            this.NullPointerException(ctx, "parametersMap||eventLabelCategory||eventAction is null");
            return false;
        }

        Map<String, String> payload = new HashMap<>();
        payload.put("category", eventLabelCategory);
        payload.put("action", eventAction);

        // With an empty map only category and action are sent.
        if (!eventParameters.entrySet().isEmpty()) {
            for (Map.Entry<String, String> entry: eventParameters.entrySet()) {
                // Example: {"screen": "home"} with category "nav" and action "open" gives
                // category=nav, action=open and parameters[screen]=home.
                payload.put("parameters[" + entry.getKey() + "]", entry.getValue());
            }
        }

        boolean isPostSuccessful = false;
        try {

            isPostSuccessful = EventResourcePoint.post(payload, listener, errorListener);

        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }

        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;

    }

    /**
     * The body map holds only strategy. Referrer, deviceType and deviceToken are written into the
     * caller's parameters map itself. That map must therefore be non-null and modifiable, and it
     * keeps these added entries after the call. These writes happen before the try block, so a
     * failure while writing is not caught here.
     */
    public boolean login(Context ctx, String strategy, Map<String, String> parameters, Response.Listener listener, Response.ErrorListener errorListener) {
        if (strategy == null) {
            this.NullPointerException(ctx, "strategy is null");
            return false;
        }

        HashMap<String, String> payload = new HashMap<>();
        payload.put("strategy", strategy);

        // A referrer is attached only for the "facebook-token" strategy, and only when a referrer
        // user is stored and its UID is not -1. -1 is treated as having no referrer.
        if (strategy.equals("facebook-token")) {
            User referrer = JalvivexPreferences.getReferrerUser();
            if (referrer != null) {
                int referrerUserId = referrer.getUID();
                if (referrerUserId != -1) {
                    parameters.put("referrer", String.valueOf(referrerUserId));
                }
            }
        }

        // deviceType is always set. The device token is added only when preferences hold a
        // non-empty one, so a null or "" token simply leaves the key out.
        parameters.put("deviceType", "Android");
        String deviceToken = JalvivexPreferences.getUserDeviceToken();
        if (deviceToken != null && !deviceToken.isEmpty()) {
            parameters.put("deviceToken", deviceToken);
        }

        boolean isPostSuccessful = false;
        try {
            // strategy and the other login fields reach the resource point as two separate maps.
            isPostSuccessful = LoginResourcePoint.post(payload, parameters, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }

        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * Posts only when a non-empty device token is stored. Otherwise nothing is sent, onError is
     * not called, and the method returns false. A caller therefore cannot tell a skipped logout
     * from a failed one by the return value alone.
     */
    public boolean logout(Context ctx, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        HashMap<String, String> payload = new HashMap<>();

        String deviceToken = JalvivexPreferences.getUserDeviceToken();
        // deviceType is added inside this branch, so a request is never built without both device
        // keys.
        if (deviceToken != null && !deviceToken.isEmpty()) {
            payload.put("deviceToken", deviceToken);

            payload.put("deviceType", "Android");

            try {
                isPostSuccessful = LogoutResourcePoint.post(payload, listener, errorListener);
            } catch (RequestException | UnsupportedEncodingException e) {
                CrashlyticsUtil.logException(e);
                e.printStackTrace();
            }

            if (!isPostSuccessful) {
                onError(ctx);
            }
        }

        return isPostSuccessful;
    }

    /**
     * refreshToken is required. userId comes from preferences, so it refers to whichever user is
     * stored at the time of the call. This endpoint is reached through postRefresh instead of
     * post.
     */
    public boolean refreshBearer(Context ctx, String refreshToken, Response.Listener listener, Response.ErrorListener errorListener) {
        if (refreshToken == null) {
            this.NullPointerException(ctx, "refreshToken is null");
            return false;
        }

        HashMap<String, String> payload = new HashMap<>();

        payload.put("refreshToken", refreshToken);
        // The stored ID is turned into text, for example 42 becomes "42".
        payload.put("userId", String.valueOf(JalvivexPreferences.getUserID()));
        payload.put("deviceType", "Android");
        String deviceToken = JalvivexPreferences.getUserDeviceToken();
        if (deviceToken != null && !deviceToken.isEmpty()) {
            // As in login and register, an empty or missing device token leaves the key out
            // instead of sending a blank value.
            payload.put("deviceToken", deviceToken);
        }

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = RefreshBearerResourcePoint.postRefresh(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * email, password and name are required. The message names each missing one in that order. For
     * example, a null email and a null name give "email is null, name is null". A null password
     * alone gives ", password is null".
     */
    public boolean register(Context ctx, String email, String password, String name, HashMap<String, String> parameters, Response.Listener listener, Response.ErrorListener errorListener) {
        if (email == null || password == null || name == null) {
            String message = "";

            if (email == null) {
                message += "email is null";
            }
            if (password == null) {
                message += ", password is null";
            }
            if (name == null) {
                message += ", name is null";
            }
            this.NullPointerException(ctx, message);
            return false;
        }

        // Copies the optional extra parameters, so the caller's map is not changed, unlike in
        // login. The fixed keys are put after the copy, so they replace any same-named extras. For
        // example, an extra "name" entry is overwritten by the name argument.
        Map<String, String> payload = (parameters != null) ? new HashMap<>(parameters) : new HashMap<String, String>();

        payload.put("email", email);
        payload.put("password", password);
        payload.put("name", name);
        payload.put("deviceType", "Android");
        String deviceToken = JalvivexPreferences.getUserDeviceToken();
        if (deviceToken != null && !deviceToken.isEmpty()) {
            payload.put("deviceToken", deviceToken);
        }
        // Unlike login, the referrer is attached for every registration, with the same rule that a
        // UID of -1 means no referrer.
        User referrer = JalvivexPreferences.getReferrerUser();
        if (referrer != null) {
            int referrerUserId = referrer.getUID();
            if (referrerUserId != -1) {
                payload.put("referrer", String.valueOf(referrerUserId));
            }
        }

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = EmailRegisterResourcePoint.post(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * boardName is required and becomes the single body key "name".
     */
    public boolean createBoard(Context ctx, String boardName, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardName == null) {
            this.NullPointerException(ctx, "boardName is null");
            return false;
        }

        Map<String, String> payload = new HashMap<>();
        payload.put("name", boardName);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = CreateBoardResourcePoint.post(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * Sends a multipart request with no input checks. SerializeHelper writes boardIds into the
     * string map under the "boardIds" prefix, and the file with its MIME type goes in a separate
     * file map. Exceptions here are printed but not passed to CrashlyticsUtil.
     */
    public boolean uploadImageToBoard(Context ctx, final List<Integer> boardIds, File file, String mimeType, Response.Listener listener, Response.ErrorListener errorListener) {

        Map<String, String> parameters = new HashMap<>();
        // Text fields and file parts are kept in two maps because postMultipart takes them as
        // separate arguments. Each Pair holds a File and its MIME type.
        Map<String, Pair<File, String>> params = new HashMap<>();

        SerializeHelper.integersToParams(parameters, "boardIds", boardIds);
        params.put("uploadFile", new Pair<>(file, mimeType));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = UploadImageToBoardResourcePoint.postMultipart(parameters, params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }


    /**
     * -1 marks a missing boardId. The board name is optional: with a null name the body map is
     * sent empty and only the path parameter identifies the board.
     */
    public boolean updateBoard(Context ctx, int boardId, String boardName, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1) {
            this.NullPointerException(ctx, "boardID is null");
            return false;
        }

        // The path key is spelled "boardID" here and for the invite and collaborator calls, while
        // the image and journal calls use "boardId". Each spelling belongs to its own resource
        // point.
        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("boardID", String.valueOf(boardId));

        HashMap<String, String> payload = new HashMap<>();
        if (boardName != null) {
            payload.put("name", boardName);
        }

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = UpdateBoardResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * Any of the three IDs being -1, or resourceType being null, stops the call. The message joins
     * one part per missing value; for example, boardId -1 and a null resourceType give "boardID is
     * null, resourceType is null".
     */
    public boolean addImageToBoard(Context ctx, int boardId, int imageId, int resourceId, String resourceType, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1 || imageId == -1 || resourceId == -1 || resourceType == null) {
            NullPointerException(ctx,
                    ((boardId == -1) ? "boardID is null" : "")
                            .concat((imageId == -1) ? ", imageID is null" : "")
                            .concat((resourceId == -1) ? ", resourceID is null" : "")
                            .concat((resourceType == null) ? ", resourceType is null" : ""));
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        // The board goes in the path, while the image and the resource it came from go in the body
        // as decimal strings.
        pathParameter.put("boardId", String.valueOf(boardId));

        HashMap<String, String> payload = new HashMap<>();
        payload.put("imageId", String.valueOf(imageId));
        payload.put("resourceId", String.valueOf(resourceId));
        payload.put("resourceType", resourceType);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = AddImageToBoardResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * Sends no maps at all, since the request needs no parameters.
     */
    public boolean markAllNotificationsAsRead(Context ctx, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = MarkAllNotificationsReadResourcePoint.post(listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * notificationId -1 is treated as missing. The ID goes in the path and the body always carries
     * isRead as the text "true".
     */
    public boolean markNotificationAsRead(Context ctx, int notificationId, Response.Listener listener, Response.ErrorListener errorListener) {
        if (notificationId == -1) {
            NullPointerException(ctx, "notificationId is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("notificationId", String.valueOf(notificationId));

        HashMap<String, String> payload = new HashMap<>();
        payload.put("isRead", "true");

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = MarkNotificationReadResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * articleId -1 is treated as missing; otherwise it is sent as a decimal string under
     * "articleId".
     */
    public boolean addBookmark(Context ctx, int articleId, Response.Listener listener, Response.ErrorListener errorListener) {
        if (articleId == -1) {
            NullPointerException(ctx, "articleId is null");
            return false;
        }

        HashMap<String, String> payload = new HashMap<>();
        payload.put("articleId", String.valueOf(articleId));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = AddBookmarkResourcePoint.post(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * The caller's file map is passed through as it is, with no checks. Each entry pairs a File
     * with a MIME type string, in the same shape as the file map built in uploadImageToBoard.
     */
    public boolean updateAvatar(Context ctx, Map<String, Pair<File, String>> images, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = UpdateAvatarResourcePoint.postMultipart(images, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * The invite hash is required and is sent only as a path parameter, with no body map.
     */
    public boolean loadInviteDetails(Context ctx, String inviteHashString, Response.Listener listener, Response.ErrorListener errorListener) {
        if (inviteHashString == null) {
            this.NullPointerException(ctx, "invite is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("inviteHashString", inviteHashString);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = BoardInviteDetailsResourcePoint.post(pathParameter, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * boardId is checked before email, so if both are missing only "boardID is null" is reported.
     * The email goes in the body and the board in the path.
     */
    public boolean inviteToSharedBoard(Context ctx, int boardId, String email, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1) {
            NullPointerException(ctx, "boardID is null");
            return false;
        } else if (email == null) {
            NullPointerException(ctx, "email is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("boardID", String.valueOf(boardId));

        HashMap<String, String> payload = new HashMap<>();
        payload.put("email", email);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = BoardInviteResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * This has the same checks, maps and key names as inviteToSharedBoard, but goes to the
     * remove-invite resource point.
     */
    public boolean removeBoardInvite(Context ctx, int boardId, String email, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1) {
            NullPointerException(ctx, "boardID is null");
            return false;
        } else if (email == null) {
            NullPointerException(ctx, "email is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("boardID", String.valueOf(boardId));

        HashMap<String, String> payload = new HashMap<>();
        payload.put("email", email);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = BoardRemoveInviteResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * The collaborator's ID is sent in the body under "userId". If both IDs are -1, only the board
     * message is reported.
     */
    public boolean removeCollaborator(Context ctx, int boardId, int collaboratorId, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1) {
            NullPointerException(ctx, "boardID is null");
            return false;
        } else if (collaboratorId == -1) {
            NullPointerException(ctx, "userID is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("boardID", String.valueOf(boardId));

        HashMap<String, String> payload = new HashMap<>();
        payload.put("userId", String.valueOf(collaboratorId));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = BoardRemoveCollaboratorResourcePoint.post(pathParameter, payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * params is forwarded unchanged with no null or key checks. The caller decides every field
     * that is sent.
     */
    public boolean updateProfile(Context ctx, Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = UpdateProfileResourcePoint.post(params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * Like updateProfile, this forwards the caller's params as they are to the password resource
     * point.
     */
    public boolean updatePassword(Context ctx, Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = UpdatePasswordResourcePoint.post(params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }

        return isPostSuccessful;
    }

    /**
     * email is required and is the only body key.
     */
    public boolean resetPassword(Context ctx, String email, Response.Listener listener, Response.ErrorListener errorListener) {
        if (email == null) {
            this.NullPointerException(ctx, "email is null");
            return false;
        }

        Map<String, String> payload = new HashMap<>();
        payload.put("email", email);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = ForgetPasswordResourcePoint.post(payload, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            CrashlyticsUtil.logException(e);
            e.printStackTrace();
        }

        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * Has no Context, so failure is reported by calling errorListener with a blank VolleyError.
     * errorListener must therefore be non-null, or a failed post throws NullPointerException.
     * boardId is not checked against -1 here.
     */
    public boolean updateJournalBoardCoverMode(int boardId, Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("boardId", String.valueOf(boardId));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = JournalUpdateBoardDetailsResourcePoint.post(pathParams, params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!isPostSuccessful) {
            // A failure here reaches the same callback as a server error, but with an empty
            // VolleyError carrying no server detail. It fires synchronously, before this method
            // returns false.
            errorListener.onErrorResponse(new VolleyError());
        }

        return isPostSuccessful;
    }

    /**
     * This is the one journal method that takes a Context. It rejects a boardId of -1 and reports
     * failure through onError, unlike the other journal methods, which call errorListener
     * directly.
     */
    public boolean updateJournalIdeasBoard(Context ctx, int boardId, Response.Listener listener, Response.ErrorListener errorListener) {
        if (boardId == -1) {
            this.NullPointerException(ctx, "boardId is null");
            return false;
        }

        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("boardId", String.valueOf(boardId));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = JournalUpdateIdeasBoardResourcePoint.post(pathParams, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * Has no Context, so errorListener must be non-null, and failure is reported to it with an
     * empty VolleyError before returning false. The IDs are not checked for -1. String.valueOf
     * turns a null caption into the text "null", so clearing a caption with null sends those four
     * letters.
     */
    public boolean updateJournalPinCaption(int boardId, int pinId, String caption, Response.Listener listener, Response.ErrorListener errorListener) {
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("boardId", String.valueOf(boardId));
        pathParams.put("pinId", String.valueOf(pinId));

        Map<String, String> params = new HashMap<>();
        // Both IDs go in the path and only the caption goes in the body.
        params.put("caption", String.valueOf(caption));

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = JournalUpdatePinCaptionResourcePoint.post(pathParams, params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            errorListener.onErrorResponse(new VolleyError());
        }
        return isPostSuccessful;
    }

    /**
     * params is forwarded unchanged with no path parameters. As with the other Context-free
     * journal methods, a failure calls errorListener synchronously, so it must be non-null.
     */
    public boolean updateJournalSpecs(Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;

        try {
            isPostSuccessful = JournalUpdateSpecsResourcePoint.post(params, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!isPostSuccessful) {
            errorListener.onErrorResponse(new VolleyError());
        }

        return isPostSuccessful;
    }

    /**
     * Has the same check and path map as loadInviteDetails, but posts to the process-invite
     * resource point.
     */
    public boolean acceptBoardInvite(Context ctx, String inviteHashString, Response.Listener listener, Response.ErrorListener errorListener) {
        if (inviteHashString == null) {
            this.NullPointerException(ctx, "invite is null");
            return false;
        }

        HashMap<String, String> pathParameter = new HashMap<>();
        pathParameter.put("inviteHashString", inviteHashString);

        boolean isPostSuccessful = false;
        try {
            isPostSuccessful = BoardProcessInviteResourcePoint.post(pathParameter, listener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }
        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }

    /**
     * The request type is chosen by whether files is null, not by whether it has entries. A null
     * map sends a plain post of params, while any non-null map, even an empty one, sends a
     * multipart request.
     */
    public boolean sendQuoteRequest(Context ctx, Map<String, String> params, Map<String, Pair<File, String>> files, Response.Listener listener, Response.ErrorListener errorListener) {
        boolean isPostSuccessful = false;
        try {
            if (files == null) {
                isPostSuccessful = SendQuoteRequestResourcePoint.post(params, listener, errorListener);
            } else {
                isPostSuccessful = SendQuoteRequestResourcePoint.postMultipart(params, files, listener, errorListener);
            }
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if (!isPostSuccessful) {
            onError(ctx);
        }
        return isPostSuccessful;
    }
}

/*
 * Sends delete requests for boards, pins, bookmarks and board images through one lazily created
 * instance. Each method builds string maps of parameters, then calls the matching resource point's
 * static delete with the caller's Volley listeners and returns its boolean. Some methods first
 * check for -1 IDs; a failed check is reported through the inherited NullPointerException method
 * and returns false without sending anything. If delete returns false or throws RequestException
 * or UnsupportedEncodingException, the exception is logged to Crashlytics and the inherited
 * onError shows a network-error Toast.
 */
package com.jalvivex.jalvivex.app.utils.managers;

import com.android.volley.Response;

import android.content.Context;

import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.resources.Delete.DeleteAllPinsFromRoomResourcePoint;
import com.jalvivex.jalvivex.resources.Delete.DeleteBoardPinResourcePoint;
import com.jalvivex.jalvivex.resources.Delete.DeleteBoardResourcePoint;
import com.jalvivex.jalvivex.resources.Delete.DeleteBookmarkResourcePoint;
import com.jalvivex.jalvivex.resources.Delete.RemoveImageFromBoardResourcePoint;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import com.albetia.cannon.RequestException;

/**
 * Singleton that sends delete requests and reports failures.
 */
public class CannonManagerDelete extends CannonManager{

    /**
     * Holds the one shared instance; the private constructor below means it can only be created
     * through getInstance.
     */
    private static CannonManagerDelete sCannonManager;

    private CannonManagerDelete() {
    }

    public static CannonManagerDelete getInstance() {
        // Creates the instance on the first call; every later call returns that same object.
        if(sCannonManager == null) {
            sCannonManager = new CannonManagerDelete();
        }

        return sCannonManager;
    }

    /**
     * Deletes all pins from a room (board)
     */
    public boolean deleteAllPinsFromRoom(Context context, int boardID,
                                   Response.Listener responseListener,
                                   Response.ErrorListener errorListener) {

        // No -1 check is made here, so any int, including -1, is sent as its decimal string under
        // "boardID".
        HashMap<String, String> restParams = new HashMap<>();
        restParams.put("boardID", String.valueOf(boardID));
        // Starts false so that an exception thrown by delete leaves it false and leads to the
        // error Toast below.
        boolean isSuccess = false;
        try {
            isSuccess = DeleteAllPinsFromRoomResourcePoint.delete(restParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        // A false return from delete and a caught exception both arrive here as false, so in
        // either case the user sees one network-error Toast.
        if(!isSuccess) {
            onError(context);
        }

        return isSuccess;
    }

    /**
     * Deletes a room (board) of a user
     */
    public boolean deleteBoard(Context context, int boardID,
                                   Response.Listener responseListener,
                                   Response.ErrorListener errorListener){

        // A boardID of -1 means the ID is missing. It shows the generic-error Toast, logs the
        // message with a stack trace to Crashlytics, and returns false. onError is not called, so
        // only one Toast appears.
        if(boardID == -1) {
            NullPointerException(context, "boardID is null");
            return false;
        }

        HashMap<String, String> restParams = new HashMap<>();
        restParams.put("boardID", String.valueOf(boardID));

        boolean isSuccess = false;
        try {
            isSuccess = DeleteBoardResourcePoint.delete(restParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if(!isSuccess) {
            onError(context);
        }

        return isSuccess;
    }

    /**
     * Deletes a pin from a room (board)
     */
    public boolean deleteBoardPin(Context context, int boardID, int pinID,
                                          Response.Listener responseListener,
                                          Response.ErrorListener errorListener){
        // The board ID is checked before the pin ID, so when both are -1 only "boardID is null" is
        // reported.
        if(boardID == -1) {
            NullPointerException(context, "boardID is null");
            return false;
        }

        if(pinID == -1) {
            NullPointerException(context, "pinID is null");
            return false;
        }

        HashMap<String, String> restParams = new HashMap<>();
        restParams.put("boardID", String.valueOf(boardID));
        restParams.put("pinID", String.valueOf(pinID));

        boolean isSuccess = false;
        try {
            isSuccess = DeleteBoardPinResourcePoint.delete(restParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if(!isSuccess) {
            onError(context);
        }
        return isSuccess;
    }

    /**
     * Deletes a bookmark article from bookmarks
     */
    public boolean deleteBookmark(Context context, int articleID,
                               Response.Listener responseListener,
                               Response.ErrorListener errorListener) {

        HashMap<String, String> restParams = new HashMap<>();
        // The key here is "articleId", spelled with a lower-case d, unlike the "boardID" keys
        // above.
        restParams.put("articleId", String.valueOf(articleID));


        boolean isSuccess = false;
        try {
            isSuccess = DeleteBookmarkResourcePoint.delete(restParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if(!isSuccess) {
            onError(context);
        }

        return isSuccess;
    }

    /**
     * Removes an image from a board
     */
    public boolean removeImageFromBoard(Context context, int boardID, int imageID, int resourceID, String resourceType,
                                 Response.Listener responseListener,
                                 Response.ErrorListener errorListener){


        boolean isSuccess = false;

        // If any one of the four values is missing, the method returns before any request is
        // built.
        if(boardID == -1 || imageID == -1 || resourceID == -1 || resourceType == null) {
            String nullString = "";

            // Each missing value adds its own message, but only the board message has no leading
            // comma. For example, if imageID is -1 and resourceType is null, the text is ",
            // imageID is null, resourceType is null".
            nullString += (boardID == -1)? "boardID is null":"";
            nullString += (imageID == -1)? ", imageID is null":"";
            nullString += (resourceID == -1)? ", resourceID is null":"";
            nullString += (resourceType == null)? ", resourceType is null":"";
            NullPointerException(context, nullString);

            return false;
        }

        // The board ID goes into the path parameters, while the image ID, resource ID and type go
        // into query parameters for the four-argument delete.
        HashMap<String, String> restParams = new HashMap<>();
        restParams.put("boardId", String.valueOf(boardID));

        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("imageId", String.valueOf(imageID));
        queryParams.put("resourceId", String.valueOf(resourceID));
        queryParams.put("resourceType", resourceType);
        try {
            isSuccess = RemoveImageFromBoardResourcePoint.delete(restParams, queryParams, responseListener, errorListener);
        } catch (RequestException | UnsupportedEncodingException e) {
            e.printStackTrace();
            CrashlyticsUtil.logException(e);
        }

        if(!isSuccess) {
            onError(context);
        }
        return isSuccess;
    }
}

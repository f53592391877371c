package com.jalvivex.jalvivex.app.renojournal.sharing;

import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalInfo;
import com.jalvivex.jalvivex.models.JournalSummary;

import java.util.ArrayList;
import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

/**
 * The view that displays the user's reno journal summary
 */
public interface SharingView extends BaseView {

    /**
     * Copies the public URL to clipboard.
     * @param id
     * @param url
     */
    void copyToClipboard(int id, String url);

    /**
     * Displays a network error.
     * @param error
     */
    void displayNetworkError(VolleyError error);

    /**
     * Displays a share dialog for sharing the reno journal index.
     * @param id
     * @param shareUrl
     */
    void displayShareDialog(int id, String shareUrl);

    /**
     * Navigates to the edit reno specs activity.
     * @param journalSummary
     */
    void navigateToEditRenoSpecs(JournalSummary journalSummary);

    /**
     * Navigates to a photo chooser view for rearranging photos.
     * @param title
     * @param pins
     * @param selectedPhoto
     * @param selectedPhotoType
     */
    void navigateToPhotoChooser(String title, ArrayList<BoardPin> pins, BoardPin selectedPhoto, int selectedPhotoType);

    /**
     * Navigates to a website URL.
     * @param websiteUrl
     */
    void navigateToWebsiteUrl(String websiteUrl);

    /**
     * Shows or hides the empty overlay depending on data shown.
     * @param shown
     */
    void showEmptyOverlay(boolean shown);

    /**
     * Shows or hides the overlay with first time specs section with either first animate to the spot or not
     * @param info reno journal info for first time specs
     * @param animate animates to the card or not
     */
    void showFirstTimeSpecsSection(JournalInfo info, boolean animate);

    /**
     * Shows or hides the overlay that records your progress
     * @param shown a boolean indicating whether or not to show this overlay
     */
    void showRecordYourProgressPopup(boolean shown);

    /**
     * Displays the renovation specs section with either edit or view.
     * @param info reno journal info
     * @param viewOnly indicates whether user has clicked 'Edit Specs' to edit specs already
     */
    void showRenovationSpecs(JournalInfo info, boolean viewOnly);

    /**
     * Shows the rooms in the view scrolling or not.
     * @param boards
     * @param scrollto
     */
    void showRooms(List<JournalBoard> boards, boolean scrollto);

    /**
     * Displays the sharing portion that includes the URL and the external button.
     * @param url
     */
    void showSharingSection(String url);

    /**
     * Shows or hides the tutorial popup.
     * @param shouldShow
     */
    void showTutorialPopup(boolean shouldShow);

}

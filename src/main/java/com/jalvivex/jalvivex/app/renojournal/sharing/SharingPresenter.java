package com.jalvivex.jalvivex.app.renojournal.sharing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.renojournal.PhotoChooserActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalInfo;
import com.jalvivex.jalvivex.models.JournalSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;

/**
 * Presenter for the reno journal sharing screen. It keeps the last journal summary it received and
 * pushes its parts to the attached SharingView, so every view call is guarded by isViewAttached().
 */
public class SharingPresenter extends BasePresenter<SharingView> {

    public static final int SELECTED_LAYOUT_BEFORE_AFTER = 0;
    public static final int SELECTED_LAYOUT_COVER = 1;
    /**
     * Board keys from the API that may be shown as rooms. Boards under any other key in the
     * summary are skipped by processRooms.
     */
    private final String[] apiValuesRooms;

    // Variables
    private JournalSummary mJournalSummary;
    private final CannonManagerGet mCannonGet;
    private final CannonManagerPost mCannonPost;

    public SharingPresenter(CannonManagerGet cannonGet, CannonManagerPost cannonPost, String[] apiValuesRooms) {
        mCannonGet = cannonGet;
        mCannonPost = cannonPost;
        this.apiValuesRooms = apiValuesRooms;
    }

    /**
     * Placeholder shown when no allowed board has pins. It holds a single fake "Living Room" board
     * with id -97.
     */
    public List<JournalBoard> generateEmptyBoards() {
        ArrayList<JournalBoard> boards = new ArrayList<>();
        String random_room = "Living Room";
        boards.add(JournalBoard.createFakeRoom(-97,random_room));

        return boards;
    }

    /**
     * Loads all the rooms
     */
    public void loadRooms(){
        // Loads journal summary
        mCannonGet.loadJournalSummary(new Response.Listener<JournalSummary>() {
            @Override
            public void onResponse(JournalSummary response) {
                // A null response is dropped, so the last summary stays shown and no error is
                // displayed.
                if (response == null){
                    return;
                }

                // Processes the journal summary
                processJournalSummary(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached()){
                    getView().displayNetworkError(error);
                }
            }
        });
    }

    /**
     * Shows the tutorial popup if necessary.
     */
    public void maybeShowTutorialPopup(){
        boolean hasShown = JalvivexPreferences.hasSeenRejoGetStarted3Tutorial();
        if (isViewAttached())
            getView().showTutorialPopup(!hasShown);
    }

    /**
     * This is called when the user clicks on the share URL text
     */
    public void onCopyClipboardClicked(){
        // Before any summary has loaded there is no UID or website to copy, so the click does
        // nothing.
        if (mJournalSummary == null)
            return;

        if (isViewAttached()){
            getView().copyToClipboard(mJournalSummary.getUID(),mJournalSummary.getWebsite());
        }
    }

    /**
     * This is called when the user clicks to edit the reno specs
     */
    public void onEditRenoSpecsClicked(){
        if (mJournalSummary == null)
            return;

        if (isViewAttached()){
            getView().navigateToEditRenoSpecs(mJournalSummary);
        }
    }

    /**
     * This is called when the user clicks on the widget image.
     * @param boardId
     * @param pinId
     * @param imageIndex
     */
    public void onImageClicked(int boardId, int pinId, int imageIndex){
        if (mJournalSummary == null)
            return;

        // The board and pin must both still exist in the cached summary. A stale id from the view
        // is ignored.
        JournalBoard board = mJournalSummary.findBoardById(boardId);
        if (board == null)
            return;

        BoardPin pin = null;
        for (BoardPin i : board.getPins()){
            if (i.getUID() == pinId) {
                pin = i;
                break;
            }
        }
        if (pin == null)
            return;

        int selectedPhotoType = -1;
        // On a cover board every index maps to the cover type, and the view never sees before or
        // after. On a normal board, any index other than 0 or 1 also falls through to cover.
        if (imageIndex == 0 && !board.isCover()){
            selectedPhotoType = PhotoChooserActivity.IMAGE_TYPE_BEFORE;
        } else if (imageIndex == 1 && !board.isCover()){
            selectedPhotoType = PhotoChooserActivity.IMAGE_TYPE_AFTER;
        } else {
            selectedPhotoType = PhotoChooserActivity.IMAGE_TYPE_COVER;
        }

        // Navigates to photo chooser
        if (isViewAttached()){
            getView().navigateToPhotoChooser(board.getName(), new ArrayList<>(board.getPins()),pin, selectedPhotoType);
        }
    }

    /**
     * Called when a pin has replaced another given a particular image type.
     * @param chosenImage
     * @param imageType
     */
    public void onPhotoReplaced(final BoardPin chosenImage, final int imageType){
        // Updates the journal board cover mode
        HashMap<String,String> options = new HashMap<>();
        // Image types match onImageClicked. An unknown type sends the request with no pin option.
        switch(imageType){
            case PhotoChooserActivity.IMAGE_TYPE_AFTER:
                options.put("afterPinId",String.valueOf(chosenImage.getUID()));
                break;
            case PhotoChooserActivity.IMAGE_TYPE_BEFORE:
                options.put("beforePinId",String.valueOf(chosenImage.getUID()));
                break;
            case PhotoChooserActivity.IMAGE_TYPE_COVER:
                options.put("coverPinId",String.valueOf(chosenImage.getUID()));
                break;
            default:
                break;
        }

        mCannonPost.updateJournalBoardCoverMode(chosenImage.getBoardId(), options, new Response.Listener<JournalSummary>() {
            @Override
            public void onResponse(JournalSummary response) {
                // Checks
                if (response == null)
                    return;

                // The summary is not cached when the view has detached, so a later visibility
                // change reuses the older summary.
                if (!isViewAttached()){
                    return;
                }

                // Processes journal summary
                processJournalSummary(response);

                // Gets board
                JournalBoard board = response.findBoardById(chosenImage.getBoardId());
                // Board name is used only for tracking. "Unknown" covers a board missing from the
                // returned summary.
                String boardName = board != null ? board.getName() : "Unknown";

                // Tracks sharing
                switch(imageType){
                    case PhotoChooserActivity.IMAGE_TYPE_BEFORE:
                        FirebaseEvents.rejoReplaceBefore(response.getUID(),chosenImage.getBoardId(), boardName,JalvivexPreferences.getUserID());
                        break;
                    case PhotoChooserActivity.IMAGE_TYPE_AFTER:
                        FirebaseEvents.rejoReplaceAfter(response.getUID(),chosenImage.getBoardId(), boardName,JalvivexPreferences.getUserID());
                        break;
                    case PhotoChooserActivity.IMAGE_TYPE_COVER:
                        FirebaseEvents.rejoReplaceCover(response.getUID(),chosenImage.getBoardId(), boardName,JalvivexPreferences.getUserID());
                        break;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached())
                    getView().displayNetworkError(error);
            }
        });
    }

    /**
     * Called when the visibility of this fragment changes
     */
    public void onScreenVisibilityChanged(boolean visible){
        // Becoming visible redraws from the cached summary without a network call. Before the
        // first load nothing happens, and the tutorial is not offered either.
        if (visible){
            if (mJournalSummary != null){
                maybeShowTutorialPopup();
                processJournalSummary(mJournalSummary);
            }
        } else {
            if (isViewAttached())
                getView().showRecordYourProgressPopup(false);
        }
    }

    /**
     * Called when the user selects a layout
     * @param boardId
     * @param layout
     */
    public void onSelectLayout(final int boardId, final int layout){
        // Any layout value other than SELECTED_LAYOUT_COVER is sent as isCover=false.
        boolean isCover = layout == SELECTED_LAYOUT_COVER;

        // Updates the journal board cover mode
        HashMap<String,String> options = new HashMap<>();
        options.put("isCover",String.valueOf(isCover));

        mCannonPost.updateJournalBoardCoverMode(boardId, options, new Response.Listener<JournalSummary>() {
            @Override
            public void onResponse(JournalSummary response) {
                // Checks
                if (response == null)
                    return;

                if (!isViewAttached()){
                    return;
                }

                // Processes journal summary
                processJournalSummary(response);

                // Gets board
                JournalBoard board = response.findBoardById(boardId);
                String boardName = board != null ? board.getName() : "Unknown";

                // Tracks
                FirebaseEvents.rejoChangeCoverMode(response.getUID(), boardId, boardName, JalvivexPreferences.getUserID());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached())
                    getView().displayNetworkError(error);
            }
        });

    }

    /**
     * This is called when the user clicks on the share button
     */
    public void onShareClicked(){
        if (mJournalSummary == null)
            return;

        if (isViewAttached()){
            getView().displayShareDialog(mJournalSummary.getUID(), mJournalSummary.getWebsite());
        }
    }

    /**
     * This is called when the user clicks the public URL
     */
    public void onShareUrlClicked(){
        if (mJournalSummary == null)
            return;

        if (isViewAttached()){
            getView().navigateToWebsiteUrl(mJournalSummary.getWebsite());
        }
    }

    /**
     * Processes the journal summary into portions.
     * @param summary
     */
    public void processJournalSummary(JournalSummary summary){
        // The summary is cached before the sections are drawn, so the click handlers use it even
        // if no view is attached.
        mJournalSummary = summary;

        // Processes the specs
        processSpecs(summary.getSpecs());

        // Processes the sharing capabilities
        processSharing(summary);

        // Processes the rooms
        processRooms(summary);
    }

    /**
     * Processes rooms that should be displayed to the user.
     * @param summary
     */
    public void processRooms(JournalSummary summary){
        // Only boards under an allowed key that have at least one pin count. Iteration follows the
        // order of the boards map.
        ArrayList<JournalBoard> boardsWithPins = new ArrayList<>();

        for (Map.Entry<String,JournalBoard> entry : summary.getBoards().entrySet()){
            // Checks if this is one of the boards to be displayed
            if (!Arrays.asList(apiValuesRooms).contains(entry.getKey())){
                continue;
            }

            JournalBoard board = entry.getValue();

            // Checks if pins exist
            if (!board.getPins().isEmpty()){
                boardsWithPins.add(board);
            }
        }

        // Checks if any board has pins
        if (boardsWithPins.isEmpty()){

            // Shows empty rooms
            if (isViewAttached()){
                getView().showRooms(generateEmptyBoards(), true);
                getView().showEmptyOverlay(true);
                getView().showRecordYourProgressPopup(true);
            }

        } else {

            if (isViewAttached()){
                // Until the one-time specs edit is done, rooms, specs and sharing are cleared with
                // null, and the first-time specs card is animated into view instead. This also
                // replaces what processSpecs and processSharing just drew.
                if (JalvivexPreferences.isRejoEditSpecsOneTime()){
                    // Show rooms and hide empty rooms
                    getView().showRooms(boardsWithPins, false);
                    getView().showEmptyOverlay(false);
                    getView().showFirstTimeSpecsSection(summary.getSpecs(),false);
                    getView().showRecordYourProgressPopup(false);
                }
                else {
                    // Show 'Add Details' card
                    getView().showRooms(null, false);
                    getView().showRenovationSpecs(null,false);
                    getView().showSharingSection(null);
                    getView().showEmptyOverlay(false);
                    getView().showRecordYourProgressPopup(false);
                    getView().showFirstTimeSpecsSection(summary.getSpecs(),true);
                }

            }


        }
    }

    /**
     * Processes the sharing portion of the view.
     * @param summary
     */
    public void processSharing(JournalSummary summary){
        // Gets the unique URL and sends to the view.
        String url = summary.getWebsite();
        if (isViewAttached())
            getView().showSharingSection(url);
    }

    /**
     * Processes the reno journal info object.
     * @param specs
     */
    public void processSpecs(JournalInfo specs){
        if (isViewAttached())
            getView().showRenovationSpecs(specs, true);
    }


    public void receivedRenovationSpecs(JournalInfo specs){
        if (specs == null)
            return;

        // Specs arriving before any summary are discarded, not kept for later.
        if (mJournalSummary != null){
            // Updates the journal summary data
            mJournalSummary.setSpecs(specs);

            // Processes again
            processJournalSummary(mJournalSummary);
        }

    }
}

package com.jalvivex.jalvivex.app.renojournal.progress;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;

/**
 * Presenter for the progress tab: loads the journal summary, hands it to the journal observable
 * so the other tabs see it, and shows the rooms that have photos.
 */
public class ProgressPresenter extends BasePresenter<ProgressView> {

    private final CannonManagerGet mCannonGet;
    private final RejoMainActivity.JournalObservable mJournalObservable;
    /**
     * Board keys from the API that are rooms. Boards under any other key are not shown here.
     */
    private final String[] apiValuesRooms;

    /**
     * Last summary loaded. It stays null until the first response, and the click handlers do
     * nothing while it is null.
     */
    private JournalSummary mJournalSummary;

    public ProgressPresenter(CannonManagerGet cannonGet, RejoMainActivity.JournalObservable journalObservable,
                             String[] apiValuesRooms) {
        mCannonGet = cannonGet;
        mJournalObservable = journalObservable;
        this.apiValuesRooms = apiValuesRooms;
    }

    /**
     * Placeholder rooms shown while no room has a photo.
     */
    public List<JournalBoard> generateEmptyBoards() {
        // A new list on each call, so the view may keep it.
        ArrayList<JournalBoard> boards = new ArrayList<>();
        boards.add(JournalBoard.createFakeRoom(JournalBoard.FAKE_LIVING_ROOM_ID, "Living Room"));
        boards.add(JournalBoard.createFakeRoom(JournalBoard.FAKE_DINING_AREA_ID, "Dining Area"));
        return boards;
    }

    public void loadRooms() {
        mCannonGet.loadJournalSummary(new Response.Listener<JournalSummary>() {
            @Override
            public void onResponse(JournalSummary response) {
                // A null response is dropped, so the last summary stays shown.
                if (response == null) {
                    return;
                }
                mJournalSummary = response;
                // Shared with the other tabs before the rooms are processed, even when no view is
                // attached.
                mJournalObservable.setJournal(response);
                processRooms(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors that arrive after the view has gone are dropped.
                if (isViewAttached()) {
                    getView().displayNetworkError(error);
                }
            }
        });
    }

    /**
     * Shows the rooms that have at least one photo, in the order of the boards map, or the
     * placeholder rooms and the snap-a-photo popup when there are none.
     */
    public void processRooms(JournalSummary summary) {
        ArrayList<JournalBoard> boardsWithPins = new ArrayList<>();

        for (Map.Entry<String, JournalBoard> entry : summary.getBoards().entrySet()) {
            // Boards under keys outside the room list are skipped, whatever pins they hold.
            if (!Arrays.asList(apiValuesRooms).contains(entry.getKey())) {
                continue;
            }
            if (!entry.getValue().getPins().isEmpty()) {
                boardsWithPins.add(entry.getValue());
            }
        }

        // Filtering runs first, but with no view attached there is nothing to show.
        if (!isViewAttached()) {
            return;
        }

        // The placeholder rooms and the popup always come together, and showEmpty tells the view
        // which case it is.
        if (boardsWithPins.isEmpty()) {
            getView().showRooms(generateEmptyBoards(), true);
            getView().showSnapPhotosPopup(true);
        } else {
            getView().showRooms(boardsWithPins, false);
            getView().showSnapPhotosPopup(false);
        }
    }

    public void maybeShowTutorialPopup() {
        boolean seenTutorial = JalvivexPreferences.hasSeenRejoGetStarted2Tutorial();

        if (isViewAttached()) {
            getView().showTutorialPopup(!seenTutorial);
        }
    }

    /**
     * Becoming visible redraws from the cached summary without a network call; leaving hides the
     * snap-a-photo popup.
     */
    public void onScreenVisibilityChanged(boolean visible) {
        if (visible) {
            // Before the first load nothing is cached, and loadRooms draws the rooms when its
            // response arrives.
            if (mJournalSummary != null) {
                maybeShowTutorialPopup();
                processRooms(mJournalSummary);
            }
        } else {
            if (isViewAttached()) {
                getView().showSnapPhotosPopup(false);
            }
        }
    }

    /**
     * Clicks before the first summary has loaded are ignored, since the photo goes to one of its
     * rooms.
     */
    public void onAddImageClicked() {
        if (mJournalSummary == null || !isViewAttached()) {
            return;
        }
        getView().startAddImageFlow(mJournalSummary.getUID());
    }

    /**
     * Opens the room's board; the placeholder rooms are not on the server, so a tap on one starts
     * the add-image flow instead.
     */
    public void onImageClicked(int boardId, int pinId) {
        if (mJournalSummary == null || !isViewAttached()) {
            return;
        }

        JournalBoard board = mJournalSummary.findBoardById(boardId);

        // A board id that is not in the summary, such as a placeholder room's, starts the
        // add-image flow instead.
        if (board == null) {
            getView().startAddImageFlow(mJournalSummary.getUID());
            return;
        }

        getView().navigateToBoard(mJournalSummary.getUID(), board);
    }
}

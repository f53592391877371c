package com.jalvivex.jalvivex.app.renojournal.progress;

import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.models.JournalBoard;

import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

/**
 * View contract for the progress tab; every call comes from ProgressPresenter.
 */
public interface ProgressView extends BaseView {

    /**
     * Shows the journal's rooms; showEmpty is true when no room has a photo yet, and the boards
     * are then the placeholder rooms.
     */
    void showRooms(List<JournalBoard> boards, boolean showEmpty);

    /**
     * Called only while the view is attached.
     */
    void displayNetworkError(VolleyError error);

    /**
     * True asks for the snap-a-photo popup on the add button, false for it to go.
     */
    void showSnapPhotosPopup(boolean active);

    /**
     * True asks for the tutorial to be shown, false for it not to be.
     */
    void showTutorialPopup(boolean active);

    /**
     * renoId is the journal summary's UID.
     */
    void startAddImageFlow(int renoId);

    void navigateToBoard(int renoId, JournalBoard board);
}

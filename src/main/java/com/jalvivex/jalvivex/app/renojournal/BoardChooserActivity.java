/*
 * Lets the user pick a single board from a paged list, create a new board, and save the pick as
 * the journal's ideas board. onCreate wires the list adapter and buttons, then requests the first
 * page of boards. FirstLoadCallback preselects a board and attaches the paging scroll listener.
 * The selection lives in mImage, a fresh Image shared with the adapter, and each change to it is
 * followed by notifyDataSetChanged. Save posts the first selected board ID and finishes with
 * RESULT_OK once the server responds; a board created from the dialog is inserted into the list
 * and becomes the selection.
 */
package com.jalvivex.jalvivex.app.renojournal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.app.wares.adapters.AddToBoardPopupAdapter;
import com.jalvivex.jalvivex.databinding.RejoActivityBoardChooserBinding;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.models.list.BoardList;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;
import com.jalvivex.jalvivex.utils.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardChooserActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<Board> {

    public static final String CLASS = "com.jalvivex.Jalvivex.app.renojourney.BoardChooserActivity";
    private static final String TAG = "Journal Board Chooser";

    public static final String ARG_SELECTED_BOARD = "arg_selected_board";

    private AddToBoardPopupAdapter mAdapter;
    /**
     * Used here only to hold the selection: its board IDs are the chosen boards, and this same
     * instance is handed to the adapter in onCreate.
     */
    private Image mImage;
    /**
     * Shared by the first load and MyBoardsScrollListener, so the collaborators flag set in
     * onCreate also applies to later pages.
     */
    private Map<String, String> mRequestParamsMap;
    private RejoActivityBoardChooserBinding binding;

    public static Intent intentTo(Context context) {
        // -1 means no preselected board; FirstLoadCallback then falls back to the first board of
        // the first page.
        return intentTo(context, -1);
    }

    public static Intent intentTo(Context context, int selectedBoardId) {
        Intent intent = new Intent(context, BoardChooserActivity.class);
        intent.putExtra(ARG_SELECTED_BOARD, selectedBoardId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.rejo__activity_board_chooser);

        binding.title.setText("Choose Board");

        mImage = new Image();
        mAdapter = new AddToBoardPopupAdapter(this, mImage);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setSelectionDrawables(R.drawable.ic_checkbox_selected, R.drawable.ic_checkbox_unselected);
        mAdapter.hideEmptyView();
        mAdapter.setOnItemClickListener(this);
        binding.list.setAdapter(mAdapter);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnSave.setOnClickListener(onSaveClicked());
        binding.btnNewBoard.setOnClickListener(onNewBoardClicked());

        mRequestParamsMap = new HashMap<>();
        mRequestParamsMap.put("populate[collaborators]", "true"); //always load collaborators
        // The error callback does nothing, and the empty view was hidden above, so this screen
        // shows no message when loading fails.
        CannonManagerList.getInstance().loadBoards(this, mAdapter, mRequestParamsMap, new FirstLoadCallback(),
                new LoadMoreOnScrollListener.ErrorCallback() {
                    @Override
                    public void onError() {

                    }
                }
        );
    }

    @Override
    public void onItemClick(int position, Board data) {
        if (data == null) {
            return;
        }
        // Single-choice toggle: tapping the selected board clears the selection, and tapping any
        // other board replaces it. Example: with board 7 selected, tapping 12 leaves only 12;
        // tapping 12 again leaves nothing, and Save then does nothing.
        int boardID = data.getUID();
        if (mImage.isAddedToBoardID(boardID)) {
            mImage.removeBoardID(boardID);
        } else {
            // Both the board IDs and the pins data are cleared before adding, so at most one board
            // stays selected.
            mImage.getBoardIDs().clear();
            mImage.getPinsData().clear();
            mImage.addBoardID(boardID);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Paging listener attached after the first page arrives; it supplies the same query map as the
     * first load and no path parameters.
     */
    public class MyBoardsScrollListener extends LoadMoreOnScrollListener {
        public MyBoardsScrollListener() {
            super(4);
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return mRequestParamsMap;
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            return null;
        }
    }

    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
        @Override
        public void onSuccess(Object responseObj) {
            // Ignores a response that arrives after the screen is closing or destroyed, since the
            // code below reads the intent and touches the list.
            if (mHasBeenDestroyed || isFinishing() || responseObj == null) {
                return;
            }

            // The default is applied only while nothing is selected, so a choice already in mImage
            // is kept.
            if ((!mImage.haveBeenAddedToBoards()) && responseObj instanceof BoardList) {
                // An explicit board from intentTo wins even if it is not in this page; otherwise
                // the first board is chosen, and an empty page leaves nothing selected.
                int selectedBoardID = getIntent().getIntExtra(ARG_SELECTED_BOARD, -1);
                if (selectedBoardID != -1) {
                    mImage.addBoardID(selectedBoardID);
                } else {
                    BoardList myBoardList = (BoardList)responseObj;
                    Board defaultBoard = ListUtil.getFirst(myBoardList.getData(), null);
                    if (defaultBoard != null) {
                        mImage.addBoardID(defaultBoard.getUID());
                    }
                }
            }
            MyBoardsScrollListener onScrollListener = new MyBoardsScrollListener();
            binding.list.removeOnScrollListener(onScrollListener);
            binding.list.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Attempts to add the selected board to the journal.
     */
    private View.OnClickListener onSaveClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first board ID is sent; the single-choice toggle keeps at most one.
                // Nothing happens when no board is selected.
                if (mImage.haveBeenAddedToBoards()) {
                    List<Integer> boardIDs = mImage.getBoardIDs();
                    if (boardIDs == null || boardIDs.isEmpty()) {
                        return;
                    }
                    int boardId = boardIDs.get(0);
                    CannonManagerPost.getInstance().updateJournalIdeasBoard(BoardChooserActivity.this, boardId, new Response.Listener<JournalSummary>() {
                        @Override
                        public void onResponse(JournalSummary data) {
                            // The caller learns of success only through RESULT_OK; no extra data
                            // is returned.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }, new Response.ErrorListener() {
                        // Errors are ignored, so the screen stays open with the selection
                        // unchanged.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });

                }
            }
        };
    }

    private View.OnClickListener onNewBoardClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog with a text input; its top button sends the create request.
                final Dialog dialog = DialogUtil.createVerticalDialogWithInput(
                        BoardChooserActivity.this, true,
                        BoardChooserActivity.this.getString(R.string.MSG_BOARDS_CREATE_NEW_BOARD),
                        BoardChooserActivity.this.getString(R.string.MSG_BOARDS_NAME),
                        BoardChooserActivity.this.getString(R.string.MSG_BOARDS_GIVE_IT_A_NAME), "",
                        BoardChooserActivity.this.getString(R.string.MSG_BOARDS_CREATE_BOARD), ""
                );
                dialog.findViewById(R.id.topButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = (EditText)dialog.findViewById(R.id.customDialogEditInput);
                        // A missing input view yields an empty name, which is still passed to
                        // createBoard.
                        String boardName = (editText == null ? "" : editText.getText().toString());
                        CannonManagerPost.getInstance().createBoard(BoardChooserActivity.this, boardName, new AddBoardResponseListener(), new GlobalGenericErrorListener(BoardChooserActivity.this));
                        // The dialog closes as soon as the request is sent, without waiting;
                        // AddBoardResponseListener handles the outcome.
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setSoftInputMode(4);
                dialog.show();
            }
        };
    }

    public class AddBoardResponseListener implements Response.Listener<Board> {
        @Override
        public void onResponse(Board createdBoard) {
            if (mHasBeenDestroyed || isFinishing() || createdBoard == null) {
                return;
            }
            if (mAdapter != null) {
                // Inserts at index 1 when the list has more than one item, otherwise appends.
                // Example: [A, B, C] becomes [A, New, B, C]; [A] becomes [A, New]; an empty list
                // becomes [New].
                if (mAdapter.getItemListCount() > 1) {
                    mAdapter.addItem(createdBoard, 1);
                } else {
                    mAdapter.addItem(createdBoard);
                }
            }
            // The new board replaces any existing selection, the same way a tap does in
            // onItemClick.
            mImage.getBoardIDs().clear();
            mImage.getPinsData().clear();
            mImage.addBoardID(createdBoard.getUID());
            mAdapter.notifyDataSetChanged();
            // The success message is formatted with the created board's name.
            Toast.makeText(BoardChooserActivity.this, String.format(BoardChooserActivity.this.getResources().getString(R.string.MSG_BOARDS_SUCCESSFULLY_ADDED), createdBoard.getName()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHomeSelected() {

    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
}

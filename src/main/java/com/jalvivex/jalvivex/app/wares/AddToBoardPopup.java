package com.jalvivex.jalvivex.app.wares;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.JalvivexApplication;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.marketing.IntercomEvents;
import com.jalvivex.jalvivex.app.marketing.TrackingUtil;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.app.utils.WareUtil;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.app.wares.adapters.AddToBoardPopupAdapter;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.BoardPinSummary;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.PinData;
import com.jalvivex.jalvivex.ui.widget.recyclerview.SmoothScrollLinearLayoutManager;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup that lets the user pin the Image to their boards or unpin it from them. It shows a list of
 * boards and notes each toggle, but sends nothing to the server until the popup is dismissed. On
 * dismiss it compares the final selection with the boards the Image started on.
 */
public class AddToBoardPopup implements PopupWindow.OnDismissListener,DefaultAdapter.OnItemClickListener<Board>{
    //region Fields
    private static final String TAG = "Add To Board Popup";

    /**
     * Shared by the first board load and by MyBoardsScrollListener, so every page is requested
     * with collaborators populated.
     */
    private Map<String, String> mRequestParamsMap = new HashMap<>();
    private View mHeartButton, mLoadingView;
    private RecyclerView mRecyclerView;
    private AddToBoardPopupAdapter mAdapter;

    /**
     * Determines if the Image has been modified.
     * Will be set to <code>true</code> when a board is toggled.
     * Used to determine if we want to add the Image to the Default board.
     */
    private boolean mMadeChanges = false;

    /**
     * These fields are used to determine if changes have been made (i.e. photos added or removed to boards);
     */
    private ArrayMap<Integer, Integer> mInitialBoards, mCurrentBoards;
    /**
     * Keyed by board ID. Removing a pin needs that board's original pin UID, so the PinData is
     * kept here from construction.
     */
    private ArrayMap<Integer, PinData> mInitialPinData;
    /**
     * Number of add or remove requests still in flight. It goes up before each request and down on
     * each response, error or request that was never sent. checkAndUpdatePhoto only acts once it
     * is back at zero or below.
     */
    private int mProcessedCount = 0;
    private boolean mAddedPhotos = false;
    private boolean mRemovedPhotos = false;

    /**
     * The necessary info after user makes changes
     */
    private int mPhotoPos = 0;
    private Image mImage;

    private UpdateHeartCallback mUpdateHeartCallback;
    private String mWareID = "";
    private Tracker mTracker;

    /**
     * The popup outlives no screen of its own, so the context is held weakly. Every use checks
     * get() for null first.
     */
    private WeakReference<Context> mContext;

    /**
     * Fields used for displaying popup
     */
    private int mOrientation;
    private int mPopupWidth;
    private int mPopupHeight;
    private int mPosX;
    private int mPosY;
    private static final int SHOW_TOP_LEFT = 1;
    private static final int SHOW_BOTTOM_LEFT = 2;
    private static final int SHOW_TOP_RIGHT = 3;
    private static final int SHOW_BOTTOM_RIGHT = 4;

    //endregion

    /**
     *
     * @param heartButton is view to "anchor" the Popup.
     * @param photoPos is the position of the used in the photo list
     * @param photo is the Model of the image
     * @param wareID is the current wareUID
     * @param source to display to Google Analytics
     * @param leftAligned shows Popup to the top left or right
     * @param updateHeartCallback to update the hearts in the list
     */
    public AddToBoardPopup(View heartButton, final int photoPos,
                           Image photo, String wareID,
                           String source, boolean leftAligned,
                           UpdateHeartCallback updateHeartCallback){
        mRequestParamsMap.put("populate[collaborators]", "true");

        // If any of these three is null, the fields stay unset. Then mContext stays null, and
        // displayPopup would fail on mContext.get().
        if(heartButton != null &&  photo != null && updateHeartCallback != null){
            mHeartButton = heartButton;

            // A DefaultAppCompatActivity is kept as is, because displayPopup needs it for guest
            // mode. Any other wrapper is unwrapped one level to its base context.
            if (heartButton.getContext() instanceof DefaultAppCompatActivity) {
                this.mContext = new WeakReference<>(heartButton.getContext());
            } else if (heartButton.getContext() instanceof ContextWrapper) {
                this.mContext = new WeakReference<>(((ContextWrapper) heartButton.getContext()).getBaseContext());
            } else {
                this.mContext = new WeakReference<>(heartButton.getContext());
            }

            mPhotoPos = photoPos;
            mImage = photo;
            mWareID = wareID;

            //Used for tracking changes.
            mInitialBoards = new ArrayMap<>();
            mCurrentBoards = new ArrayMap<>();
            mInitialPinData = new ArrayMap<>();
            // Both maps start as copies of the Image's current boards, keyed and valued by board
            // ID. Any later difference between them is what onDismiss sends to the server.
            for(PinData pd : photo.getPinsData()){
                int boardID = pd.getBoardId();
                mInitialBoards.put(boardID, boardID);
                mCurrentBoards.put(boardID, boardID);
                mInitialPinData.put(boardID, pd);
            }

            // Assumes the application context is a JalvivexApplication, or the cast fails.
            mTracker = ((JalvivexApplication)mContext.get().getApplicationContext()).getTracker(JalvivexApplication.TrackerName.GLOBAL_TRACKER);
            if(source == null)
                source = "";
            TrackingUtil.trackScreenView(mContext.get(), TAG, source , String.valueOf(wareID), "Photo", String.valueOf(mImage.getUID()));

            mUpdateHeartCallback = updateHeartCallback;

            calculatePopupPosition(heartButton, leftAligned);
        }
    }

    public void displayPopup(){
        // Only shows anything when the context is a DefaultAppCompatActivity. Guests get an
        // account prompt instead of the popup.
        if(mContext.get() != null && mContext.get() instanceof DefaultAppCompatActivity){
            ((DefaultAppCompatActivity)mContext.get()).getGuestMode().apply(new GuestMode.GuestOrUserAction() {
                @Override
                public void asGuest() {
                    DialogUtil.showGuestModeNeedAccountDialog(mContext.get());
                }

                @Override
                public void asUser() {
                    PopupWindow pw = new PopupWindow(mContext.get());
                    pw.setTouchable(true);

                    pw.setOutsideTouchable(true);
                    pw.setFocusable(true);
                    pw.setElevation(1f);
                    pw.setOnDismissListener(AddToBoardPopup.this);
                    pw.setHeight(mPopupHeight);
                    pw.setWidth(mPopupWidth);

                    //region Set background and animation based on orientation.
                    int backgroundDrawable = 0;
                    // mOrientation is set by calculatePopupPosition, which runs in the
                    // constructor. The bubble drawable's pointer and the scale animation's origin
                    // match the side the popup opens toward.
                    switch (mOrientation) {
                        case SHOW_BOTTOM_LEFT:
                            pw.setAnimationStyle(R.style.AnimationScaleLeftTopToBottom);
                            backgroundDrawable = R.drawable.dialog_speechbubbleleft_down;
                            break;
                        case SHOW_BOTTOM_RIGHT:
                            pw.setAnimationStyle(R.style.AnimationScaleRightTopToBottom);
                            backgroundDrawable = R.drawable.dialog_speechbubble_down;
                            break;
                        case SHOW_TOP_LEFT:
                            pw.setAnimationStyle(R.style.AnimationScaleLeftBottomToTop);
                            backgroundDrawable = R.drawable.dialog_speechbubbleleft_up;
                            break;
                        case SHOW_TOP_RIGHT:
                            pw.setAnimationStyle(R.style.AnimationScaleRightBottomToTop);
                            backgroundDrawable = R.drawable.dialog_speechbubble_up;
                            break;
                    }
                    pw.setBackgroundDrawable(mContext.get().getDrawable(backgroundDrawable));
                    //endregion

                    View contentView = getContentView();
                    if(contentView != null){
                        pw.setContentView(contentView);
                        // mPosX and mPosY are absolute screen coordinates from
                        // getLocationOnScreen. That is why NO_GRAVITY is used, with the heart
                        // button serving only as the window token.
                        pw.showAtLocation(mHeartButton, Gravity.NO_GRAVITY, mPosX, mPosY);

                        UserUtil.showHintOnceSnackbar(mContext.get(), R.string.MSG_BOARDS_ADD_TO_JALVIVEX_HINT);
                    }
                }
            });
        }
    }

    /**
     * Calculate the <i>mPosX, mPosY</i>, which is the absolute position to show the Popup.
     * Used only once. This method must be called first before displayPopup
     */
    private void calculatePopupPosition(View anchor, boolean leftAligned){
        if(mContext.get() != null) {
            // The popup is a third of the screen high and two thirds as wide. For example,
            // 1080x1920 gives 720x640.
            mPopupHeight = Config.sDeviceHeight / 3;
            mPopupWidth = (int) (Config.sDeviceWidth / 1.5);

            int location[] = new int[2];
            anchor.getLocationOnScreen(location);

            int horizontal_padding = mContext.get().getResources().getDimensionPixelSize(R.dimen.addtoboardpopup_horizontal_padding);
            // The anchor's visible content height: its view bounds minus its vertical margins and
            // padding.
            int anchorHeight = anchor.getBottom() - anchor.getTop() - ((ViewGroup.MarginLayoutParams) anchor.getLayoutParams()).topMargin
                    - ((ViewGroup.MarginLayoutParams) anchor.getLayoutParams()).bottomMargin - anchor.getPaddingTop() - anchor.getPaddingBottom();
            if (leftAligned) {
                mPosX = location[0] + anchor.getPaddingLeft();
            } else {
                // Right aligned: the popup's right edge sits at the anchor's pivot plus padding,
                // so the width is subtracted. For example, location 900, pivot 40, padding 16 and
                // width 720 give x = 236.
                mPosX = (int) (location[0] + anchor.getPivotX() + horizontal_padding) - mPopupWidth;       //Right aligned: anchor's pivot plus padding.
            }
            location[1] += ((ViewGroup.MarginLayoutParams) anchor.getLayoutParams()).topMargin + anchor.getPaddingTop();
            mPosY = location[1] + anchorHeight;
            // If the popup would run past the bottom of the screen, it opens above the anchor
            // instead. For example, with a height of 640, an anchor ending at y 1400 on a 1920
            // screen flips to the top.
            if (mPosY + mPopupHeight >= Config.sDeviceHeight) {
                int vertical_padding = (int) mContext.get().getResources().getDimension(R.dimen.addtoboardpopup_showfromtop_vertical_padding);
                mPosY = location[1] - mPopupHeight - vertical_padding;
                mOrientation = leftAligned ? SHOW_TOP_LEFT : SHOW_TOP_RIGHT;
            } else {
                mOrientation = leftAligned ? SHOW_BOTTOM_LEFT: SHOW_BOTTOM_RIGHT;
            }
        }
    }

    /**
     * Inflates the content view and starts loading the user's boards.
     */
    private View getContentView(){
        if(mContext.get() != null) {
            View view = LayoutInflater.from(mContext.get()).inflate(R.layout.wares__add_to_board_popup, null);

            View newTextView = view.findViewById(R.id.newJalvivexName);
            newTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddBoardDialog();
                }
            });

            mLoadingView = view.findViewById(R.id.pageLoading);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
            SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(mContext.get());

            mRecyclerView.setLayoutManager(layoutManager);
            mAdapter = new AddToBoardPopupAdapter(mContext.get(), mImage);
            // The empty message stays hidden until the GET has returned results.
            mAdapter.hideEmptyView(); // always hide the empty message. Show only if there are results from GET
            mRecyclerView.setAdapter(mAdapter);

            //Load owner's boards
            CannonManagerList.getInstance().loadBoards(mContext.get(), mAdapter
                    , mRequestParamsMap, new FirstLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback() {
                @Override
                public void onError() {
                    if(mLoadingView != null)
                        mLoadingView.setVisibility(View.GONE);
                }
            });

            return view;
        }
        return null;
    }

    /**
     * Using the mAdapter to determine which position the Board is with respect to the Adapter.
     *
     * Clicking a Board will make the checkbox which is on the far Right to be checked.
     * Selecting the Board is just adding it into the "to be added Boards"
     */
    @Override
    public void onItemClick(int position, Board item) {
        if(item != null) {
            final int boardID = item.getUID();

            // A board that is not saved, or that has no PinData, can be toggled freely. Only
            // existing pins go through the ownership checks below.
            boolean savedBoard = mImage.getBoardIDs().contains(boardID);

            //Find the pin data of this board.
            PinData boardPinData = null;
            for (PinData pinData : mImage.getPinsData()) {
                if (pinData.getBoardId() == boardID) {
                    boardPinData = pinData;
                    break;
                }
            }
            if (!savedBoard || boardPinData == null) {
                //If we are adding to board, have no pin data and
                //We simply want to add this pin as owner
                Boolean result = mAdapter.removeOrAddToBoard(boardID);
                if (result != null) {
                    mMadeChanges = true;
                    if (result) {
                        mCurrentBoards.put(boardID, boardID); //Save only the current boards. Make a copy of the current page boards
                    } else {
                        mCurrentBoards.remove(boardID);
                    }
                }
                return;
            }

            //Savedboard, showing dialog now for further actions
            if (boardPinData.isBoardOwner() || boardPinData.isPinOwner()) {
                // A board owner removing a collaborator's pin is asked to confirm first. The
                // toggle happens only on Yes.
                if (boardPinData.isBoardOwner() && !boardPinData.isPinOwner()) {
                    //Boardowner, not pinowner
                    DialogUtil.showTextViewYesNoDialog(mContext.get(), "", mContext.get().getString(R.string.MSG_BOARDS_PROMPT_DELETE_COLLABORATOR_PIN),
                            mContext.get().getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES), mContext.get().getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Boolean result = mAdapter.removeOrAddToBoard(boardID);
                                    if (result != null) {
                                        mMadeChanges = true;
                                        if (result) {
                                            mCurrentBoards.put(boardID, boardID); //Save only the current boards. Make a copy of the current page boards
                                        } else {
                                            mCurrentBoards.remove(boardID);
                                        }
                                    }
                                }
                            }, DialogUtil.sNegativeOnClickListener, true);
                    return;
                }

                //We are simply the owner of pin or both pin & board
                Boolean result = mAdapter.removeOrAddToBoard(boardID);
                if (result != null) {
                    mMadeChanges = true;
                    if (result) {
                        mCurrentBoards.put(boardID, boardID); //Save only the current boards. Make a copy of the current page boards
                    } else {
                        mCurrentBoards.remove(boardID);
                    }
                }
            } else {
                //Shared board, show not allowed
                Toast.makeText(mContext.get(), mContext.get().getString(R.string.MSG_BOARDS_PROMPT_SHARED_BOARD_NO_DELETE), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The callback after done with loading user's boards
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback{

        @Override
        public void onSuccess(Object result) {
            if(mLoadingView != null)
                mLoadingView.setVisibility(View.GONE);

            if(mRecyclerView != null && mAdapter != null) {
                // Clicks and paging are wired only once the first page has boards in it.
                if(mAdapter.getItemListCount() > 0){
                    mAdapter.setOnItemClickListener(AddToBoardPopup.this);
                    LoadMoreOnScrollListener loadMoreOnScrollListener = new MyBoardsScrollListener();
                    mRecyclerView.removeOnScrollListener(loadMoreOnScrollListener);
                    mRecyclerView.addOnScrollListener(loadMoreOnScrollListener);
                }
            }
        }
    }

    /**
     * Handles the response of creating a new board.
     */
    private class AddBoardResponseListener implements Response.Listener<Board>{

        @Override
        public void onResponse(Board response) {
            // This can arrive after destroy() has nulled mContext. In that case the response is
            // ignored.
            if(mContext != null) {
                if (response != null) {
                    //show a toast, insert into the recyclerview of adapter
                    if(mContext.get() != null) {
                        String content = String.format(mContext.get().getString(R.string.MSG_BOARDS_SUCCESSFULLY_ADDED), response.getName());
                        Toast.makeText(mContext.get(), content, Toast.LENGTH_SHORT).show();
                    }

                    // The new board goes at index 1 so that item 0, which addToDefaultBoard treats
                    // as the default board, stays first.
                    if(mAdapter.getItemListCount() > 1)
                        mAdapter.addItem(response, 1);
                    else
                        mAdapter.addItem(response);
                    // Keeps the adapter's server-side count in step with the locally inserted
                    // item, so paging offsets still line up.
                    mAdapter.setAPIItemCount(mAdapter.getAPIItemCount() + 1);

                    //Make new Board always checked
                    int newBoardID = response.getUID();
                    // A new board is selected straight away, so dismissing the popup pins the
                    // Image to it.
                    Boolean successAdded = mAdapter.removeOrAddToBoard(newBoardID);
                    if(successAdded != null){
                        mMadeChanges = true;
                        if(successAdded)
                            mCurrentBoards.put(newBoardID, newBoardID);
                    }

                    //Smooth scroll to the top recycleviewpostiion
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * The actual request listener for checking and performing the actual Adding Board To Photo request
     */
    private class AddPhotoToBoardResponseListener implements Response.Listener<BoardPinSummary>{
        @Override
        public void onResponse(BoardPinSummary response) {
            if(response != null){
                int pinUID = response.getUID();
                int boardID = response.getBoardId();
                // Stores the new pin UID on the matching PinData, so a later removal of this pin
                // can send the right ID.
                for(PinData pd : mImage.getPinsData()){
                    if(pd.getBoardId() == boardID){
                        pd.setUID(pinUID);
                    }
                }
            }
            // mTracker is only null after destroy(). This skips the counting once the popup has
            // already finished.
            if(mTracker != null) {
                mAddedPhotos = true;
                mProcessedCount--;
                if(response != null) {
                    IntercomEvents.boardPinnedPhoto(response.getImageId(), response.getResourceId(), response.getResourceType());
                    FirebaseEvents.addToBoard(String.valueOf(response.getImageId()), String.valueOf(JalvivexPreferences.getUserID()));
                }
                checkAndUpdatePhoto();
            }
        }
    }

    /**
     * The actual response handler for checking if Image is removed from board successfully.
     */
    private class RemoveImageFromBoardResponseListener implements Response.Listener<APIStringResponse>{
        @Override
        public void onResponse(APIStringResponse response) {
            if(mContext != null) {
                mRemovedPhotos = true;
                mProcessedCount--;
                checkAndUpdatePhoto();
            }
        }
    }

    /**
     * Calls the callback to update the heart of the photo in the list
     */
    private void checkAndUpdatePhoto(){
        // Runs only when every issued request has come back. Before that, an early call from
        // onDismiss does nothing, and the last response triggers the real update.
        if(mImage != null && mCurrentBoards != null && mUpdateHeartCallback != null && mProcessedCount <= 0) {
            //Update and refresh the current boards heart
            List<Integer> updatedBoards = mImage.getBoardIDs();
            // The Image's own board ID list is rewritten in place to the final selection before
            // the callback receives it.
            updatedBoards.clear();
            updatedBoards.addAll(mCurrentBoards.values());
            if (mAddedPhotos || mRemovedPhotos) {
                mUpdateHeartCallback.updateHeart(mWareID, mPhotoPos, updatedBoards);
            }

            if(mContext != null && mContext.get() != null) {
                if (mAddedPhotos) {
                    Toast.makeText(mContext.get(), R.string.MSG_BOARDS_PHOTO_ADD_SUCCESSFUL, Toast.LENGTH_SHORT).show();
                }

                if (mRemovedPhotos) {
                    Toast.makeText(mContext.get(), R.string.MSG_BOARDS_PHOTO_REMOVE_SUCCESSFUL, Toast.LENGTH_SHORT).show();
                }
            }

            // Releases everything after the single final update. Later responses then find the
            // fields null and stop at their null checks.
            destroy();
        }
    }
    /**
     * The Listener for removing all Image from selected boards and adding the Image to the boards
     */
    @Override
    public synchronized void onDismiss() {
        // Order matters. The default board must be added to mCurrentBoards before the diff, so it
        // gets posted as a new board.
        if(mContext.get() != null) {
            final int uid = mImage.getUID();

            // Closing the popup without toggling anything pins the Image to the default board.
            if (!mMadeChanges) {
                addToDefaultBoard();
            }

            if(!mCurrentBoards.keySet().isEmpty()) {
                for (final Integer boardID : new ArrayList<>(mCurrentBoards.keySet())) {
                    // remove() both tests and consumes. Boards found here are unchanged and drop
                    // out of mInitialBoards. Whatever is left after this loop is a board that was
                    // deselected.
                    if (mInitialBoards.remove(boardID) == null) {
                        //Not in mInitialBoards, must be a newly selected boards. Add the image to the board
                        mProcessedCount++;
                        String[] resourceArray = WareUtil.getResourceArray(mWareID);
                        int resourceUID = resourceArray.length == 2 ? Integer.parseInt(resourceArray[1]) : 0;
                        String resourceName = resourceArray.length == 2 ? resourceArray[0] : null;
                        boolean result = resourceArray.length == 2
                                ? CannonManagerPost.getInstance().addImageToBoard(mContext.get(), boardID, uid, resourceUID, resourceName, new AddPhotoToBoardResponseListener(), new GlobalGenericErrorListener(mContext.get()) {
                            @Override
                            public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                                // On a failed add, the board is dropped from the final selection
                                // so the heart reflects the server.
                                mProcessedCount--;
                                mCurrentBoards.remove(boardID);
                                boolean handled = super.handleAllErrors(errorResponse, context);
                                checkAndUpdatePhoto();
                                return handled;
                            }
                        }) : false;
                        if (result) {
                            //We have issued a network call
                        } else {
                            //If there's no network call, restore the original.
                            mProcessedCount--;
                            mCurrentBoards.remove(boardID);
                        }
                    }
                }
            }

            // Every board still in mInitialBoards was deselected, so its pin is deleted.
            if(!mInitialBoards.keySet().isEmpty()) {
                //Now loop through all the remained boards in mInitialBoards and remove these boards.
                for (final Integer boardID : mInitialBoards.keySet()) {
                    //These boards are remained boards in the mInitialBoards
                    mProcessedCount++;
                    PinData boardPinData = mInitialPinData.get(boardID);
                    boolean result = false;
                    // Without original pin data there is no pin UID to delete, so the request is
                    // skipped and the board is restored.
                    if(boardPinData != null) {
                        result = CannonManagerDelete.getInstance().deleteBoardPin(mContext.get(), boardID, boardPinData.getUID()
                                , new RemoveImageFromBoardResponseListener(), new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError errorResponse) {
                                // On a failed delete, the board goes back into the final
                                // selection.
                                mProcessedCount--;
                                //Restore on failed network call
                                mCurrentBoards.put(boardID, mInitialBoards.get(boardID));
                                checkAndUpdatePhoto();
                            }
                        });
                    }
                    if (result) {
                        //We have issued a network call
                    } else {
                        //If there's no network call, restore the original.
                        mProcessedCount--;
                        mCurrentBoards.put(boardID, mInitialBoards.get(boardID));
                    }
                }
            }

            // Covers the case where no request was issued. With a count of zero, the update and
            // destroy happen at once.
            checkAndUpdatePhoto();
        }
    }

    /**
     * Marks the Image as pinned to the Default board (the first item of the adapter)
     * if it has not been pinned to it before.
     */
    private void addToDefaultBoard(){
        if(mImage != null){
            // Item 0 is used only when the adapter marks it as the default board. addBoardID
            // returning false means the Image was already on it.
            Board board = mAdapter.getItem(0);
            if(board != null && board.isDefaultBoard()){
                int defBoardID = board.getUID();
                if (mImage.addBoardID(defBoardID)) {
                    //Successfully added to Default Board. Mark to Current Image pin status where Default board is selected.
                    if (mCurrentBoards == null)
                        mCurrentBoards = new ArrayMap<>();

                    mCurrentBoards.put(defBoardID, defBoardID);
                }
            }
        }
    }

    private void showAddBoardDialog(){
        if(mContext != null && mContext.get() != null){
            final Dialog dialog = DialogUtil.createVerticalDialogWithInput(mContext.get(), true, mContext.get().getString(R.string.MSG_BOARDS_CREATE_NEW_BOARD), "",
                    mContext.get().getString(R.string.MSG_BOARDS_PROMPT_BOARD_NAME_HINT), "", mContext.get().getString(R.string.MSG_GENERAL_CREATE), "");

            dialog.findViewById(R.id.topButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText editText = (EditText)dialog.findViewById(R.id.customDialogEditInput);
                    // The board name is sent as typed. The dialog closes immediately, and the
                    // result arrives in AddBoardResponseListener.
                    CannonManagerPost.getInstance().createBoard(mContext.get(), editText.getText().toString(), new AddBoardResponseListener(), new GlobalGenericErrorListener(mContext.get()));

                    //Hide keyboard
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) mContext.get().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    inputMethodManager.hideSoftInputFromWindow(
                            editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.bottomButton).setVisibility(View.GONE);


            // Dialogs must be shown on the UI thread. When the context is an Activity, the call is
            // posted there.
            if(mContext.get() instanceof Activity){
                ((Activity)mContext.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }else
                dialog.show();
        }
    }

    /**
     * Releases the references held by the popup once all requests have been processed.
     */
    private void  destroy(){
        // After this runs the popup cannot be shown or used again. Every callback that may still
        // arrive must tolerate these nulls.
        mTracker = null;
        mHeartButton = null;
        mLoadingView = null;
        mImage = null;
        mUpdateHeartCallback = null;

        if(mContext != null){
            mContext.clear();
            mContext = null;
        }

        if(mInitialBoards != null){
            mInitialBoards.clear();
            mInitialBoards = null;
        }

        if(mCurrentBoards != null){
            mCurrentBoards.clear();
            mCurrentBoards = null;
        }


        if(mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        if(mRecyclerView != null){
            mRecyclerView.setAdapter(null);
            mRecyclerView.removeAllViews();
            mRecyclerView = null;
        }
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                System.gc();
                return null;
            }

        }.execute();
    }

    public class MyBoardsScrollListener extends LoadMoreOnScrollListener {

        public MyBoardsScrollListener(){
            // Passes 4 to LoadMoreOnScrollListener, whose meaning is defined there.
            super(4);
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            // No path parameters are used for loading more boards.
            return null;
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return mRequestParamsMap;
        }
    }

    /**
     * Callback intended for updating the Heart status in the list after the Popup has
     * performed all removing and adding photo to board network calls
     */
    public interface UpdateHeartCallback{
        /**
         * boardIDS is the Image's own board ID list after it has been rewritten, not a separate
         * copy.
         */
        void updateHeart(String wareUID,int photoIndex, List<Integer> boardIDS);
    }
}

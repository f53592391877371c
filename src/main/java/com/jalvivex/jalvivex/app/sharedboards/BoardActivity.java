/*
 * Shows one shared board's pins in a pull-to-refresh list that switches between a three-column
 * grid and a single-column list, and lets the user rename or delete the board, open its
 * collaborators and add pins from the camera or gallery. onCreate resolves the board from saved
 * state, the launch intent or deep-link segments, then calls setupList and refreshPins.
 * refreshPins asks the list manager for the first page using a path-parameter map whose "boardID"
 * entry setBoard keeps current; FirstLoadCallback then attaches a scroll listener that reads the
 * same map for later pages. Results from the gallery, camera, upload and pin detail screens return
 * through onActivityResult, which either chains into the add-pin screen or reloads or trims the
 * list.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.SharedboardsBoardActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.list.BoardPinRelatedList;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.TwoToggleButton;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;
import com.jalvivex.jalvivex.utils.ListUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's item-click handler, the refresh layout's scroll-up check, the grid/list
 * toggle's listener and BoardAdapter's layout switcher, so all four callbacks route back into this
 * one activity's state.
 */
public class BoardActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<BoardPin>,
        MultiSwipeRefreshLayout.CanChildScrollUpCallback,
        TwoToggleButton.TwoToggleButtonListener, BoardAdapter.LayoutManagerHandler
{
    /**
     * Returned by getClassName as this screen's class identifier.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.sharedboards.BoardActivity";
    @SuppressWarnings("unused")
    private static final String TAG = "Board";

    /**
     * Bundle key under which onSaveInstanceState stores mBoard and onCreate reads it back.
     */
    private static final String STATE_BOARD = "state_board";

    /**
     * Set by setContentView at the start of onCreate; every view access goes through it, so no
     * view code may run before that point.
     */
    private SharedboardsBoardActivityBinding binding;
    /**
     * Created on the first refreshPins and reused by later refreshes; it stays null until then,
     * which is why the span lookup, the scroll-up check and the related-pins callback test it for
     * null.
     */
    private PinAdapter mAdapter;
    /**
     * Stays null until a Board arrives from saved state, the launch intent, the board request or a
     * rename response; a deep-link start keeps it null until refreshBoard answers.
     */
    private Board mBoard = null;
    /**
     * Comes from mBoard when one is known, otherwise from the deep-link segments, and can hold -1
     * when both segments tried give -1.
     */
    private int mBoardID;

    /**
     * The same map object goes to loadBoardPins and is returned by
     * LoadMoreBoardsOnScroll.getPathParamsMap, so rewriting its "boardID" entry changes the path
     * of later page requests without rebuilding any listener.
     */
    private Map<String, String> mResourcePathParamsMap;

    /**
     * Scroll listener attached by the last successful first load
     */
    private LoadMoreOnScrollListener mLoadMoreOnScroll;

    /**
     * File name of the photo last taken with the camera
     */
    private String mCameraImageName;

    /**
     * onCreate reads the board back from "intent_board" when there is no saved state.
     */
    public static Intent intentTo(final Context context, Board item)
    {
        final Intent intent = new Intent(context, BoardActivity.class);
        intent.putExtra("intent_board", item);

        return intent;
    }

    /**
     * These static accessors and wrappers give the inner listener classes and anonymous callbacks
     * an explicit way to reach this activity's private fields and methods.
     */
    public static SharedboardsBoardActivityBinding getBinding(BoardActivity activity)
    {
        return activity.binding;
    }

    public static PinAdapter getAdapter(BoardActivity activity)
    {
        return activity.mAdapter;
    }

    public static Board getBoard(BoardActivity activity)
    {
        return activity.mBoard;
    }

    public static int getBoardID(BoardActivity activity)
    {
        return activity.mBoardID;
    }

    public static Map<String, String> getResourcePathParamsMap(BoardActivity activity)
    {
        return activity.mResourcePathParamsMap;
    }

    public static void setCameraImageName(BoardActivity activity, String cameraImageName)
    {
        activity.mCameraImageName = cameraImageName;
    }

    /**
     * Same as refreshPins: resets or creates the adapter and restarts the first page load.
     */
    public static void reloadPins(BoardActivity activity)
    {
        activity.refreshPins();
    }

    /**
     * Goes through setBoard, so a null board leaves the current one in place.
     */
    public static void applyBoard(BoardActivity activity, Board board)
    {
        activity.setBoard(board);
    }

    public static void endLoading(BoardActivity activity)
    {
        activity.stopLoading();
    }

    /**
     * Called by the toggle through onLeftSelected and onRightSelected and by the adapter through
     * LayoutManagerHandler; each call builds a fresh layout manager and changes the adapter's row
     * layout, so mAdapter must already exist.
     */
    @Override
    public void changeLayoutManager(int pBoardLayout)
    {
        // A mode other than the grid or the list is ignored.
        switch (pBoardLayout)
        {
            case BoardAdapter.LAYOUT_LIST:
            {
                listLayout();
                break;
            }
            case BoardAdapter.LAYOUT_GRID:
            {
                gridLayout();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public String getClassName()
    {
        return CLASS;
    }

    @Override
    public Activity getCurrentActivity()
    {
        return BoardActivity.this;
    }

    @Override
    public int getCurrentLayout()
    {
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager; checking the
        // linear type first would report every grid as the list.
        RecyclerView.LayoutManager manager = binding.list.getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            return BoardAdapter.LAYOUT_GRID;
        }
        else if (manager instanceof LinearLayoutManager)
        {
            return BoardAdapter.LAYOUT_LIST;
        }

        // A missing layout manager is reported as the grid.
        return BoardAdapter.LAYOUT_GRID;
    }

    @Override
    public String getScreenName()
    {
        return "Board";
    }

    /**
     * Each request code starts a different flow: gallery and camera results open AddPinActivity
     * with the upload code, so the upload result arrives here later as its own case, and pin
     * detail results can remove a pin in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Pins reload only when the upload screen reports at least one modified board ID; a
            // missing or empty list leaves the current pins untouched.
            case JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO:
            {
                if (resultCode == RESULT_OK)
                {
                    List<Integer> boardsModified = data.getIntegerArrayListExtra("result_board_ids");
                    if (boardsModified != null && !boardsModified.isEmpty())
                    {
                        refreshPins();
                    }
                }
                break;
            }
            // The picked content URI is turned into a file path and a MIME type and passed to
            // AddPinActivity for this board; a null path shows a generic error toast and nothing
            // is opened.
            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY:
            {
                if (resultCode == RESULT_OK)
                {
                    Uri imageUri = data.getData();
                    String fileType = getContentResolver().getType(imageUri);
                    String fileName = ImageUtil.getPathForGalleryActivity(imageUri, this);
                    if (fileName == null)
                    {
                        Toast.makeText(BoardActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivityForResult(AddPinActivity.intentTo(BoardActivity.this, fileName, fileType, mBoardID),
                            JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                    break;
                }
                else if (resultCode == RESULT_CANCELED)
                    break;
                else
                {
                    // A result code that is neither OK nor cancelled shows the generic error and
                    // stops.
                    Toast.makeText(BoardActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The camera file name is held only in memory, since onSaveInstanceState stores just
            // the board, so a null name makes this case return without any action.
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY:
            {
                if (mCameraImageName == null)
                    return;

                // Rebuilds the photo's file from the shared image directory and the name recorded
                // when the camera was started.
                File pic = new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);
                switch (resultCode)
                {
                    case RESULT_OK:
                    {
                        // The captured photo is handed on by absolute path with a fixed JPEG type.
                        startActivityForResult(AddPinActivity.intentTo(BoardActivity.this,
                                pic.getAbsolutePath(), "image/jpeg", mBoardID), JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                        break;
                    }
                    // Cancel and every other code both delete the captured file; only a code other
                    // than cancel also shows the error toast.
                    case RESULT_CANCELED:
                    default:
                    {
                        if (resultCode != RESULT_CANCELED)
                        {
                            Toast.makeText(BoardActivity.this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        }

                        pic.delete();
                        break;
                    }
                }
                break;
            }
            //When pin detail page sends result of changes in pin
            case JalvivexPreferences.INTENT_REQUEST_CODE_PIN_CHANGES:
            {
                // Result code 1 with data is the only combination acted on; other results leave
                // the list as it is.
                if (resultCode == 1 && data != null)
                {
                    //Delete from list if deleted
                    BoardPin boardPin = data.getParcelableExtra("pin_detail.arg_pin");
                    // The position is looked up with a BoardPin built from just the returned
                    // identifier; -1 means the pin is not in this board's loaded list.
                    int index = mAdapter.getPosition(new BoardPin(boardPin.getIdentifier()));
                    if (index > -1)
                    {
                        // The pin is in this current board, remove it directly.
                        int listSize = mAdapter.removeItem(index);
                        if (listSize > -1)
                        {
                            // Successfully removed
                            int oldItemCount = mAdapter.getAPIItemCount();
                            // Worked example: with an API count of 10, removal sets the count to 9
                            // and the toolbar shows the plural text for 9 items, after the adapter
                            // is given the chance to load more into the shortened list.
                            mAdapter.setAPIItemCount(oldItemCount - 1);
                            mAdapter.loadMoreIfLowOnItems(binding.list, 6);
                            // Update the text.
                            int itemCount = oldItemCount - 1;

                            binding.includedGridListToolbar.info
                                    .setText(getResources().getQuantityString(R.plurals.MSG_GENERAL_N_ITEMS, itemCount, itemCount));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * When this screen is the only one in its task, as after a deep-link launch, back opens
     * MainActivity instead of returning a result to a caller.
     */
    @Override
    public void onBackPressed()
    {
        if (isTaskRoot())
        {
            Intent mainIntent = new Intent(BoardActivity.this, MainActivity.class);
            startActivity(mainIntent);
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra("intent_board", mBoard);
            // Returns the latest board, including any rename, to the caller; delete returns
            // INTENT_RESULT_CODE_BOARD_DELETED instead.
            setResult(JalvivexPreferences.INTENT_RESULT_CODE_BOARD_CHANGED, intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Open the detail page of the tapped pin
     */
    @Override
    public void onItemClick(int position, BoardPin item)
    {
        // The pin-changes request code routes the detail screen's result to the removal branch of
        // onActivityResult.
        startActivityForResult(PinDetailActivity.intentTo(this, item), JalvivexPreferences.INTENT_REQUEST_CODE_PIN_CHANGES);
    }

    /**
     * The order matters: the binding must exist before setupToolbar and setBoard touch views, and
     * the path map must exist before setBoard writes its "boardID" entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__board_activity);

        //Init resource paths with boardID value of -1
        mResourcePathParamsMap = new HashMap<>();
        // setBoard or the deep-link parsing below overwrites this entry before pins load.
        mResourcePathParamsMap.put("boardID", String.valueOf(-1));

        setupToolbar();

        // Saved state is preferred over the intent, so a recreated screen keeps a board renamed
        // since launch rather than the one it was started with.
        if (savedInstanceState != null)
        {
            setBoard((Board) savedInstanceState.getParcelable(STATE_BOARD));
        }
        else
        {
            Intent startIntent = getIntent();
            if (startIntent != null)
            {
                // Load from Android Intent
                setBoard((Board) startIntent.getParcelableExtra("intent_board"));
            }
        }

        if (mBoard == null)
        {
            // Load with ID since board details cannot be loaded
            try
            {
                // getDeepLinkSegments is called here even for a normal launch whose intent had no
                // usable board; a parse failure is handled by the catch below.
                List<String> segments = getDeepLinkSegments(getIntent());
                // Load from Deeplinks

                // First option takes the last segment as the ID (plain or pretty ID)
                mBoardID = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
                // The size check keeps at least one segment after the last is dropped; for
                // segments ending in "42" then another part, the second attempt reads "42" when
                // the first attempt gives -1.
                if (mBoardID == -1 && segments.size() >= 2)
                {
                    // Second option takes the second last segment, for links that carry an extra end part.
                    // Note that in this case, the board ID may or may not be a pretty ID.

                    segments.remove(segments.size() - 1);
                    mBoardID = getIdFromDeepLinkOrPretty(ListUtil.getLast(segments, ""));
                }
                // The ID is written into the map even when it is -1, so the pin requests use
                // whatever ID was found.
                mResourcePathParamsMap.put("boardID", String.valueOf(mBoardID));
            }
            catch (NumberFormatException e)
            {
                // Log and stop if the ID in the deep link cannot be parsed
                e.printStackTrace();
                CrashlyticsUtil.logException(e);
                // Returning here skips refreshBoard, setupList and refreshPins, so nothing loads
                // and mAdapter stays null.
                return;
            }
            // Board details load asynchronously while pins start loading right away by ID through
            // the path map, without waiting for the board.
            refreshBoard();
        }
        else
        {
            // With a known board, setBoard has already put its ID into the path map.
            mBoardID = mBoard.getUID();
        }

        // setupList runs before refreshPins so the list already has a layout manager when the
        // adapter is first attached.
        setupList();
        refreshPins();
    }

    @Override
    public void onHomeSelected()
    {
        onBackPressed();
    }

    @Override
    public void onLeftSelected()
    {
        // The toggle's left option is the grid and its right option is the list, matching how
        // setupList syncs it.
        changeLayoutManager(BoardAdapter.LAYOUT_GRID);
    }

    /**
     * The camera request opens the camera only when its first permission is CAMERA and granted;
     * the choose-photo request needs read then write storage granted, in the order
     * onAddNewPinClicked asks for them, before showing the same upload dialog.
     */
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS:
            {
                // If request is cancelled, the result arrays are empty.
                if (permissions.length > 0 &&
                        permissions[0].equals(Manifest.permission.CAMERA) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    mCameraImageName = ImageUtil.startCameraActivity(BoardActivity.this);
                }
                break;
            }
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO:
            {
                if (permissions.length > 0 &&
                        permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    DialogUtil.showListDialog(BoardActivity.this,
                            getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options),
                            new BoardActivity.CameraGalleryItemClickListener());
                }
                break;
            }
        }
    }

    @Override
    public void onRightSelected()
    {
        changeLayoutManager(BoardAdapter.LAYOUT_LIST);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Only the board is saved; the adapter's items and the camera file name are not, so a
        // recreated screen loads the pins again.
        outState.putParcelable(STATE_BOARD, mBoard);

        super.onSaveInstanceState(outState);
    }

    private void gridLayout()
    {
        // Three columns, with a span lookup so some view types fill a whole row.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(final int position)
            {
                // Before the adapter exists every position takes a single cell.
                if (getAdapter(BoardActivity.this) == null)
                {
                    return 1;
                }

                int type = getAdapter(BoardActivity.this).getItemViewType(position);
                switch (type)
                {
                    // View types 1, 2 and 3 span all three columns and every other type takes one,
                    // so ordinary pins sit three to a row.
                    case 1:
                    case 2:
                    case 3:
                    {
                        return 3;
                    }
                    default:
                    {
                        return 1;
                    }
                }
            }
        });

        binding.list.setLayoutManager(manager);
        // The adapter switches to the grid row layout so its items match the new manager.
        mAdapter.setRowLayout(R.layout.sharedboards__pinlist_grid_item, binding.list);
    }

    private void listLayout()
    {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.list.setLayoutManager(manager);
        mAdapter.setRowLayout(R.layout.sharedboards__pinlist_list_item, binding.list);
    }

    /**
     * When both storage permissions are already held the upload dialog opens at once; otherwise
     * the request's answer arrives in onRequestPermissionsResult, which opens the same dialog only
     * if both are granted.
     */
    private OnClickListener onAddNewPinClicked()
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED)
                {
                    // Already have the permission, just go through
                    DialogUtil.showListDialog(BoardActivity.this,
                            getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options),
                            new BoardActivity.CameraGalleryItemClickListener());
                }
                else
                {
                    // Request permission for reading external storage
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
                }
            }
        };
    }

    /**
     * The dialog is built fresh on every click from the current board, so it always shows the
     * latest name.
     */
    private OnClickListener onEditBoardButtonClicked()
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Get the current string
                final String name = getBoard(BoardActivity.this) != null?getBoard(BoardActivity.this).getName() : "";
                Dialog dialog = null;

                String deleteString = "";
                // The delete label is shown when the board is still unknown or can be deleted, and
                // left empty otherwise.
                if (getBoard(BoardActivity.this) == null || getBoard(BoardActivity.this).canDelete())
                {
                    deleteString = getString(R.string.MSG_BOARDS_DELETE_BOARD);
                }

                dialog = DialogUtil.createVerticalDialogWithInput(
                        BoardActivity.this,
                        true,
                        getString(R.string.MSG_BOARDS_EDIT_BOARD),
                        getString(R.string.MSG_BOARDS_NAME),
                        getString(R.string.MSG_BOARDS_GIVE_IT_A_NAME),
                        name, getString(R.string.MSG_BOARDS_SAVE_CHANGES), deleteString);

                final EditText input = (EditText) dialog.findViewById(R.id.customDialogEditInput);

                final Dialog finalDialog = dialog;
                dialog.findViewById(R.id.topButton).setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View button)
                    {
                        String newName;

                        // Null input text is treated as an empty name.
                        if (input.getText() == null)
                        {
                            newName = "";
                        }
                        else
                        {
                            newName = input.getText().toString();
                        }

                        // Only a changed name sends updateBoard; the dialog closes straight away
                        // and the renamed board is applied later by EditBoardNameResponseListener.
                        if (!newName.equals(name))
                        {
                            CannonManagerPost.getInstance()
                                    .updateBoard(BoardActivity.this, getBoardID(BoardActivity.this), newName, new EditBoardNameResponseListener(), new GenericErrorListener());
                        }
                        finalDialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.bottomButton).setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View button)
                    {
                        //Show confirmation dialog for delete action
                        DialogUtil.showColoredTextViewYesNoDialog(BoardActivity.this,
                                getString(R.string.MSG_BOARDS_DELETE_BOARD),
                                getString(R.string.MSG_BOARDS_DELETE_BOARD_PROMPT, name),
                                getString(R.string.MSG_GENERAL_DELETE),
                                getString(R.string.MSG_GENERAL_CANCEL),
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // A successful delete lands in
                                        // RemoveBoardResponseListener, which finishes this screen
                                        // with the deleted result.
                                        CannonManagerDelete.getInstance().deleteBoard(BoardActivity.this, getBoardID(BoardActivity.this), new RemoveBoardResponseListener(),
                                                new GenericErrorListener());
                                    }
                                }, DialogUtil.sNegativeOnClickListener, true);
                    }
                });

                dialog.show();
            }
        };
    }

    private OnClickListener onInviteCollaboratorsClicked()
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View button)
            {
                // The collaborators screen is opened by board ID alone, so it works before the
                // board details arrive.
                Intent collaborators = CollaboratorsActivity.intentTo(BoardActivity.this, getBoardID(BoardActivity.this));
                startActivity(collaborators);
            }
        };
    }

    /**
     * Used only for deep-link starts; the response goes through setBoard, which sets the title and
     * owner actions, while a failed request leaves mBoard null and the title unchanged.
     */
    private void refreshBoard()
    {

        CannonManagerGet.getInstance().loadBoard(this, mBoardID, new Response.Listener<Board>()
        {
            @Override
            public void onResponse(final Board response)
            {
                if (mHasBeenDestroyed || isFinishing())
                {
                    // Either is being destroyed or destroyed already
                    // It is unlikely for the request to be that fast, but may happen so check this.
                    return;
                }
                applyBoard(BoardActivity.this, response);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        });
    }

    /**
     * Refresh the current pins and re-show the loading screen
     */
    private void refreshPins()
    {
        if (mAdapter != null)
        {
            // Some items exist in the list, so reset the list to default
            mAdapter.reset();
        }
        else
        {
            mAdapter = new PinAdapter(this);
            mAdapter.setEmptyViewTextResId(R.string.MSG_BOARDS_PHOTO_NONE);
            mAdapter.setFooterView(R.layout.sharedboards__pinlist_list_footer);
            // The adapter is attached to the list only when it is created; later refreshes reuse
            // the attached one.
            binding.list.setAdapter(mAdapter);

        }

        refreshRelatedPins();

        // The returned flag decides whether the refresh spinner shows; the null request parameters
        // match LoadMoreBoardsOnScroll.getRequestParamsMap.
        final boolean showLoading = CannonManagerList.getInstance()
                .loadBoardPins(BoardActivity.this, mAdapter, mResourcePathParamsMap, null,
                        new FirstLoadCallback(), new LoadMoreOnScrollListener.ErrorCallback()
                {
                    @Override
                    public void onError()
                    {
                        stopLoading();
                    }
                });
        binding.swipeRefreshLayout.setRefreshing(showLoading);
    }

    /**
     * Related pins are fetched by mBoardID separately from the main pages and handed to the
     * adapter together with the board ID.
     */
    private void refreshRelatedPins()
    {
        CannonManagerGet.getInstance().loadBoardRelatedPins(BoardActivity.this,
                mBoardID,
                new Response.Listener<BoardPinRelatedList>()
                {
                    @Override
                    public void onResponse(BoardPinRelatedList response)
                    {
                        if (mHasBeenDestroyed || isFinishing())
                        {
                            // Either is being destroyed or destroyed already
                            // It is unlikely for the request to be that fast, but may happen so check this.
                            return;
                        }
                        // The response is dropped when it is null or no adapter exists.
                        if (response != null && getAdapter(BoardActivity.this) != null)
                        {
                            getAdapter(BoardActivity.this).setRelatedPins(mBoardID, response.getData());
                        }
                    }
                }, new GlobalGenericErrorListener(this));
    }

    /**
     * Keeps mBoard, mBoardID and the map's "boardID" entry in step; because the scroll listener
     * reads the same map, later page loads follow the new ID. The null check also protects
     * updateOwnerActions, which reads mBoard.
     */
    private void setBoard(Board board)
    {
        if (null == board)
        {
            // Invalid board, ignore.
            return;
        }
        mBoard = board;
        mBoardID = mBoard.getUID();
        mResourcePathParamsMap.put("boardID", String.valueOf(mBoard.getUID()));
        changeCustomActionBarTitle(board.getName());
        updateOwnerActions();
    }

    private void setupList()
    {
        // The list always starts linear, so getCurrentLayout reports the list and the toggle is
        // synced to its right option below.
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // A pull gesture reruns refreshPins, and this activity answers the refresh layout's
        // scroll-up question.
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshPins();
            }
        });
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        // Sync the toggle with the current layout
        int currentLayout = getCurrentLayout();
        if (currentLayout == BoardAdapter.LAYOUT_GRID)
        {
            binding.includedGridListToolbar.toggleButton.selectLeft();
        }
        else if (currentLayout == BoardAdapter.LAYOUT_LIST)
        {
            binding.includedGridListToolbar.toggleButton.selectRight();
        }
        binding.includedGridListToolbar.toggleButton.setListener(this);
    }

    /**
     * The title and the pen button each get their own listener instance, and both open the same
     * edit dialog.
     */
    private void setupToolbar()
    {
        binding.includedToolbar.actionbarBackButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        binding.includedToolbar.actionbarTitle.setOnClickListener(onEditBoardButtonClicked());
        binding.includedToolbar.actionToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.includedToolbar.actionbarButton.setVisibility(View.VISIBLE);
        binding.includedToolbar.actionbarButtonImage.setImageResource(R.drawable.ic_pen);
        // The pen icon is shown to everyone here; updateOwnerActions hides it later for
        // non-owners.
        binding.includedToolbar.actionbarButtonImage.setColorFilter(getResources().getColor(R.color.grey));

        binding.includedToolbar.actionbarButton.setOnClickListener(onEditBoardButtonClicked());
        binding.includedInviteAddToolbar.inviteCollaborators.setOnClickListener(onInviteCollaboratorsClicked());
        binding.includedInviteAddToolbar.addNewPin.setOnClickListener(onAddNewPinClicked());
    }

    /**
     * Hide the page loading view and the refresh indicator
     */
    private void stopLoading()
    {
        // Called when the first page loads and when it fails, clearing both the full-page loader
        // and the pull spinner.
        this.binding.included.pageLoading.setVisibility(View.GONE);
        this.binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only the owner should be able to edit the board, so make invisible if not own board
     */
    private void updateOwnerActions()
    {
        // For non-owners the pen button turns INVISIBLE, keeping its space in the toolbar, and the
        // collaborators label changes; nothing here restores them, so owners keep the layout's
        // defaults.
        if (!mBoard.isOwner(JalvivexPreferences.getUserID()))
        {
            binding.includedToolbar.actionbarButton.setVisibility(View.INVISIBLE);
            binding.includedInviteAddToolbar.inviteCollaborators.setText(R.string.MSG_BOARDS_COLLABORATORS_VIEW);
        }
    }

    /**
     * The cast covers both layouts because GridLayoutManager extends LinearLayoutManager. Before
     * the list or adapter exists it answers true; after that it answers false when the list shows
     * no children, the adapter has no items or the first item is fully visible.
     */
    @Override
    public boolean canSwipeRefreshChildScrollUp()
    {
        if (binding.list == null || mAdapter == null)
        {
            return true;
        }
        return !(binding.list.getChildCount() == 0 ||
                mAdapter.getItemListCount() == 0 || ((LinearLayoutManager)binding.list.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition() == 0);
    }

    /**
     * Shows a toast with the saved name, then applies the returned board so the title and path map
     * match it.
     */
    public class EditBoardNameResponseListener implements Response.Listener<Board>
    {
        @Override
        public void onResponse(Board response)
        {
            if (mHasBeenDestroyed || isFinishing())
            {
                // Either is being destroyed or destroyed already
                // It is unlikely for the request to be that fast, but may happen so check this.
                return;
            }
            Toast.makeText(BoardActivity.this, String.format(getString(R.string.MSG_BOARDS_EDIT_SUCCESSFUL_MESSAGE), response.getName()), Toast.LENGTH_SHORT).show();

            applyBoard(BoardActivity.this, response);
        }
    }

    /**
     * Position 0 is the camera and any other position the gallery, following the order of the
     * upload options array. A camera start failure shows a toast and leaves the dialog open; a
     * success records the new file name for the camera result.
     */
    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, AlertDialog dialog)
        {
            if (position == 0)
            {
                //Camera
                PackageManager pm = getPackageManager();
                // The camera is refused only when the device reports none of the three camera
                // features.
                if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
                {
                    Toast.makeText(BoardActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                    return;
                }

                try
                {
                    setCameraImageName(BoardActivity.this, ImageUtil.startCameraActivity(BoardActivity.this));
                    dialog.dismiss();
                }
                catch (Exception e)
                {
                    Toast.makeText(BoardActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            else
            {
                //Gallery
                ImageUtil.startGalleryActivity(BoardActivity.this);
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs after each first page load, including every refresh, and returns early if the screen is
     * being destroyed.
     */
    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback
    {
        @Override
        public void onSuccess(Object object)
        {
            if (mHasBeenDestroyed || isFinishing())
            {
                // Either is being destroyed or destroyed already
                // It is unlikely for the request to be that fast, but may happen so check this.
                return;
            }

            stopLoading();
            LoadMoreOnScrollListener loadMoreOnScroll = new LoadMoreBoardsOnScroll();
            loadMoreOnScroll.setMultiSwipeRefreshLayout(getBinding(BoardActivity.this).swipeRefreshLayout);
            // Each call creates a new listener, so the one attached by an earlier load is detached
            // first and only the newest scroll listener stays attached.
            getBinding(BoardActivity.this).list.removeOnScrollListener(mLoadMoreOnScroll);
            getBinding(BoardActivity.this).list.addOnScrollListener(loadMoreOnScroll);
            mLoadMoreOnScroll = loadMoreOnScroll;
            // The item click listener is set again on each load, always to this activity.
            getAdapter(BoardActivity.this).setOnItemClickListener(BoardActivity.this);

            // Count text and footer change only when the result is the app's list model; for
            // example a count of 0 shows the zero-items text and hides the footer, while 12 shows
            // the footer.
            if (object instanceof com.jalvivex.jalvivex.models.list.List)
            {
                int itemCount = ((com.jalvivex.jalvivex.models.list.List) object).getItemCount();
                getBinding(BoardActivity.this).includedGridListToolbar.info
                        .setText(getResources().getQuantityString(R.plurals.MSG_GENERAL_N_ITEMS, itemCount, itemCount));
                if (itemCount > 0)
                {
                    getAdapter(BoardActivity.this).showFooterView();
                }
                else
                {
                    getAdapter(BoardActivity.this).hideFooterView();
                }
            }
        }
    }

    /**
     * Reads the path map live from the activity, so later pages use the current "boardID"; it adds
     * no request parameters.
     */
    public class LoadMoreBoardsOnScroll extends LoadMoreOnScrollListener
    {
        public LoadMoreBoardsOnScroll()
        {
            super(11);
        }

        @Override
        public Map<String, String> getPathParamsMap()
        {
            return getResourcePathParamsMap(BoardActivity.this);
        }

        @Override
        public Map<String, String> getRequestParamsMap()
        {
            return null;
        }
    }

    /**
     * Returns the board, or a Board built from only the ID when the details never loaded, under
     * the deleted result code and then finishes, so the caller can drop it from its list.
     */
    public class RemoveBoardResponseListener implements Response.Listener<APIStringResponse>
    {
        @Override
        public void onResponse(APIStringResponse response )
        {
            Toast.makeText(BoardActivity.this, getString(R.string.MSG_BOARDS_DELETE_SUCCESSFUL_MESSAGE), Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            if (getBoard(BoardActivity.this) != null)
            {
                intent.putExtra("intent_board", getBoard(BoardActivity.this));
            }
            else
            {
                intent.putExtra("intent_board", new Board(getBoardID(BoardActivity.this)));
            }
            setResult(JalvivexPreferences.INTENT_RESULT_CODE_BOARD_DELETED, intent);
            finish();
        }
    }
}

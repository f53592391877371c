/*
 * Shows one journal board's photo pins in a swipe-refreshable RecyclerView that switches between a
 * three-column grid and a single-column list. It lets the user add photos by camera or gallery,
 * open a swipe gallery, move to another board, or delete the board's pins after typing a
 * confirmation word. The board arrives as a parcel in the launch Intent or in saved state and is
 * installed by setBoard. Its pins then go to refreshPins, which either fills the adapter directly
 * or, when given null, reloads the journal summary from the server and calls itself again with the
 * matching board's pins. Upload, delete and board-change outcomes go back to the caller through
 * setResult codes, and mBoard and mBoardID are read by most handlers, so setBoard must run before
 * the list is filled.
 */
package com.jalvivex.jalvivex.app.renojournal;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.renojournal.gallery.SwipeGalleryActivity;
import com.jalvivex.jalvivex.app.sharedboards.BoardAdapter;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.CustomTypefaceSpan;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.RejoBoardActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.TwoToggleButton;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.io.File;
import java.util.ArrayList;

public class JournalBoardActivity extends DefaultAppCompatActivity implements MultiSwipeRefreshLayout.CanChildScrollUpCallback, TwoToggleButton.TwoToggleButtonListener, BoardAdapter.LayoutManagerHandler, DefaultAdapter.OnItemClickListener<BoardPin> {

    /**
     * Returned by getClassName; TAG is returned separately as the screen name by getScreenName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojournal.JournalBoardActivity";

    /**
     * Extra keys written by intentTo; the board itself travels under the literal key
     * "intent_board", which the result intents of this screen also use.
     */
    private static final String ARG_REJO_ID = "rejo_id";
    private static final String ARG_SHOW_DELETE = "show_delete";
    private static final String ARG_SHOW_CHANGEBOARD = "show_changeboard";
    private static final String STATE_BOARD = "state_board";
    private static final String TAG = "JournalBoard";
    /**
     * Request codes for the board chooser and the swipe gallery; onActivityResult tells them apart
     * from the camera and gallery codes defined in JalvivexPreferences.
     */
    private static final int REQUEST_CHOOSE_BOARD = 7;
    private static final int REQUEST_SHOW_GALLERY = 8;
    /**
     * Inserted into the delete message and compared with equalsIgnoreCase, so typing "yes" or
     * "YES" also confirms deletion.
     */
    private static final String DELETE_CONFIRM_PHRASE = "Yes";

    private RejoBoardActivityBinding binding;
    /**
     * Created on the first refreshPins call that has a non-null list; the span lookup and
     * canSwipeRefreshChildScrollUp check for null because it may not exist yet.
     */
    private PinAdapter mAdapter;
    /**
     * Stays null until setBoard receives a non-null board; it is the only state written by
     * onSaveInstanceState.
     */
    private JournalBoard mBoard = null;

    /**
     * Copied from mBoard.getUID() in setBoard and used as the room id for deleting, uploading,
     * choosing a board and finding this board in the journal summary.
     */
    private int mBoardID;
    /**
     * Name of the file the camera activity will write; onActivityResult joins it to
     * ImageUtil.IMAGE_STORAGE_PATH, and it is not kept in instance state, so a null value makes
     * the camera result be ignored.
     */
    private String mCameraImageName;

    /**
     * Short form that shows the delete button and keeps the change-board overflow menu hidden.
     */
    public static Intent intentTo(Context context, int rejoId, JournalBoard intentBoard) {
        return intentTo(context, rejoId, intentBoard, true, false);
    }

    /**
     * rejoId is read back only for analytics events and for the gallery intent; the two booleans
     * are read in onCreate.
     */
    public static Intent intentTo(Context context, int rejoId, JournalBoard intentBoard, boolean showDelete, boolean showChangeBoard) {
        Intent intent = new Intent(context, JournalBoardActivity.class);
        intent.putExtra(ARG_REJO_ID, rejoId);
        intent.putExtra("intent_board", intentBoard);
        intent.putExtra(ARG_SHOW_DELETE, showDelete);
        intent.putExtra(ARG_SHOW_CHANGEBOARD, showChangeBoard);
        return intent;
    }

    @Override
    public void onItemClick(int position, BoardPin boardPin) {
        // Copies the adapter's items so the gallery receives its own list; position is the tapped
        // index within that same list.
        ArrayList<BoardPin> items = new ArrayList<>(mAdapter.getItems());

        Intent intent = SwipeGalleryActivity.intentTo(this, getIntent().getIntExtra(ARG_REJO_ID, -1), mBoard.getName(), items, position);
        // The gallery can answer with result code 2 and a new pin list, which onActivityResult
        // shows without a server call.
        startActivityForResult(intent, REQUEST_SHOW_GALLERY);
    }

    /**
     * Success callback for deleteAllPinsFromRoom, created in the delete dialog's confirm button.
     */
    public class RemoveBoardResponseListener implements Response.Listener<APIStringResponse> {

        @Override
        public void onResponse(APIStringResponse response) {
            // After room deletion is successful, report the removed board and close this screen
            Toast.makeText(JournalBoardActivity.this, getString(R.string.MSG_BOARDS_DELETE_SUCCESSFUL_MESSAGE), Toast.LENGTH_SHORT).show();

            // Logs the journal id from the launch intent, or -1 when the extra is absent, together
            // with the board id, board name and user id.
            FirebaseEvents.rejoDeleteBoard(getIntent().getIntExtra(ARG_REJO_ID, -1), mBoardID, mBoard == null ? "" : mBoard.getName(), JalvivexPreferences.getUserID());

            // The caller always receives a board under "intent_board"; without mBoard, a Board
            // built from mBoardID alone is sent so the caller can still tell which board was
            // removed.
            Intent data = new Intent();
            if (mBoard != null) {
                data.putExtra("intent_board", mBoard);
            } else {
                data.putExtra("intent_board", new Board(mBoardID));
            }

            // A custom result code rather than RESULT_OK lets the caller tell deletion apart from
            // a board change or an upload.
            setResult(JalvivexPreferences.INTENT_RESULT_CODE_BOARD_DELETED, data);
            finish();
        }
    }

    /**
     * Handles the image-source list dialog: position 0 launches the camera, and any other position
     * launches the gallery picker.
     */
    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View selectedView, int position, long id, AlertDialog dlg) {
            if (position == 0) {
                PackageManager pm = JournalBoardActivity.this.getPackageManager();
                // When the device reports none of the three camera features, only a toast is shown
                // and the dialog stays open so the user can still pick the gallery.
                if ((pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
                        pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) ||
                        pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) == false) {

                    Toast.makeText(JournalBoardActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The returned file name is kept for onActivityResult; the dialog is
                        // dismissed only when the launch does not throw.
                        mCameraImageName = ImageUtil.startCameraActivity(JournalBoardActivity.this);
                        dlg.dismiss();
                    } catch (Exception cameraException) {
                        Toast.makeText(JournalBoardActivity.this, R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ImageUtil.startGalleryActivity(JournalBoardActivity.this);
                dlg.dismiss();
            }
        }
    }

    private void gridLayout() {
        // Three columns per row; the lookup below decides how many of them each position fills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Until the adapter exists every position counts as one column.
                if (mAdapter == null)
                    return 1;

                // These view types take the full row
                switch (mAdapter.getItemViewType(position)) {
                    // View types 1, 2 and 3 fill all three columns; for example, a position of
                    // type 2 returns 3 and sits alone in its row, while an ordinary item returns 1
                    // and shares its row with two others.
                    case 2:
                    case 3:
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        binding.list.setLayoutManager(gridLayoutManager);
        // Needs mAdapter to exist; onCreate creates it through refreshPins before the user can
        // touch the layout toggle.
        mAdapter.setRowLayout(R.layout.rejo__pinlist_grid_item, binding.list);
    }

    private void listLayout() {
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setRowLayout(R.layout.rejo__pinlist_list_item, binding.list);
    }

    @Override
    public void changeLayoutManager(int layoutType) {
        // Values other than grid and list are ignored and the current layout stays.
        switch (layoutType) {
            case BoardAdapter.LAYOUT_GRID:
                gridLayout();
                break;

            case BoardAdapter.LAYOUT_LIST:
                listLayout();
                break;
        }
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
    public int getCurrentLayout() {
        RecyclerView.LayoutManager layoutManager = binding.list.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return BoardAdapter.LAYOUT_GRID;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return BoardAdapter.LAYOUT_LIST;
        }
        // Grid is checked first because GridLayoutManager is itself a LinearLayoutManager;
        // anything else counts as grid.
        return BoardAdapter.LAYOUT_GRID;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * The chooser is given the current id; a RESULT_OK answer closes this screen in
     * onActivityResult.
     */
    private void onChangeBoardClicked() {
        startActivityForResult(BoardChooserActivity.intentTo(this, mBoardID), REQUEST_CHOOSE_BOARD);
    }

    /**
     * Builds the listener for the delete action button, which shows a dialog that deletes only
     * after the confirmation word is typed.
     */
    private View.OnClickListener onDeleteRoomClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a board the title shows "Unknown" and the message reports 0 pins.
                String boardName = "Unknown";
                int numPins = 0;
                if (mBoard != null) {
                    boardName = mBoard.getName();
                    numPins = mBoard.getPins().size();
                }

                // The message is formatted with the pin count and the confirmation word.
                String rawMessage = getString(R.string.MSG_JOURNAL_DELETE_BOARD, numPins, DELETE_CONFIRM_PHRASE);
                String boldMessage = getString(R.string.MSG_JOURNAL_DELETE_BOARD_BOLD_PART);
                // A translation whose formatted message does not contain the bold part makes
                // indexOf return -1, and the plain text is used instead.
                int phraseIndex = rawMessage.indexOf(boldMessage);
                CharSequence message;

                // Apply the phrase to a spannable for styling, only if the phrase is found in the message
                if (phraseIndex != -1) {
                    // Worked case: a bold part of 12 characters found at index 30 gives a span
                    // from 30 to 42, end exclusive, so exactly those 12 characters become bold.
                    int phraseEndIndex = phraseIndex + boldMessage.length();
                    Spannable spannable = new SpannableStringBuilder(rawMessage);
                    // The bold typeface is loaded from the asset path held in a string resource on
                    // each click.
                    Typeface robotoBold = Typeface.createFromAsset(getAssets(), getString(R.string.roboto_bold));
                    spannable.setSpan(new CustomTypefaceSpan("", robotoBold), phraseIndex, phraseEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    message = spannable;
                } else {
                    message = rawMessage;
                }

                /* Use a dialog with a simple input EditText to confirm deletion */
                final Dialog dialog = DialogUtil.createVerticalDialogWithInput(
                        JournalBoardActivity.this,
                        true,
                        getString(R.string.MSG_JOURNAL_DELETE_BOARD_TITLE, boardName),
                        message,
                        "",
                        "",
                        "",
                        getString(R.string.MSG_GENERAL_DELETE));

                // These ids belong to the dialog layout from DialogUtil; the input title is shown
                // centred and not forced to capitals.
                final EditText input = (EditText) dialog.findViewById(R.id.customDialogEditInput);
                TextView inputTitle = (TextView) dialog.findViewById(R.id.customDialogEditInputTitle);
                inputTitle.setAllCaps(false);
                inputTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                // With this listener a wrong or empty entry leaves the dialog open with no
                // message; only a matching word sends the request and dismisses it.
                View button = dialog.findViewById(R.id.bottomButton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remove the board only after the user has typed the confirmation phrase
                        if (input.getText() == null)
                            return;
                        if (input.getText().toString().equalsIgnoreCase(DELETE_CONFIRM_PHRASE)) {
                            // On success RemoveBoardResponseListener reports the deletion and
                            // finishes the activity; failures go to GenericErrorListener.
                            CannonManagerDelete.getInstance().deleteAllPinsFromRoom(JournalBoardActivity.this, mBoardID, new RemoveBoardResponseListener(), new GenericErrorListener());
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        };
    }

    private View.OnClickListener onOverflowMenuClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped action button and uses the appcompat popup
                // menu style.
                PopupMenu popupMenu = new PopupMenu(JournalBoardActivity.this, v, Gravity.NO_GRAVITY, androidx.appcompat.R.attr.popupMenuStyle, 0);
                popupMenu.getMenuInflater().inflate(R.menu.rejo__board_view, popupMenu.getMenu());
                // A new JournalBoardMenuItemHandler is made for each click and receives this
                // activity.
                popupMenu.setOnMenuItemClickListener(new JournalBoardMenuItemHandler(JournalBoardActivity.this)::onMenuItemSelected);

                // Show the popup unless it is already showing
                popupMenu.show();
            }
        };
    }

    /**
     * Package-private; returns true only for mnuChangeBoard, which opens the board chooser, and
     * false for any other item.
     */
    boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.mnuChangeBoard) {
            onChangeBoardClicked();
            return true;
        }
        return false;
    }

    /**
     * Given null, reloads from the server and calls itself again with that board's pins; given a
     * list, shows it and updates the item count.
     */
    private void refreshPins(final ArrayList<BoardPin> pins) {
        if (pins == null) {
            // Case where we are refreshing the board from server
            Response.Listener<JournalSummary> responseListener = new Response.Listener<JournalSummary>() {
                @Override
                public void onResponse(JournalSummary response) {
                    // Responses arriving after the activity is destroyed are dropped.
                    if (response == null || mHasBeenDestroyed)
                        return;
                    stopLoading();
                    // The summary holds the whole journal, so this board is picked out by id; if
                    // it is no longer there the list keeps its current contents.
                    JournalBoard board = response.findBoardById(mBoardID);
                    if (board == null)
                        return;
                    // Passes a copy of the board's pins back in, which takes the display branch
                    // below.
                    ArrayList<BoardPin> clonedPins = new ArrayList<>(board.getPins());
                    refreshPins(clonedPins);
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopLoading();
                }
            };

            // The call reports whether a request was issued, and the spinner starts only then;
            // thinking is that flag.
            boolean thinking = CannonManagerGet.getInstance().loadJournalSummary(responseListener, errorListener);
            if (thinking) {
                startLoading();
            }
            return;
        }
        // Later calls reuse the adapter through changeData; the first call creates it, sets the
        // click listener and the empty-state text, and attaches it to the list.
        if (mAdapter != null) {
            mAdapter.changeData(pins);
        } else {
            mAdapter = new PinAdapter(this);
            mAdapter.addItems(pins);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setEmptyViewTextResId(R.string.MSG_BOARDS_PHOTO_NONE);
            binding.list.setAdapter(mAdapter);
        }
        // The size is both the plural quantity and the format argument, so 1 pin picks the
        // singular form and 5 pins the plural form showing 5.
        binding.includedGridListToolbar.info.setText(getResources().getQuantityString(R.plurals.MSG_GENERAL_N_ITEMS, pins.size(), pins.size()));
    }

    /**
     * A null board is ignored and the previous board and id stay in place.
     */
    private void setBoard(JournalBoard board) {
        if (board == null)
            return;
        mBoard = board;
        mBoardID = mBoard.getUID();
        String[] rejo_board_api_values = getResources().getStringArray(R.array.rejo__board_api_values);
        String[] rejo_board_values = getResources().getStringArray(R.array.rejo__board_values);
        // The title shows the board name after lookup through the two parallel string arrays with
        // Config.translateApiValue.
        binding.title.setText(Config.translateApiValue(rejo_board_api_values, rejo_board_values, mBoard.getName()));
    }

    private void setupList() {
        // The list always starts linear, so getCurrentLayout below returns LAYOUT_LIST and the
        // toggle is set to its right side.
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh always reloads the pins from the server.
                refreshPins(null);
            }
        });
        // The refresh layout asks this activity whether the list can still scroll up before
        // starting a refresh.
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);
        int currentLayout = getCurrentLayout();
        if (currentLayout == BoardAdapter.LAYOUT_GRID) {
            binding.includedGridListToolbar.toggleButton.selectLeft();
        } else if (currentLayout == BoardAdapter.LAYOUT_LIST) {
            binding.includedGridListToolbar.toggleButton.selectRight();
        }
        binding.includedGridListToolbar.toggleButton.setListener(this);
    }

    private void setupToolbar(boolean allowDelete) {
        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When delete is not allowed the button is made invisible but still takes its space;
        // onCreate can later show it again as the overflow button.
        if (allowDelete)
            binding.actionButton.setOnClickListener(onDeleteRoomClicked());
        else
            binding.actionButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows only the swipe indicator; stopLoading also hides the full-page loading view.
     */
    private void startLoading() {
        binding.swipeRefreshLayout.setRefreshing(true);
    }

    private void stopLoading() {
        binding.included.pageLoading.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY: // camera capture
                // If the file name was lost, the camera result is ignored and no file is touched.
                if (mCameraImageName == null)
                    break;
                File imageFile = new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);
                switch (resultCode) {
                    case RESULT_OK:
                        // The captured file is always uploaded as JPEG.
                        uploadFile(imageFile.getAbsolutePath(), "image/jpeg");
                        break;
                    case RESULT_CANCELED:
                        // If the activity was canceled, delete the file
                        imageFile.delete();
                        break;
                    // Any result code other than OK or canceled counts as a failure, so the user
                    // is told and the file is removed.
                    default:
                        // something went wrong, an image wasn't captured
                        Toast.makeText(this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        imageFile.delete();

                }
                break;

            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY: // image picked from the gallery
                switch (resultCode) {
                    case RESULT_OK:
                        // The MIME type comes from the content resolver and the path from
                        // ImageUtil; a null path shows a generic error instead of uploading.
                        Uri uri = data.getData();
                        String mimeType = getContentResolver().getType(uri);
                        String filePath = ImageUtil.getPathForGalleryActivity(uri, this);
                        if (filePath == null) {
                            Toast.makeText(this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        } else {
                            uploadFile(filePath, mimeType);
                        }

                        break;
                    case RESULT_CANCELED:
                        // user decided not to pick a photo - don't do anything
                        break;

                    default:
                        Toast.makeText(this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_CHOOSE_BOARD:
                switch (resultCode) {
                    // Any other result from the chooser leaves this screen open.
                    case RESULT_OK:
                        // A board change is passed up and this screen closes, since it would now
                        // show the wrong board.
                        setResult(JalvivexPreferences.INTENT_RESULT_CODE_BOARD_CHANGED, data);
                        finish();
                }
                break;
            case REQUEST_SHOW_GALLERY:
                switch (resultCode) {
                    // Missing data or a missing list ends the method, which has the same effect as
                    // break because nothing follows the switch.
                    case 2: // pins were changed in the gallery
                        if (data == null)
                            return;
                        ArrayList<BoardPin> boardPins = data.getParcelableArrayListExtra("intent_images_list");
                        if (boardPins == null)
                            return;
                        // The returned list replaces the adapter contents and the item count
                        // without a server call.
                        refreshPins(data.getParcelableArrayListExtra("intent_images_list"));
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding must exist before the toolbar and list are set up, and
        // setBoard must run before the pins are read at the end.
        binding = DataBindingUtil.setContentView(this, R.layout.rejo__board_activity);
        // Delete is shown when the extra is absent.
        setupToolbar(getIntent().getBooleanExtra(ARG_SHOW_DELETE, true));
        if (savedInstanceState != null) {
            // Saved state is preferred over the launch intent, so a recreated screen keeps the
            // board it last held.
            setBoard((JournalBoard) savedInstanceState.getParcelable(STATE_BOARD));
        } else {
            Intent intent = getIntent();
            if (intent != null)
                setBoard(intent.<JournalBoard>getParcelableExtra("intent_board"));
        }
        setupList();
        boolean changeBoard = getIntent().getBooleanExtra(ARG_SHOW_CHANGEBOARD, false);
        // When change-board is on, the action button becomes the overflow button and its listener
        // is replaced, even if delete was allowed.
        if (changeBoard) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setImageResource(R.drawable.ic_more_horizontal);
            // Tints the overflow icon by multiplying it with dark grey.
            binding.actionButton.setColorFilter(getResources().getColor(R.color.dark_grey), PorterDuff.Mode.MULTIPLY);
            binding.actionButton.setOnClickListener(onOverflowMenuClicked());
        }
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddImageFlow();
            }
        });
        // The first display uses the board's local pins without a server call, so mBoard must be
        // set here.
        refreshPins(new ArrayList<>(mBoard.getPins()));
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        if (binding.list == null || mAdapter == null)
            return true;
        if (binding.list.getChildCount() == 0 || mAdapter.getItemListCount() == 0)
            return false;
        // The cast works for both layouts because GridLayoutManager extends LinearLayoutManager;
        // for example, first fully visible position 0 returns false and allows refresh, while
        // position 5 returns true and blocks it.
        return ((LinearLayoutManager) binding.list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0;
    }

    @Override
    public void onLeftSelected() {
        changeLayoutManager(BoardAdapter.LAYOUT_GRID);
    }

    @Override
    public void onRightSelected() {
        changeLayoutManager(BoardAdapter.LAYOUT_LIST);
    }

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saving the board lets a recreated activity restore it in onCreate.
        savedInstanceState.putParcelable(STATE_BOARD, mBoard);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * When a permission is missing this method only requests it; the camera or gallery choice
     * dialog is shown only when access is already granted.
     */
    public void startAddImageFlow() {
        // From API level 33 only image read access is asked for; older versions need both storage
        // permissions. Both paths use the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
            } else { //If permission is already granted
                // The chosen position is handled by CameraGalleryItemClickListener.
                DialogUtil.showListDialog(JournalBoardActivity.this, getString(R.string.MSG_GENERAL_CHOOSE), getResources().getStringArray(R.array.upload_image_options), new CameraGalleryItemClickListener());
            }
        } else {
            //Check if we have permission or not.
            boolean permissionToRead = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            boolean permissionToWrite = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            // Both storage permissions are requested together if either one is missing.
            if (!permissionToRead || !permissionToWrite) {
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
            } else { //If permission is already granted
                DialogUtil.showListDialog(JournalBoardActivity.this, getString(R.string.MSG_GENERAL_CHOOSE), getResources().getStringArray(R.array.upload_image_options), new CameraGalleryItemClickListener());
            }
        }
    }

    private void uploadFile(String filePath, String mimeType) {
        File f = new File(filePath);
        // The upload call takes a list of board ids; here it holds only the current board.
        ArrayList<Integer> boardIds = new ArrayList<>();
        boardIds.add(mBoardID);

        // The name is captured when the upload starts, for the analytics event in the response.
        final String boardName = mBoard != null ? mBoard.getName() : "Unknown";
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Responses after destruction or while finishing are dropped.
                if (mHasBeenDestroyed || isFinishing())
                    return;

                // Tells the caller an image was added, even if the user then backs out without
                // another change.
                setResult(JalvivexPreferences.INTENT_RESULT_CODE_PHOTO_UPLOADED);
                // Reloads from the server so the new pin is shown; that reload stops the spinner
                // started below.
                refreshPins(null);

                FirebaseEvents.rejoAddToBoard(getIntent().getIntExtra(ARG_REJO_ID, -1), mBoardID, boardName, JalvivexPreferences.getUserID());
            }
        };
        // Stops the spinner and then returns the result of the default error handling.
        GlobalGenericErrorListener errorListener = new GlobalGenericErrorListener(this) {
            @Override
            public boolean handleAllErrors(VolleyError error, Context context) {
                stopLoading();
                return super.handleAllErrors(error, context);
            }
        };

        // The spinner and the scroll to the top happen only when the upload request was actually
        // started.
        boolean isExecuting = CannonManagerPost.getInstance().uploadImageToBoard(this, boardIds, f, mimeType, responseListener, errorListener);
        if (isExecuting) {
            startLoading();
            binding.list.smoothScrollToPosition(0);
        }
    }
}

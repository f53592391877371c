/*
 * Lets a logged-in user choose boards and upload one photo to them, returning the chosen board ids
 * to the caller. onCreate settles the mime type, checks the stored login, takes the image path
 * from a shared stream or an extra, then loads boards into the list and decodes a preview in the
 * background. The Image instance is shared with the list adapter, and its board ids are what the
 * upload later reads. Tapping a board goes to the adapter by board id; Continue uploads the file
 * once to every selected board; a new board from the dialog is inserted into the list.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.app.wares.adapters.AddToBoardPopupAdapter;
import com.jalvivex.jalvivex.databinding.SharedboardsAddPinActivityBinding;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddPinActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<Board> {

    /**
     * Intent extra keys read in onCreate and written by intentTo.
     */
    private static final String KEY_IMAGE_FILE = "add_pin.image_file";
    private static final String KEY_BOARD_PRESELECT = "add_pin.board_preselect";
    private static final String KEY_MIME_TYPE = "add_pin.mime_type";

    /**
     * Bundle keys that keep the board selection and mime type across activity recreation.
     */
    private static final String STATE_IMAGE = "state_image";
    private static final String STATE_MIME_TYPE = "state_mime_type";

    /**
     * Assigned in onCreate before any other use; the static progress helpers and all listeners
     * reach views through it.
     */
    public SharedboardsAddPinActivityBinding binding;

    /**
     * Built only on the logged-in path, so it stays null when the login check fails.
     */
    public AddToBoardPopupAdapter presenter;
    /**
     * The same map object is used for the first board load and returned by every PinRequestConfig,
     * so later pages use the same query.
     */
    public Map<String, String> params;
    /**
     * Carries the selected board ids; restored from saved state when present, otherwise created
     * empty.
     */
    public Image image;
    public String mimeType;

    public static Intent intentTo(final Context context, final String filepath, final String mimeType) {
        // Passes -1, which onCreate treats as no board to preselect.
        return intentTo(context, filepath, mimeType, -1);
    }

    public static Intent intentTo(final Context context, final String filepath,
                                      final String mimeType, final int boardId) {
        final Intent result = new Intent(context, AddPinActivity.class);
        result.putExtra(KEY_IMAGE_FILE, filepath);
        result.putExtra(KEY_MIME_TYPE, mimeType);
        result.putExtra(KEY_BOARD_PRESELECT, boardId);
        return result;
    }

    /**
     * Static helpers take the activity explicitly, so inner listeners can call them with
     * AddPinActivity.this.
     */
    public static void hideProgressView(final AddPinActivity activity) {
        activity.binding.progressOverlay.progressLoadingLayout.setVisibility(View.GONE);
    }

    public static void showProgressView(final AddPinActivity activity) {
        // The status text is set each time the overlay is shown, before it becomes visible.
        activity.binding.progressOverlay.progressStatus.setText(R.string.MSG_BOARDS_PROMPT_SAVING);
        activity.binding.progressOverlay.progressLoadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__add_pin_activity);
        // Saved state wins over the intent, so a rotation keeps the user's current selection
        // instead of resetting it.
        if (savedInstanceState != null) {
            image = savedInstanceState.getParcelable(STATE_IMAGE);
            mimeType = savedInstanceState.getString(STATE_MIME_TYPE);
        }
        if (image == null) {
            image = new Image();
        }
        // The mime type is never left null: saved state first, then the intent extra, then the
        // intent's own type, then an empty string.
        if (mimeType == null) {
            mimeType = getIntent().getStringExtra(KEY_MIME_TYPE);
            if (mimeType == null) {
                mimeType = getIntent().getType();
            }
            if (mimeType == null) {
                mimeType = "";
            }
        }

        String accessToken = JalvivexPreferences.getUserToken();
        int userId = JalvivexPreferences.getUserID();

        // A null, blank or whitespace-only token, or a negative user id, counts as logged out: a
        // toast is shown and the activity finishes after 2000 ms without setting up the list or
        // buttons.
        if (accessToken == null || accessToken.trim().isEmpty() || userId < 0) {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.MSG_AUTH_PROMPT_LOG_IN_TO_SHARE), Toast.LENGTH_LONG).show();
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            final String type = intent.getType();
            final Uri imageUri;
            // Only an ACTION_SEND whose type starts with image/ supplies a stream URI; every other
            // intent falls back to the file path extra.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if (type.startsWith("image/")) {
                    //single image sent
                    imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                } else {
                    imageUri = null;
                }
            } else {
                imageUri = null;
            }
            // A shared URI is turned into a file path through ImageUtil; otherwise the path comes
            // straight from the KEY_IMAGE_FILE extra.
            final String filename = imageUri != null ? ImageUtil.getPathForGalleryActivity(imageUri, this) : getIntent().getStringExtra(KEY_IMAGE_FILE);

            params = new HashMap<>();
            // Asks the board request to populate collaborators on each returned board.
            params.put("populate[collaborators]", "true");

            binding.includedToolbar.actionbarTitle.setText(R.string.MSG_GENERAL_SAVE_PHOTO_TO_MY_BOARDS);
            // The back arrow is hidden; the close button on the right performs the same back
            // navigation instead.
            binding.includedToolbar.actionbarBackButton.setVisibility(View.INVISIBLE);

            binding.includedToolbar.actionbarButtonImage.setImageResource(R.drawable.ic_rebate_close_grey);
            binding.includedToolbar.actionbarButton.setVisibility(View.VISIBLE);
            binding.includedToolbar.actionbarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The adapter receives this activity's Image, the same object uploadToSelectedBoards
            // reads ids from.
            presenter = new AddToBoardPopupAdapter(this, image);
            presenter.setOnItemClickListener(this);
            binding.list.setAdapter(presenter);

            binding.btnCreateBoard.setOnClickListener(new CreateBoardClickListener());
            binding.btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadToSelectedBoards(filename);
                }
            });

            // The saving overlay stays hidden until an upload actually starts.
            hideProgressView(this);

            // A preselected id is added before boards load, so the list can show it as chosen from
            // the first page.
            int preselect = getIntent().getIntExtra(KEY_BOARD_PRESELECT, -1);
            if (preselect != -1) {
                image.addBoardID(preselect);
            }

            // Success is handled by OnRequestSuccessListener; on failure only the page loading
            // indicator is hidden.
            CannonManagerList.getInstance().loadBoards(this, presenter, params, new OnRequestSuccessListener(), new LoadMoreOnScrollListener.ErrorCallback() {
                @Override
                public void onError() {
                    binding.included.pageLoading.setVisibility(View.GONE);
                }
            });
            // Posting defers the task until the view has been laid out, so BitmapLoadTask reads
            // the view's measured width and height rather than zero.
            binding.image.post(new Runnable() {
                @Override
                public void run() {
                    new BitmapLoadTask(binding.image).execute(filename);
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Both values are written before the super call so they go into the same bundle that
        // onCreate later reads.
        outState.putParcelable(STATE_IMAGE, image);
        outState.putString(STATE_MIME_TYPE, mimeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(final int position, final Board model) {
        // A click with no model does nothing.
        if (model == null) {
            return;
        }
        final int id = model.getUID();
        // Selection is changed through the adapter using the board's UID, not its list position.
        presenter.removeOrAddToBoard(id);
    }

    /**
     * Uploads the photo once to every chosen board and hands their ids back to the caller under
     * "result_board_ids".
     */
    private void uploadToSelectedBoards(final String filename) {
        // The ids are copied when Continue is pressed; that same list is sent with the upload and
        // returned under result_board_ids.
        final ArrayList<Integer> boardIds = new ArrayList<>(image.getBoardIDs());
        // When the manager reports that nothing started, the overlay is never shown and neither
        // listener is expected to hide it.
        boolean isStarted = CannonManagerPost.getInstance().uploadImageToBoard(this, boardIds, new File(filename), mimeType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response that arrives after the user has left is dropped, so no toast, result
                // or finish is issued.
                if (mHasBeenDestroyed || isFinishing()) {
                    return;
                }
                Toast.makeText(AddPinActivity.this, R.string.MSG_BOARDS_PHOTO_ADD_SUCCESSFUL, Toast.LENGTH_SHORT).show();
                Intent result = new Intent();
                result.putIntegerArrayListExtra("result_board_ids", boardIds);
                setResult(RESULT_OK, result);
                finish();
            }
        }, new GlobalGenericErrorListener(this) {
            @Override
            public boolean handleAllErrors(com.android.volley.VolleyError error, Context context) {
                hideProgressView(AddPinActivity.this);
                return super.handleAllErrors(error, context);
            }
        });
        if (isStarted) {
            showProgressView(this);
        }
    }

    /**
     * Asks for a name and creates a board, which BoardAddedListener then puts into the list.
     */
    protected class CreateBoardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Dialog dialog = DialogUtil.createVerticalDialogWithInput(AddPinActivity.this, true,
                    getString(R.string.MSG_BOARDS_CREATE_NEW_BOARD), getString(R.string.MSG_BOARDS_NAME),
                    getString(R.string.MSG_BOARDS_GIVE_IT_A_NAME), "", getString(R.string.MSG_BOARDS_CREATE_BOARD), "");
            dialog.findViewById(R.id.topButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    EditText input = (EditText) dialog.findViewById(R.id.customDialogEditInput);
                    // The name is sent as typed, with no trimming or empty check here; the created
                    // board arrives in BoardAddedListener.
                    CannonManagerPost.getInstance().createBoard(AddPinActivity.this, input.getText().toString(),
                            new BoardAddedListener(), new GlobalGenericErrorListener(AddPinActivity.this));
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // server.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Scroll listener that loads further pages of boards using the shared params map and no path
     * parameters.
     */
    protected class PinRequestConfig extends LoadMoreOnScrollListener {

        public PinRequestConfig() {
            super(4);
        }

        @Override
        public Map<String, String> getRequestParamsMap() {
            return params;
        }

        @Override
        public Map<String, String> getPathParamsMap() {
            return null;
        }
    }

    protected class OnRequestSuccessListener implements LoadMoreOnScrollListener.SuccessCallback {

        public OnRequestSuccessListener() {
        }

        @Override
        public void onSuccess(Object response) {
            // Results are ignored once the activity is destroyed, finishing, or given no response, so
            // views are not touched after the user leaves.
            if (!mHasBeenDestroyed && !AddPinActivity.this.isFinishing() && response != null) {
                binding.included.pageLoading.setVisibility(View.GONE);
                // A new scroll listener is attached only after the first page succeeds, so further
                // pages are not requested before the first has loaded.
                PinRequestConfig config = new PinRequestConfig();
                binding.list.removeOnScrollListener(config);
                binding.list.addOnScrollListener(config);
            }
        }
    }

    /**
     * Inserts a newly created board into the list and confirms it with a toast naming the board.
     */
    public class BoardAddedListener implements Response.Listener<Board> {

        @Override
        public void onResponse(Board response) {
            if (!mHasBeenDestroyed && !AddPinActivity.this.isFinishing() && response != null) {
                if (presenter != null) {
                    // With more than one item the board goes to index 1 (e.g. a count of 3 puts it
                    // second); with zero or one item it is appended at the end.
                    if (presenter.getItemListCount() > 1) {
                        presenter.addItem(response, 1);
                    } else {
                        presenter.addItem(response);
                    }
                }
                // The localized message is a format string that takes the new board's name.
                Toast.makeText(AddPinActivity.this, String.format(AddPinActivity.this.getResources().getString(R.string.MSG_BOARDS_SUCCESSFULLY_ADDED), response.getName()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decodes the image file on a background thread at a reduced size and shows it in the preview.
     */
    public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * Held weakly so a pending decode does not keep the view alive after the screen goes away.
         */
        public final WeakReference<ImageView> imageViewRef;
        public String imagePath;
        /**
         * These defaults are replaced by the view's current size in the constructor.
         */
        public int reqWidth = 600;
        public int reqHeight = 400;

        public BitmapLoadTask(ImageView imageView) {
            imageViewRef = new WeakReference<>(imageView);
            this.reqWidth = imageView.getWidth();
            this.reqHeight = imageView.getHeight();
        }

        @Override
        public Bitmap doInBackground(String... filepath) {
            // Only the first path argument is decoded.
            imagePath = filepath[0];
            AddPinActivity.this.getResources();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            // first pass only reads the image size
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            final int height = options.outHeight;
            final int width = options.outWidth;
            // Example: a 4000x3000 image with a 600x400 view gives halves of 2000x1500; the loop
            // goes 1 to 2 to 4 and stops because 1500/8 < 400, so the image decodes at 1000x750.
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // largest power of two that keeps both sides at least the requested size
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // The second pass decodes real pixels using the sample size found above.
            return BitmapFactory.decodeFile(imagePath, options);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A null bitmap, or a view that has already been collected, leaves the preview
            // unchanged.
            if (imageViewRef != null && bitmap != null) {
                final ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getClassName() {
        // Fixed identifier string returned to the base activity; it is not built from the runtime
        // class name.
        return "com.jalvivex.Jalvivex.app.sharedboards.AddPinActivity";
    }

    @Override
    public String getScreenName() {
        return "Add new Pin";
    }

    @Override
    public void onHomeSelected() {
        // The home action takes the same path as the close button in the toolbar.
        onBackPressed();
    }
}

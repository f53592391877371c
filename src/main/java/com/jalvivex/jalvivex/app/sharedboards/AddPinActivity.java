package com.jalvivex.Jalvivex.app.sharedboards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivex.Jalvivex.R;

import d.b.c.t;
import d.n.a.a.c.BaseActivity;
import d.n.a.a.q.BackClickListener;
import d.n.a.a.q.CreateBoardClickListener;
import d.n.a.a.q.FinishRunnable;
import d.n.a.a.q.PinAddedCallback;
import d.n.a.a.q.PinLoadRunnable;
import d.n.a.a.q.RetryClickListener;
import d.n.a.a.q.SharedBoardsClickListener;
import d.n.a.a.r.AppContextHolder;
import d.n.a.a.r.f.ProfessionalsLoader;
import d.n.a.a.s.a.BoardsAdapter;
import d.n.a.b.ActivityPinBinding;
import d.n.a.c.BoardSelection;
import d.n.a.c.Board2;
import d.n.a.e.a.c.a.PagedAdapter;
import d.n.a.e.a.c.c.EndlessScrollListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AddPinActivity extends BaseActivity implements PagedAdapter.ItemClickListener<Board2> {

    private static final String KEY_IMAGE_FILE = "add_pin.image_file";
    private static final String KEY_BOARD_PRESELECT = "add_pin.board_preselect";
    private static final String KEY_MIME_TYPE = "add_pin.mime_type";

    private static final String STATE_IMAGE = "state_image";
    private static final String STATE_MIME_TYPE = "state_mime_type";

    public ActivityPinBinding binding;

    public BoardsAdapter presenter;
    public Map<String, String> params;
    public BoardSelection image;
    public String mimeType;

    public static Intent createIntent(final Context context, final String filepath,
                                      final String mimeType, final int boardId) {
        final Intent result = new Intent(context, AddPinActivity.class);
        result.putExtra(KEY_IMAGE_FILE, filepath);
        result.putExtra(KEY_MIME_TYPE, mimeType);
        result.putExtra(KEY_BOARD_PRESELECT, boardId);
        return result;
    }

    public static void hideErrorView(final AddPinActivity activity) {
        activity.binding.errorLayout.container.setVisibility(View.GONE);
    }

    public static void showErrorView(final AddPinActivity activity) {
        activity.binding.errorLayout.retryButton.setOnClickListener(new RetryClickListener(activity));
        activity.binding.errorLayout.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__add_pin_activity);
        if (savedInstanceState != null) {
            image = savedInstanceState.getParcelable(STATE_IMAGE);
            mimeType = savedInstanceState.getString(STATE_MIME_TYPE);
        }
        // Restored state wins over the intent; a missing selection falls back to an empty one so
        // later code can add to it without a null check.
        if (image == null) {
            image = new BoardSelection();
        }
        // The mime type is never left null: saved state first, then the intent extra, then an
        // empty string.
        if (mimeType == null) {
            mimeType = getIntent().getStringExtra(KEY_MIME_TYPE);
            if (mimeType == null) {
                mimeType = "";
            }
        }

        String accessToken = AppContextHolder.getAccessToken();
        int userId = AppContextHolder.getUserId();

        // Without a non-blank token and a non-negative user id the screen only shows a prompt and
        // closes itself two seconds later; nothing else in onCreate runs, so binding fields like
        // presenter stay null.
        if (accessToken == null || accessToken.trim().isEmpty() || userId < 0) {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.MSG_AUTH_PROMPT_LOG_IN_TO_SHARE), Toast.LENGTH_LONG).show();
            new android.os.Handler().postDelayed(new FinishRunnable(this), 2000);
        } else {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            final String type = intent.getType();
            final Uri imageUri;
            // A shared image arrives only through ACTION_SEND with an image type; any other launch
            // leaves the uri null and relies on the file path extra.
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
            String filename = getIntent().getStringExtra(KEY_IMAGE_FILE);

            params = new HashMap<>();
            params.put("populate[collaborators]", "true");

            binding.toolbar.title.setText(R.string.MSG_GENERAL_SAVE_PHOTO_TO_MY_BOARDS);
            binding.toolbar.actionContainer.setVisibility(View.INVISIBLE);

            binding.toolbar.closeIcon.setImageResource(R.drawable.ic_rebate_close_grey);
            binding.toolbar.closeButton.setVisibility(View.VISIBLE);
            binding.toolbar.closeButton.setOnClickListener(new BackClickListener(this));

            binding.boardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            presenter = new BoardsAdapter(this, image);
            presenter.init();
            presenter.itemClickListener = this;
            binding.boardList.setAdapter(presenter);

            binding.createBoardButton.setOnClickListener(new CreateBoardClickListener(this));
            binding.sharedBoardsButton.setOnClickListener(new SharedBoardsClickListener(this));

            binding.errorLayout.container.setVisibility(View.GONE);

            // -1 is the default meaning no board was passed, so a real board id of -1 cannot be
            // preselected.
            int preselect = getIntent().getIntExtra(KEY_BOARD_PRESELECT, -1);
            // The preselected board is added before loading starts, so the adapter built with this
            // selection can show it as chosen.
            if (preselect != -1) {
                image.add(preselect);
            }

            ProfessionalsLoader.getInstance().load(this, presenter, params, new OnRequestSuccessListener(), new PinAddedCallback(this));
            // Posting to the image view defers loading until after layout, so the view has a real
            // width and height when the bitmap task reads them.
            binding.pinImage.post(new PinLoadRunnable(this, imageUri, filename));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The selection and mime type are written before super so they survive recreation and are
        // read back at the top of onCreate.
        outState.putParcelable(STATE_IMAGE, image);
        outState.putString(STATE_MIME_TYPE, mimeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBoardSelected(final int position, final Board2 model) {
        // A null board is ignored instead of selected.
        if (model == null) {
            return;
        }
        final int id = model.getId();
        presenter.select(id);
    }

    /**
     * Endless scroll settings for the board list; it reuses the activity's params, so query keys
     * like the collaborator populate flag apply to every page.
     */
    protected class PinRequestConfig extends EndlessScrollListener {

        public PinRequestConfig() {
            // The value 4 is passed to the endless scroll base constructor.
            super(4);
        }

        @Override
        public Map<String, String> getParams() {
            return params;
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }
    }

    protected class OnRequestSuccessListener implements EndlessScrollListener.RequestCallback {

        public OnRequestSuccessListener() {
        }

        @Override
        public void onSuccess(Object response) {
            // Results are ignored once the activity is paused, finishing, or given no response, so
            // views are not touched after the user leaves.
            if (!paused && !AddPinActivity.this.isFinishing() && response != null) {
                binding.loadingLayout.container.setVisibility(View.GONE);
                PinRequestConfig config = new PinRequestConfig();
                // Removing before adding keeps the list holding at most one of this listener
                // should removal match by equality.
                binding.boardList.removeOnScrollListener(config);
                binding.boardList.addOnScrollListener(config);
            }
        }
    }

    public class BoardAddedListener implements t.b_2<Board2> {

        @Override
        public void a(Board2 response) {
            if (!paused && !AddPinActivity.this.isFinishing() && response != null) {
                if (presenter != null) {
                    // A new board goes in at position 1 when the list already holds more than one
                    // item, keeping whatever is at position 0 first; otherwise it is appended.
                    if (presenter.getCount() > 1) {
                        presenter.addBoard(response, 1);
                    } else {
                        presenter.addBoard(response);
                    }
                }
                Toast.makeText(AddPinActivity.this, String.format(AddPinActivity.this.getResources().getString(R.string.MSG_BOARDS_SUCCESSFULLY_ADDED), response.getName()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * Only a weak reference to the view is kept so the task does not keep a closed screen's
         * view alive.
         */
        public final WeakReference<ImageView> imageViewRef;
        public String imagePath;
        public int reqWidth = 600;
        public int reqHeight = 400;

        public BitmapLoadTask(ImageView imageView) {
            imageViewRef = new WeakReference<>(imageView);
            // The view's measured size replaces the 600x400 defaults; if the task is built before
            // layout these can be 0, which makes the loop double for as long as the halved sides
            // stay positive.
            this.reqWidth = imageView.getWidth();
            this.reqHeight = imageView.getHeight();
        }

        @Override
        public Bitmap doInBackground(String... filepath) {
            imagePath = filepath[0];
            AddPinActivity.this.getResources();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            // first pass only reads the image size
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            final int height = options.outHeight;
            final int width = options.outWidth;
            // The power-of-two shrink starts only when either side exceeds the view; the loop then
            // doubles while both halved sides still meet the request, e.g. 4000x3000 into 600x400
            // gives 4 (2000/4=500 and 1500/4=375 fail the next doubling at 8), so the bitmap
            // decodes near 1000x750.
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
            return BitmapFactory.decodeFile(imagePath, options);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed decode returns null and leaves the view unchanged, as does a view that was
            // already collected.
            if (imageViewRef != null && bitmap != null) {
                final ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return "com.jalvivex.Jalvivex.app.sharedboards.AddPinActivity";
    }

    @Override
    public String getTrackingName() {
        return "Add new Pin";
    }
}

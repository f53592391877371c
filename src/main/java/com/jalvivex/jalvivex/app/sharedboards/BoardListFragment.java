/*
 * Shows the user's boards in a paged, pull-to-refresh list and lets the user open a board, create
 * one, or add a photo to boards. onCreateView sets up the list and refresh gesture and, through
 * GuestMode.ifUser, calls refreshBoards. refreshBoards loads the first page into a single
 * BoardAdapter kept for the fragment's life, and FirstLoadCallback then attaches a
 * LoadMoreBoardsOnScroll listener that reuses the same request parameters for later pages. Adding
 * a photo runs in order: storage permissions, a camera or gallery chooser, the picker's result in
 * onActivityResult, then AddPinActivity, whose successful result triggers a refresh. Results from
 * BoardActivity rename or remove the matching board in place.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultFragment;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.guestmode.GuestMode;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerList;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.SharedboardsListFragmentBinding;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.ui.widget.MultiSwipeRefreshLayout;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;
import com.jalvivex.jalvivex.ui.widget.recyclerview.listeners.LoadMoreOnScrollListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardListFragment extends DefaultFragment implements DefaultAdapter.OnItemClickListener<Board>, MultiSwipeRefreshLayout.CanChildScrollUpCallback, BoardAdapter.AddButtonsListener {

    /**
     * Returned as the screen name.
     */
    private static final String TAG = "Shared Boards";
    /**
     * Returned by getClassName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.sharedboards.BoardListFragment";

    private SharedboardsListFragmentBinding binding;
    /**
     * Built in onCreateView and shared by the first load and every paging request, so all pages
     * come back with images and collaborators populated.
     */
    private Map<String, String> mRequestParamsMap;
    private BoardAdapter mAdapter;
    /**
     * File name of the pending camera capture. It is set when the camera is launched and read when
     * the camera result arrives.
     */
    private String mCameraImageName;
    /**
     * The paging listener currently attached to the list, kept so it can be removed before a
     * replacement is added.
     */
    private LoadMoreOnScrollListener mLoadMoreOnScrollListener;

    public BoardListFragment() {

    }

    public static BoardListFragment newInstance() {
        BoardListFragment fragment = new BoardListFragment();
        return fragment;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Not attached to the container here; the root is returned from this method instead.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sharedboards__list_fragment,
            container,
            false);

        // init list and layoutManager
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1,
                                                           R.color.refresh_progress_2,
                                                           R.color.refresh_progress_3);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshBoards();
            }
        });
        // Lets canSwipeRefreshChildScrollUp decide when the pull gesture may start a refresh.
        binding.swipeRefreshLayout.setCanChildScrollUpCallback(this);

        mRequestParamsMap = new HashMap<>();
        mRequestParamsMap.put("populate[images]", "true");
        mRequestParamsMap.put("populate[collaborators]", "true");


        // The first load happens only inside the ifUser action; when it does not run, no request
        // is made here and the list gets no adapter until a later refresh.
        getGuestMode().ifUser(new GuestMode.Action() {
            @Override
            public void run() {

                refreshBoards();
            }
        });

        return binding.getRoot();
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls reset the same
     * adapter, and attach it again if the list was recreated, so listeners and the header are set
     * only once.
     */
    private void refreshBoards() {
        if (mAdapter != null) {
            mAdapter.reset();
            if (binding.list.getAdapter() != mAdapter) {
                binding.list.setAdapter(mAdapter);
            }
        } else {
            mAdapter = new BoardAdapter(getActivity());
            mAdapter.setEmptyViewTextResId(R.string.MSG_BOARDS_NO_BOARDS);

            mAdapter.setOnItemClickListener(this);
            mAdapter.setAddButtonsListener(this);

            mAdapter.setHeaderView(R.layout.sharedboards__boardlist_header);
            mAdapter.showHeaderView();

            binding.list.setAdapter(mAdapter);
        }

        // The same adapter object receives the loaded boards. An error only stops the spinners,
        // while success goes to FirstLoadCallback to set up paging.
        boolean isLoading = CannonManagerList.getInstance().loadBoards(
            getActivity(),
            mAdapter,
            mRequestParamsMap,
            new FirstLoadCallback(),
            new LoadMoreOnScrollListener.ErrorCallback() {
                @Override
                public void onError() {
                    stopLoading();
                }
            });

        // The returned flag drives the refresh indicator, so it shows only while a request is
        // actually in progress.
        binding.swipeRefreshLayout.setRefreshing(isLoading);
    }

    public class FirstLoadCallback implements LoadMoreOnScrollListener.SuccessCallback {
        @Override
        public void onSuccess(Object success) {
            // The response can arrive after the fragment has been removed or detached, when its
            // views must not be touched.
            if (!isRemoving() && isAdded()) {
                stopLoading();
                // A fresh listener object is created on every success. The one added by the
                // previous success is removed first, so only one scroll listener stays attached.
                LoadMoreOnScrollListener loadMoreOnScrollListener = new LoadMoreBoardsOnScroll();
                loadMoreOnScrollListener.setMultiSwipeRefreshLayout(binding.swipeRefreshLayout);
                binding.list.removeOnScrollListener(mLoadMoreOnScrollListener);
                mLoadMoreOnScrollListener = loadMoreOnScrollListener;
                binding.list.addOnScrollListener(loadMoreOnScrollListener);

                // Registers the fragment again as the item click target after each successful
                // load.
                mAdapter.setOnItemClickListener(BoardListFragment.this);
            }
        }
    }

    /**
     * Hides both the full-page loading view and the pull-to-refresh indicator, so it fits the
     * first load and later refreshes alike.
     */
    private void stopLoading() {
        binding.included.pageLoading.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Paging listener for later pages. It returns the shared parameter map and supplies no path
     * parameters.
     */
    public class LoadMoreBoardsOnScroll extends LoadMoreOnScrollListener {
        public LoadMoreBoardsOnScroll() {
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

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // Returning true means the list counts as scrolled, which blocks the refresh gesture
        // before the list and adapter exist.
        if (binding.list == null || mAdapter == null) {
            return true;
        }

        // With no rows laid out or no boards loaded, the gesture is always allowed.
        if (binding.list.getChildCount() == 0 || mAdapter.getItemListCount() == 0) {
            // list is empty, allow pull to refresh
            return false;
        }

        int firstVisibleItemPosition = ((LinearLayoutManager) binding.list.getLayoutManager())
            .findFirstCompletelyVisibleItemPosition();

        // Refresh is allowed only when the row at adapter position 0 is fully visible; any other
        // first row, or none, blocks it.
        return firstVisibleItemPosition != 0;
    }

    public BoardAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemClick(int position, Board item) {
        // The request code routes the board screen's result to the board-changes branch of
        // onActivityResult.
        startActivityForResult(BoardActivity.intentTo(getActivity(), item), JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES:
                if (data != null) {
                    // The returned board is matched by UID alone: a Board built from just the UID
                    // is the lookup key, and -1 means no match in the list.
                    Board board = data.getParcelableExtra("intent_board");
                    int position =
                        mAdapter.getPosition(new Board(board.getUID()));
                    if (position > -1) {
                        Board existing = mAdapter.getItem(position);
                        if (existing != null) {
                            switch (resultCode) {
                                // The board was edited. Only a name change is copied over, and
                                // only that row is redrawn.
                                case JalvivexPreferences.INTENT_RESULT_CODE_BOARD_CHANGED:
                                    // Only a differing name counts as a change; an identical name
                                    // leaves the row untouched.
                                    if (!existing.getName().equals(board.getName())) {
                                        existing.setName(board.getName());
                                        // The list index is converted back to an adapter position
                                        // before notifying, because notifyItemChanged works on
                                        // adapter positions.
                                        int recyclerViewPos = mAdapter.getRecyclerViewPos(position);

                                        mAdapter.notifyItemChanged(recyclerViewPos);
                                    }

                                    break;
                                // The board was deleted. It is removed locally and the
                                // server-side total is lowered by one to match.
                                case JalvivexPreferences.INTENT_RESULT_CODE_BOARD_DELETED:
                                    int removedPosition = mAdapter.removeItem(position);
                                    if (removedPosition > -1) {
                                        // update API count so we can load more later
                                        int newApiItemCount =
                                            mAdapter.getAPIItemCount() - 1;
                                        mAdapter.setAPIItemCount(newApiItemCount);

                                        // Called only after a successful removal, with the lowered
                                        // total already set.
                                        mAdapter.loadMoreIfLowOnItems(binding.list,
                                                                      6);
                                    }
                                    break;
                            }
                        }
                    }
                }
                break;
            // The gallery pick. The chosen image is handed to the add-pin screen.
            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {

                    // The MIME type is read from the content resolver and passed on with the file
                    // path.
                    Uri uri = data.getData();
                    String mimeType = getActivity().getContentResolver().getType(uri);
                    String uploadPath = ImageUtil.getPathForGalleryActivity(uri, getActivity());

                    // A URI that cannot be turned into a file path shows the generic error instead
                    // of opening the add-pin screen.
                    if (uploadPath == null) {
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC,
                                       Toast.LENGTH_SHORT).show();
                    } else {
                        startActivityForResult(
                            AddPinActivity.intentTo(getActivity(), uploadPath, mimeType),
                            JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC,
                                   Toast.LENGTH_SHORT).show();
                }
                break;
            // The camera capture. The file name was stored when the camera was launched, and
            // without it the photo cannot be found.
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY:
                if (mCameraImageName == null) {
                    return;
                }
                // Rebuilds the capture file from the storage path and the name saved when the
                // camera was launched.
                File file = new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);
                if (resultCode == Activity.RESULT_OK) {
                    startActivityForResult(
                        AddPinActivity.intentTo(getActivity(), file.getAbsolutePath(), "image/jpeg"),
                        JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                } else {
                    if (resultCode != Activity.RESULT_CANCELED) {
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC,
                                       Toast.LENGTH_SHORT).show();
                    }
                    // On cancel or failure the file at that path is deleted, since no pin will be
                    // made from it.
                    file.delete();
                }
                break;

            case JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO:

                if (resultCode == Activity.RESULT_OK) {
                    // The list is refreshed only when the add-pin screen reports at least one
                    // board that received the photo.
                    List<Integer> boardIds =
                        data.getIntegerArrayListExtra("result_board_ids");

                    if (boardIds != null && !boardIds.isEmpty()) {
                        // success adding pin to boards

                        refreshBoards();
                    }
                }
                break;
        }
    }

    public class AddBoardResponseListener implements Response.Listener<Board> {
        @Override
        public void onResponse(Board response) {
            if (!isRemoving() && isAdded()) {
                if (mAdapter != null) {
                    // With more than one board, the new board is inserted at index 1. For example,
                    // in a list of three it becomes the second item; with zero or one board it is
                    // appended.
                    if (mAdapter.getItemListCount() > 1) {
                        mAdapter.addItem(response, 1);
                    } else {
                        mAdapter.addItem(response);
                    }
                }


                // The success message is filled in with the new board's name.
                String message = String.format(getResources().getString(R.string.MSG_BOARDS_SUCCESSFULLY_ADDED), response.getName());
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAddNewBoardClicked() {
        // Builds the input dialog for a new board; the create action is wired to its top button
        // below.
        final Dialog dialog = DialogUtil.createVerticalDialogWithInput(getActivity(),
                                                                       true,
                                                                       getString(R.string.MSG_BOARDS_CREATE_NEW_BOARD),
                                                                       getString(R.string.MSG_BOARDS_NAME),
                                                                       getString(R.string.MSG_BOARDS_GIVE_IT_A_NAME),
                                                                       "",
                                                                       getString(R.string.MSG_BOARDS_CREATE_BOARD),
                                                                       "");

        dialog.findViewById(R.id.topButton)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText inputET =
                        (EditText) dialog.findViewById(R.id.customDialogEditInput);
                    // A missing input field sends an empty name.
                    String input = inputET == null ? "" : inputET.getText().toString();
                    CannonManagerPost.getInstance().createBoard(
                        getActivity(),
                        input,
                        new AddBoardResponseListener(),
                        new GlobalGenericErrorListener(getActivity()));
                    // The dialog closes as soon as the request is sent. A successful response
                    // reaches AddBoardResponseListener, which adds the board to the list, and
                    // failures go to the generic error listener.
                    dialog.dismiss();
                }
            });



        dialog.show();
    }

    @Override
    public void onAddNewPinClicked() {
        // Both storage permissions must already be granted before the camera/gallery chooser
        // opens. Otherwise they are requested and the flow resumes in
        // onRequestPermissionsResult.
        if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Shown only when both storage permissions are already held; the chooser's first
            // option starts the camera and any other starts the gallery.
            DialogUtil.showListDialog(getActivity(),
                                      getString(R.string.MSG_GENERAL_CHOOSE),
                                      getResources().getStringArray(R.array.upload_image_options),
                                      new CameraGalleryItemClickListener());
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
        }
    }

    /**
     * Handles the chooser tap. Position 0 checks for a camera and launches it, while every other
     * position opens the gallery.
     */
    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, AlertDialog dialog) {

            if (position == 0) {
                PackageManager pm = getActivity().getPackageManager();
                // The camera is refused only when none of the three camera features is present.
                if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                    !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                    !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // The returned file name is kept so that the camera result can find the
                    // captured photo.
                    mCameraImageName =
                        ImageUtil.startCameraActivity(getActivity(), BoardListFragment.this);
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NO_CAMERA, Toast.LENGTH_SHORT).show();
                }
            } else {
                // The gallery path needs no file name, so nothing is stored before the dialog
                // closes.
                ImageUtil.startGalleryActivity(BoardListFragment.this);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO:
                // Both results are read by index, expecting READ at 0 and WRITE at 1, the order
                // requested in onAddNewPinClicked; the chooser opens again only when both are
                // granted.
                if (permissions.length > 0) {
                    // check permissions
                    if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                        DialogUtil.showListDialog(getActivity(),
                                                  getString(R.string.MSG_GENERAL_CHOOSE),
                                                  getResources().getStringArray(R.array.upload_image_options),
                                                  new CameraGalleryItemClickListener());
                    }
                }
                break;

            // The camera permission; once it is granted the capture starts right away.
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS:

                if (permissions.length > 0) {
                    // check permissions
                    if (permissions[0].equals(Manifest.permission.CAMERA) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        // Stores the returned file name the same way the chooser path does, so the
                        // camera result can find the capture.
                        mCameraImageName =
                            ImageUtil.startCameraActivity(getActivity(), this);
                    }
                }
                break;

        }

    }
}

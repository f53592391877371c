/*
 * Shows the journal progress tab. It builds a ProgressPresenter from the shared CannonManagerGet,
 * the host activity's journal observable and a room-name string array. Once the view exists it
 * asks the presenter to load rooms and decide on the tutorial, then shows the returned boards in a
 * RecyclerView with an empty-state overlay. Adding a photo runs through runtime permission checks,
 * a camera-or-gallery list dialog, the camera or gallery activity and then RoomChooserActivity;
 * results that change boards reload the rooms. The tutorial and snap-photo tooltips are kept in
 * fields so each is built once and cleared when dismissed, and mRejoId and mCameraImageName carry
 * state from an activity launch to its result.
 */
package com.jalvivex.jalvivex.app.renojournal.progress;

import com.android.volley.VolleyError;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultMvpFragment;
import com.jalvivex.jalvivex.app.renojournal.JournalBoardActivity;
import com.jalvivex.jalvivex.app.renojournal.ProvidesJournalObservable;
import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.databinding.RejoFragmentProgressBinding;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;

import tooltip.TooltipBuilder;
import tooltip.Tooltip;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.List;

public class ProgressFragment extends DefaultMvpFragment<ProgressView, ProgressPresenter>
        implements ProgressView, JournalBoardWidget.JournalBoardListener {

    /**
     * CLASS and TAG are returned by getClassName and getScreenName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojourney.ProgressFragment";
    private static final String TAG = "Renovation Journal - Progress";

    private RoomBoardAdapter mAdapter;
    private RejoFragmentProgressBinding binding;
    /**
     * File name returned by ImageUtil.startCameraActivity and resolved against IMAGE_STORAGE_PATH
     * when the camera returns; it stays null until a camera launch.
     */
    private String mCameraImageName;
    /**
     * Saved by startAddImageFlow before any permission prompt, and passed to RoomChooserActivity
     * after the camera or gallery returns.
     */
    private int mRejoId;
    /**
     * Tutorial tooltip; null until built and again after dismissal. While it is set, the
     * snap-photo hint is suppressed.
     */
    private Tooltip mTooltip;
    private Tooltip mTooltipSnap;

    public static ProgressFragment newInstance() {
        final ProgressFragment f = new ProgressFragment();
        return f;
    }

    @Override
    public ProgressPresenter createPresenter() {
        // Casts the host activity to ProvidesJournalObservable, so a host that does not implement
        // it fails here with a ClassCastException.
        return new ProgressPresenter(
                CannonManagerGet.getInstance(),
                ((ProvidesJournalObservable) getActivity()).getJournalObservable(),
                getResources().getStringArray(R.array.rejo__room_name_api_values));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the presenter exists. The presenter receives the base class's
        // mIsVisible field, not the raw argument.
        if (presenter != null) {
            presenter.onScreenVisibilityChanged(mIsVisible);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding field is used by showRooms and the tooltip code, so those need this to have
        // run first.
        binding  = androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.rejo__fragment_progress, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the view exists, because showRooms writes into binding.list.
        presenter.loadRooms();
        presenter.maybeShowTutorialPopup();
    }

    @Override
    public void showRooms(final List<JournalBoard> boards, final boolean showEmpty) {
        FragmentActivity context = getActivity();
        // A new adapter and layout manager are built on each call, so a reload replaces the list
        // instead of appending to it.
        mAdapter = new RoomBoardAdapter(context);
        mAdapter.setJournalBoardListener(this);
        mAdapter.addItems(boards);

        binding.list.setAdapter(mAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (showEmpty) {
            binding.emptyOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.emptyOverlay.setVisibility(View.GONE);
        }

        // The FAB listener is set only here, so the button does nothing until the first rooms
        // arrive.
        binding.fab.setOnClickListener((v) -> presenter.onAddImageClicked());
    }

    @Override
    public void displayNetworkError(final VolleyError errorResponse) {
        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showSnapPhotosPopup(boolean active) {

        // While the tutorial tooltip exists, the snap hint is not built or dismissed, so the two
        // never overlap.
        if (mTooltip != null) {
            return;
        }

        if (active && (mTooltipSnap == null || !mTooltipSnap.isShowing())) {
            // The hint is built after a 500 ms delay. mIsVisible is checked again when the
            // runnable runs, so a tab hidden by then builds the tooltip but does not show it.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTooltipSnap == null) {
                        TooltipBuilder builder = JalvivexTooltip
                                .create(getActivity(), binding.fab, R.string.MSG_JOURNAL_PROGRESS_SNAP_PHOTO_TITLE, R.string.MSG_JOURNAL_PROGRESS_SNAP_PHOTO_DESC, -1, null, -1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View v) {
                                        // Tapping the tooltip switches the pager to the progress
                                        // tab only when hosted by RejoMainActivity.
                                        if (!(getActivity() instanceof RejoMainActivity)) {
                                            return;
                                        }
                                        ((RejoMainActivity) getActivity()).getTabPager().setCurrentItem(RejoMainActivity.RenoPagerAdapter.POSITION_PROGRESS);
                                    }
                                });
                        // Anchored to the FAB and placed at its start side.
                        builder.gravity = Gravity.START;
                        mTooltipSnap = builder.build();
                    }

                    if (mIsVisible) {
                        mTooltipSnap.show();
                    }
                }
            }, 500);

            return;
        }

        // Clearing the field makes the next active call build a fresh tooltip.
        if (!active && mTooltipSnap != null) {
            mTooltipSnap.dismiss();
            mTooltipSnap = null;
        }
    }

    @Override
    public void showTutorialPopup(boolean active) {
        // Assumes a RejoMainActivity host; the anchor is the progress tab.
        View tabView = ((RejoMainActivity) getActivity()).getTabView(RejoMainActivity.RenoPagerAdapter.POSITION_PROGRESS);

        // Built once and reused. It is shown only while the tab is visible, so a hidden tab keeps
        // the built tooltip for the next call.
        if (active && (mTooltip == null || !mTooltip.isShowing())) {
            if (mTooltip == null) {
                TooltipBuilder builder = JalvivexTooltip
                        .create(getActivity(), tabView, R.string.MSG_JOURNAL_TUTORIAL_PROGRESS_TITLE, R.string.MSG_JOURNAL_TUTORIAL_PROGRESS_DESC, R.string.MSG_JOURNAL_TUTORIAL_NEXT, "2 / 3", -1, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Next dismisses and clears the tooltip before the host check, so
                                // it closes even when the host is not RejoMainActivity.
                                mTooltip.dismiss();
                                mTooltip = null;

                                // With another host the pager does not move and the seen flag is
                                // not written.
                                if (!(getActivity() instanceof RejoMainActivity)) {
                                    return;
                                }

                                ((RejoMainActivity) getActivity()).getTabPager().setCurrentItem(RejoMainActivity.RenoPagerAdapter.POSITION_SHARING);
                                JalvivexPreferences.setRejoGetStarted2TutorialSeen();
                            }
                        });
                // Modal tooltip with no overlay offset and no transparent margin, highlighting the
                // progress tab.
                builder.modal = true;
                builder.overlayOffset = 0.0F;
                builder.highlightShape = 1;
                builder.transparentOverMargin = false;
                mTooltip = builder.build();
            }

            if (mIsVisible) {
                mTooltip.show();
            }

            return;
        }

        // Clearing the field also lets showSnapPhotosPopup work again.
        if (!active && mTooltip != null) {
            mTooltip.dismiss();
            mTooltip = null;
        }
    }

    @Override
    public void startAddImageFlow(final int renoId) {
        // Stored before the permission check, so it is still set when a granted permission later
        // opens the dialog.
        mRejoId = renoId;

        // From SDK 33 only READ_MEDIA_IMAGES is requested; older versions need both storage
        // permissions. Both branches use the same request code.
        if (Build.VERSION.SDK_INT >= 33) {
            // The request code is shared by both SDK branches. The result arrives in
            // onRequestPermissionsResult, which opens the same dialog when the permission is
            // granted.
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES
                }, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
            } else {
                DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                        getResources().getStringArray(R.array.upload_image_options),
                        new CameraGalleryItemClickListener());
            }
        } else {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
            } else {
                DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                        getResources().getStringArray(R.array.upload_image_options),
                        new CameraGalleryItemClickListener());
            }
        }
    }

    @Override
    public void onImageClicked(int boardUID, int pinUID, int position) {
        // The list position is not used by the presenter.
        presenter.onImageClicked(boardUID, pinUID);
    }

    @Override
    public void onMoreButtonClicked(int boardId) {
        // no-op
    }

    @Override
    public void onActionButtonClicked(final int boardId) {
        // no-op
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denied or cancelled request in either case does nothing more, so the user has to tap
        // the button again.
        switch (requestCode) {
            // The camera permission request; when it is granted, the camera launches straight
            // away.
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS: {

                // If request is cancelled, the result arrays are empty.
                if (permissions.length > 0 &&
                        permissions[0].equals(Manifest.permission.CAMERA) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted
                    mCameraImageName =
                            ImageUtil.startCameraActivity(getActivity(), ProgressFragment.this);
                }
                break;
            }
            // The two branches match the two request shapes from startAddImageFlow: one permission
            // from SDK 33, or read and write storage before it. The second branch reads index 1,
            // which that two-entry request provides.
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO:

                // If request is cancelled, the result arrays are empty.
                if (permissions.length > 0 &&
                        permissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted on Android 13 and above
                    DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options),
                            new CameraGalleryItemClickListener());
                } else if (permissions.length > 0 &&
                        permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Granted
                    DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options),
                            new CameraGalleryItemClickListener());
                }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The gallery result; if the path cannot be resolved the user sees an error instead
            // of the room chooser.
            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    // The MIME type from the content resolver is sent to the room chooser along
                    // with the resolved file path.
                    Uri selectedImageUri = data.getData();
                    String imageType = getActivity().getContentResolver().getType(selectedImageUri);
                    String selectedImagePath = ImageUtil
                            .getPathForGalleryActivity(selectedImageUri, getActivity());

                    if (selectedImagePath != null) {
                        startActivityForResult(RoomChooserActivity
                                        .intentTo(getActivity(), mRejoId, selectedImagePath, imageType),
                                JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                    } else {
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // The camera result; the file name stored at launch points to the captured image,
            // and a failed or cancelled capture deletes it.
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY:
                // A camera result with no stored file name is ignored.
                if (mCameraImageName != null) {
                    File image =
                            new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);

                    if (resultCode == Activity.RESULT_OK) {
                        // Camera captures are always sent to the room chooser as JPEG.
                        startActivityForResult(RoomChooserActivity
                                        .intentTo(getActivity(), mRejoId, image.getAbsolutePath(),
                                                "image/jpeg"),
                                JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO);
                    } else {
                        if (resultCode != Activity.RESULT_CANCELED) {
                            Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC,
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Removes the file prepared for the capture when the camera fails or is
                        // cancelled, so no empty image is left in storage.
                        image.delete();
                    }
                }
                break;
            // Returns from a board screen; rooms reload unless the user cancelled.
            case JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES:
                // Any result except cancel, including custom result codes, triggers a reload.
                if (resultCode != Activity.RESULT_CANCELED) {
                    presenter.loadRooms();
                }
                break;
            // Returns from the room chooser; rooms reload only if at least one board id came
            // back.
            case JalvivexPreferences.INTENT_REQUEST_CODE_UPLOAD_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The room chooser returns the ids of the boards it changed under
                    // "result_board_ids"; a missing or empty list means nothing changed.
                    List<Integer> result =
                            data.getIntegerArrayListExtra("result_board_ids");

                    if (result != null && !result.isEmpty()) {
                        presenter.loadRooms();
                    }
                }
                break;
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public void navigateToBoard(final int renoId, final JournalBoard board) {
        // Uses the board-changes request code so that coming back from the board reloads the
        // rooms.
        startActivityForResult(
                JournalBoardActivity.intentTo(getActivity(), renoId, board),
                JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES);
    }

    /**
     * Handles the camera-or-gallery dialog: position 0 is the camera and any other position the
     * gallery, so the order of upload_image_options must match.
     */
    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id,
                                AlertDialog dialog) {
            if (position == 0) {
                PackageManager pm = getActivity().getPackageManager();

                // The camera needs at least one of the three camera features; otherwise the user
                // sees the no-camera message and the dialog stays open.
                if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                        && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                        && !pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    // no camera on this device
                    Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NO_CAMERA,
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // A failed launch is reported as no camera and leaves the dialog open; the
                    // stored file name changes only when the launch returns.
                    try {
                        mCameraImageName =
                                ImageUtil.startCameraActivity(getActivity(), ProgressFragment.this);
                        dialog.dismiss();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NO_CAMERA,
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            } else {
                // The gallery result comes back in onActivityResult under the gallery request
                // code.
                ImageUtil.startGalleryActivity(ProgressFragment.this);
                dialog.dismiss();
            }
        }
    }
}

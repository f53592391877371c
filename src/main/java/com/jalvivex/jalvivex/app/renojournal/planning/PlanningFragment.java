/*
 * Shows the planning tab of a journal: up to three journal boards, a row of recommended articles
 * and the quote-request status with any companies linked to it. A PlanningPresenter loads the data
 * and calls back into the show methods here, and the fragment forwards board, article, company and
 * quote taps to the presenter, which answers through the navigate methods. Adding a photo runs
 * startAddImageFlow, then onRequestPermissionsResult if a permission is missing, then the camera
 * or gallery choice in CameraGalleryItemClickListener, then onActivityResult, and finally
 * uploadFile. That flow spans external activities, so the chosen board, its name, the journal id
 * and the camera file name are kept in fields between the steps.
 */
package com.jalvivex.jalvivex.app.renojournal.planning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultMvpFragment;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.professionals.list.ProfessionalsAdapter;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNCompanyDetailsActivity;
import com.jalvivex.jalvivex.app.renojournal.BoardChooserActivity;
import com.jalvivex.jalvivex.app.renojournal.GetStartedActivity;
import com.jalvivex.jalvivex.app.renojournal.JournalBoardActivity;
import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.CrashlyticsUtil;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.ImageUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.ProfessionalsHighlightItemBinding;
import com.jalvivex.jalvivex.databinding.RejoCompanyItemBinding;
import com.jalvivex.jalvivex.databinding.RejoFragmentPlanningBinding;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;

import tooltip.TooltipBuilder;
import tooltip.Tooltip;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

/**
 * Acts as both the MVP view for PlanningPresenter and the listener for the three
 * JournalBoardWidget instances in its layout.
 */
public class PlanningFragment extends DefaultMvpFragment<PlanningView, PlanningPresenter> implements PlanningView, JournalBoardWidget.JournalBoardListener {

    /**
     * Returned by getScreenName as the screen's label.
     */
    private static final String TAG = "Renovation Journal - Planning";
    /**
     * Returned as-is by getClassName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojourney.PlanningFragment";
    /**
     * onActivityResult switches on this code together with the JalvivexPreferences request codes,
     * so it must differ from all of them because Java rejects duplicate case labels.
     */
    private static final int REQUEST_CHOOSE_BOARD = 1;

    /**
     * Result code of the get-started screen; cancelling that screen closes the host activity.
     */
    private static final int REQUEST_GET_STARTED = 5;

    /**
     * Set in onCreateView. Every show method writes through it, so the presenter's callbacks need
     * the view to have been created first.
     */
    private RejoFragmentPlanningBinding binding;
    /**
     * File name returned by ImageUtil.startCameraActivity. onActivityResult joins it with
     * ImageUtil.IMAGE_STORAGE_PATH to find the photo the camera wrote.
     */
    private String mCameraImageName;
    /**
     * Journal id stored by startAddImageFlow; read only for the analytics event after a successful
     * upload.
     */
    private int mRejoId;
    /**
     * Id of the board the next upload goes to, set by startAddImageFlow before any permission
     * prompt or picker opens.
     */
    private int mChosenBoard;
    private String mChosenBoardName;
    /**
     * The tutorial tooltip. Null means none has been built yet or the last one was closed, and
     * showTutorialPopup uses that to avoid building a second one.
     */
    private Tooltip mTooltip;

    /**
     * Handles a tap in the list dialog built from R.array.upload_image_options. Position 0 is
     * treated as the camera and any other position as the gallery, so the order of that array
     * decides which action each entry starts.
     */
    public class CameraGalleryItemClickListener implements DialogUtil.AdapterViewItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id, final AlertDialog dialog) {

            // Camera option: the device is first checked for a camera, then the camera activity is
            // started.
            if (position == 0) {
                PackageManager packageManager = getActivity().getPackageManager();
                // Reports no camera only when the back, front and any-camera features are all
                // missing, so a device with just a front camera still gets through.
                if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
                        !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT) &&
                        !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    Toast.makeText(
                            getActivity(),
                            R.string.MSG_GENERAL_ERROR_NO_CAMERA,
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }
                // The dialog is dismissed only after the camera starts. If startCameraActivity
                // throws, a toast is shown and the dialog stays open, so the gallery can still be
                // picked.
                try {
                    mCameraImageName = ImageUtil.startCameraActivity(getActivity(), PlanningFragment.this);
                    dialog.dismiss();
                } catch (Exception exception) {
                    Toast.makeText(
                            getActivity(),
                            R.string.MSG_GENERAL_ERROR_NO_CAMERA,
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } else { // Upload from Gallery
                // Gallery option: the picker is launched through this fragment, so its result
                // comes back to this fragment's onActivityResult.
                ImageUtil.startGalleryActivity(PlanningFragment.this);
                dialog.dismiss();
            }

        }
    }

    /**
     * Uploads one local image to the board stored in mChosenBoard. The upload call takes a list of
     * board ids, so the single id is wrapped in a one-element list. On success the summary reloads
     * so the new pin appears on its board. On failure the generic error listener handles the error
     * after the loading state is hidden.
     */
    private void uploadFile(String imagePath, String mimeType) {
        File imageFile = new File(imagePath);
        ArrayList<Integer> chosenBoards = new ArrayList<>();
        chosenBoards.add(mChosenBoard);

        boolean success = CannonManagerPost.getInstance().uploadImageToBoard(
                getActivity(), chosenBoards, imageFile, mimeType,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the user has left the screen. This check
                        // skips the UI work and the presenter call once the fragment is being
                        // removed or is no longer added.
                        if (!isRemoving() && isAdded()) {
                            hideProgressLoading();
                            // Logs the add-to-board event; a null board name is sent as "Unknown".
                            FirebaseEvents.rejoAddToBoard(mRejoId, mChosenBoard, mChosenBoardName != null ? mChosenBoardName : "Unknown", JalvivexPreferences.getUserID());
                            presenter.loadJournalSummary();
                        }
                    }
                },
                new GlobalGenericErrorListener(PlanningFragment.this.getActivity()) {
                    @Override
                    public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                        // Clears the loading state before the shared listener shows its error, so
                        // the state does not stay on after a failed upload.
                        hideProgressLoading();
                        return super.handleAllErrors(errorResponse, context);
                    }
                }
        );

        // The loading state is entered only when uploadImageToBoard returns true; otherwise no
        // callback is expected to clear it.
        if (success) {
            showProgressLoading();
        }
    }

    /**
     * With isToBeShown true, the tooltip is built once and shown only while the fragment is
     * visible. With false, a live tooltip is dismissed and dropped. For example, two calls with
     * true while the tooltip is already showing leave the second call doing nothing. A call made
     * while the fragment is hidden builds the tooltip without showing it, and a later call with
     * true shows it, because it is not showing yet.
     */
    @Override
    public void showTutorialPopup(boolean isToBeShown) {
        // Assumes the host is a RejoMainActivity; the planning tab is the anchor for the first of
        // three tutorial steps.
        final View targetView = ((RejoMainActivity) getActivity()).getTabView(RejoMainActivity.RenoPagerAdapter.POSITION_PLANNING);

        // Continues only when the tooltip is wanted and not already on screen; a showing tooltip
        // is never rebuilt.
        if (isToBeShown && (mTooltip == null || !mTooltip.isShowing())) {

            if (mTooltip == null) {
                TooltipBuilder tooltipBuilder = JalvivexTooltip.create(
                        getActivity(),
                        targetView,
                        R.string.MSG_JOURNAL_TUTORIAL_PLANNING_TITLE,
                        R.string.MSG_JOURNAL_TUTORIAL_PLANNING_DESC,
                        R.string.MSG_JOURNAL_TUTORIAL_NEXT,
                        "1 / 3",
                        -1,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Next dismisses this step, moves the pager to the progress tab
                                // and marks the step as seen, so the following step can take over.
                                mTooltip.dismiss();
                                mTooltip = null;
                                if (getActivity() instanceof RejoMainActivity) {
                                    ((RejoMainActivity) getActivity()).getTabPager().setCurrentItem(RejoMainActivity.RenoPagerAdapter.POSITION_PROGRESS);
                                    JalvivexPreferences.setRejoGetStarted1TutorialSeen();
                                }
                            }
                        }
                );
                // Modal tooltip, anchored with no margin. Touches inside it do not dismiss it, so
                // the user leaves through the Next button, which also records the step as seen.
                tooltipBuilder.modal = true;
                tooltipBuilder.margin = 0.0F;
                tooltipBuilder.gravity = 1;
                tooltipBuilder.dismissOnInsideTouch = false;
                mTooltip = tooltipBuilder.build();
            }

            // mIsVisible comes from the base fragment. A hidden page keeps the built tooltip for a
            // later call.
            if (mIsVisible) {
                mTooltip.show();
            }

        } else if (!isToBeShown && mTooltip != null) {
            mTooltip.dismiss();
            mTooltip = null;
        }
    }

    @NonNull
    @Override
    public String getClassName() {
        return CLASS;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; newInstance
     * goes through it.
     */
    public PlanningFragment() {
    }

    public static Fragment newInstance() {
        return new PlanningFragment();
    }

    @Override
    public PlanningPresenter createPresenter() {
        // The presenter gets the shared CannonManagerGet instance for its GET requests.
        return new PlanningPresenter(CannonManagerGet.getInstance());
    }

    /**
     * Runs after onCreateView has set binding, so the presenter's callbacks can write to the
     * views. Articles and the journal summary load first, then the presenter decides whether the
     * tutorial should appear.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.loadRecommendedArticles();
        presenter.loadJournalSummary();
        presenter.maybeShowTutorialPopup();
    }

    @Override
    public void onActionButtonClicked(int boardId) {
        presenter.onActionButtonClicked(boardId);
    }

    @Override
    public void onMoreButtonClicked(int boardId) {
    }

    @Override
    public void onImageClicked(int boardId, int pinId, int boardType) {
        presenter.onImageClicked(boardId, pinId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.rejo__fragment_planning, container, false);

        return binding.getRoot();
    }

    @Override
    public void navigateToCompany(int id) {
        startActivity(RNCompanyDetailsActivity.intentToCompanyDetailsForCompany(PlanningFragment.this.getActivity(), id));
    }

    @Override
    public void navigateToArticle(int id) {
        FirebaseEvents.rejoViewArticle(id);
        startActivity(RNArticleDetailActivity.intentToArticleDetailForArticle(PlanningFragment.this.getActivity(), id, null));
    }

    @Override
    public void navigateToGetStarted(int checkId) {
        startActivityForResult(GetStartedActivity.intentTo(PlanningFragment.this.getActivity(), checkId), REQUEST_GET_STARTED);
    }

    @Override
    public void navigateToChooseBoard(int rejoId) {
        startActivityForResult(BoardChooserActivity.intentTo(PlanningFragment.this.getActivity()), REQUEST_CHOOSE_BOARD);
    }

    @Override
    public void navigateToBoard(int boardId, @Nullable JournalBoard board, boolean isMoodboard, boolean isFloorPlan) {
        startActivityForResult(JournalBoardActivity.intentTo(PlanningFragment.this.getActivity(), boardId, board, isMoodboard, isFloorPlan), JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES);
    }

    @Override
    public void navigateToRfq() {
        FirebaseEvents.rejoRfq();
        Router.startActivity(PlanningFragment.this.getActivity(), String.format(Locale.US, "%s://%s",
                getString(R.string.deeplink_iosScheme),
                getString(R.string.deeplink_quoteRequest_host)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS: // Camera permission

                // Only the first permission and its grant result are checked, and the camera is
                // launched straight away when it is granted.
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Keeps the new camera file name so the camera result can find the photo.
                    mCameraImageName = ImageUtil.startCameraActivity(getActivity(), this);
                }
                break;
            // Sent by startAddImageFlow, with READ_MEDIA_IMAGES on API 33 and above, or the read
            // and write storage pair below it. A denial leaves the flow closed and shows nothing.
            case JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO: // Storage / media permissions
                if (permissions.length > 0
                        && permissions[0].equals(Manifest.permission.READ_MEDIA_IMAGES)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // API 33 and above: READ_MEDIA_IMAGES was granted, so the camera/gallery
                    // chooser opens just as it would in startAddImageFlow.
                    DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                            getResources().getStringArray(R.array.upload_image_options),
                            new CameraGalleryItemClickListener());
                } else if (permissions.length > 0
                        && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    
                    // Below API 33 both storage permissions are requested together, so index 1 is
                    // expected to hold the write permission; the chooser opens only when read and
                    // write are both granted.
                    if (permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        
                        DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                                getResources().getStringArray(R.array.upload_image_options),
                                new CameraGalleryItemClickListener());
                    }
                }
                break;
        }
    }

    /**
     * Handles results from the camera, the gallery, the get-started screen, the board chooser and
     * the board screen. The camera and gallery results end in uploadFile; the other three reload
     * the journal summary or close the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File capturedImageFile;

        switch (requestCode) {
            // With no stored file name the captured file cannot be found, so the result is
            // ignored.
            case JalvivexPreferences.INTENT_REQUEST_CODE_CAMERA_ACTIVITY: // Photo taken with the camera
                if (mCameraImageName == null) {
                    return;
                }
                // Rebuilds the photo's path from the storage folder and the name saved when the
                // camera was launched.
                capturedImageFile = new File(ImageUtil.IMAGE_STORAGE_PATH, mCameraImageName);

                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        // A cancelled capture deletes the file reserved for it, so unused photo
                        // files do not pile up in the folder.
                        capturedImageFile.delete();
                        break;

                    case Activity.RESULT_OK:
                        // Camera photos are always uploaded as image/jpeg.
                        uploadFile(capturedImageFile.getAbsolutePath(), "image/jpeg");
                        break;

                    default:
                        // Any other result code shows a generic error and removes the file, the
                        // same as a cancel.
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        capturedImageFile.delete();
                        break;
                }
                break;

            // The MIME type comes from the content resolver and can differ from JPEG.
            case JalvivexPreferences.INTENT_REQUEST_CODE_GALLERY_ACTIVITY: // Media picked from the gallery

                switch (resultCode) {
                    case Activity.RESULT_OK:

                        // The picked item arrives as a content URI. Its MIME type is read from the
                        // content resolver, and ImageUtil turns it into a file path that
                        // uploadFile can open.
                        final Uri selectedMediaUri = data.getData();
                        final String mimeType = getActivity().getContentResolver().getType(selectedMediaUri);
                        final String selectedMediaFilePath = ImageUtil.getPathForGalleryActivity(selectedMediaUri, getActivity());
                        // When no file path can be found for the URI, nothing is uploaded and a
                        // generic error is shown.
                        if (selectedMediaFilePath == null) {
                            Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        uploadFile(selectedMediaFilePath, mimeType);
                        break;

                    case Activity.RESULT_CANCELED:
                        // No file selected
                        break;

                    default:
                        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;

            // Only a cancel is handled: backing out of the get-started screen closes the host
            // activity, and any other result leaves the planning tab open.
            case REQUEST_GET_STARTED:

                switch (resultCode) {
                    case Activity.RESULT_CANCELED:
                        getActivity().finish();
                        break;
                }
                break;

            case REQUEST_CHOOSE_BOARD:

                switch (resultCode) {
                    // Both a chosen board and a dismissed chooser reload the summary, so the
                    // screen matches the server either way.
                    case Activity.RESULT_OK:
                        presenter.loadJournalSummary();
                        break;

                    default:
                        presenter.loadJournalSummary();
                        break;
                }
                break;

            // Launched by navigateToBoard; pins may have been edited there, so the summary always
            // reloads.
            case JalvivexPreferences.INTENT_REQUEST_CODE_BOARD_CHANGES: // Returned from the journal board screen

                switch (resultCode) {
                    case Activity.RESULT_OK:
                    default:
                        presenter.loadJournalSummary();
                        break;
                }
                break;
        }
    }

    private void showProgressLoading() {
    }

    private void hideProgressLoading() {
    }

    /**
     * RFQ_STATUS_NOT_SENT offers a tappable quote button. RFQ_STATUS_SENT shows a disabled "sent"
     * state. RFQ_STATUS_ASSIGNED and RFQ_STATUS_APPOINTED hide the button and list the companies.
     * Any other value leaves the view as it was.
     */
    @Override
    public void showRfqStatus(int status, List<Company> companies) {
        // Each branch sets the status text and the button's visibility. Status views are reused
        // between calls, so a branch that shows the button also sets its icon and listener again.
        switch (status) {
            case PlanningPresenter.RFQ_STATUS_NOT_SENT:
                binding.rfqStatusText.setText(getString(R.string.MSG_JOURNAL_PLANNING_RFQ_DESC));
                binding.backgroundRfqButton.setVisibility(View.VISIBLE);
                binding.btnGetRfq.setVisibility(View.VISIBLE);
                binding.backgroundRfqButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_solid_rounded_5dp_green));
                binding.btnGetRfq.setText("Get Free Quote");
                // A quote icon, tinted white, is placed at the start of the button text.
                binding.btnGetRfq.setCompoundDrawablesWithIntrinsicBounds(
                        ImageUtil.tintMutateDrawable(getResources(),
                                getResources().getDrawable(R.drawable.ic_tab_quote_request),
                                R.color.white),
                        null, null, null);
                binding.btnGetRfq.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.padding_1));
                // Replaced on every call, so only one click handler is ever attached.
                binding.btnGetRfq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onRfqButtonClicked();
                    }
                });
                break;
            case PlanningPresenter.RFQ_STATUS_SENT:
                binding.rfqStatusText.setText(getString(R.string.MSG_JOURNAL_PLANNING_RFQ_NOT_ASSIGNED));
                binding.backgroundRfqButton.setVisibility(View.VISIBLE);
                binding.btnGetRfq.setVisibility(View.VISIBLE);
                binding.backgroundRfqButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_solid_rounded_5dp_bb));
                binding.btnGetRfq.setText(getString(R.string.MSG_JOURNAL_PLANNING_RFQ_SENT));
                // Clearing the icon and the listener keeps the not-sent button from staying active
                // after the status changes.
                binding.btnGetRfq.setCompoundDrawables(null, null, null, null);
                binding.btnGetRfq.setOnClickListener(null);
                break;
            case PlanningPresenter.RFQ_STATUS_ASSIGNED:
                binding.rfqStatusText.setText(getString(R.string.MSG_JOURNAL_PLANNING_RFQ_ASSIGNED));
                binding.backgroundRfqButton.setVisibility(View.GONE);
                binding.btnGetRfq.setVisibility(View.GONE);
                // The list is cleared before refilling, so repeated calls with the same companies
                // do not add duplicate rows.
                binding.companyList.removeAllViews();
                for (Company c : companies) {
                    addCompany(c);
                }
                break;
            case PlanningPresenter.RFQ_STATUS_APPOINTED:
                binding.rfqStatusText.setText(getString(R.string.MSG_JOURNAL_PLANNING_RFQ_ENGAGED));
                binding.backgroundRfqButton.setVisibility(View.GONE);
                binding.btnGetRfq.setVisibility(View.GONE);
                // Same rebuild as the assigned case; only the status text differs.
                binding.companyList.removeAllViews();
                for (Company c : companies) {
                    addCompany(c);
                }
                break;
        }
    }

    /**
     * Inflates one company row, fills it through ProfessionalsAdapter.doBind using a ViewHolder
     * wrapped around the row, and routes taps on the row to the presenter with that company.
     */
    private void addCompany(final Company company) {
        // Inflated with no parent; companyList supplies the layout parameters when the row is
        // added.
        RejoCompanyItemBinding companyItemBinding = RejoCompanyItemBinding.inflate(getActivity().getLayoutInflater(), null, false);
        ProfessionalsAdapter.doBind(company, new ProfessionalsAdapter.ViewHolder(companyItemBinding.getRoot(), 0), -1, null);
        companyItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCompanyClicked(company);
            }
        });
        binding.companyList.addView(companyItemBinding.getRoot());
    }

    @Override
    public void showJourneyBoards(@Nullable JournalBoard moodBoard, @Nullable JournalBoard floorPlanBoard, @Nullable JournalBoard constructionDrawingBoard) {
        
        // A missing board is hidden and given id -1, so a stale id from an earlier load is not
        // reused. A board that was hidden is made visible again when it returns.
        if (moodBoard == null) {
            binding.board1.setVisibility(View.GONE);
            binding.board1.setBoardId(-1);
        } else {
            binding.board1.setVisibility(View.VISIBLE);
            binding.board1.setTitle(moodBoard.getName());
            binding.board1.setPlaceholderImage(R.drawable.rejo__placeholder_image);
            // Each board widget gets a fresh instance of its own inner pin adapter.
            binding.board1.setImages(moodBoard.getPins(), binding.board1.new BoardPinImageAdapter());
            binding.board1.setActionButtonText(getString(R.string.MSG_BOARDS_PHOTO_UPLOAD));
            binding.board1.setBoardId(moodBoard.getUID());
            // Only boards that are present get this fragment as their listener.
            binding.board1.setJournalBoardListener(this);
        }

        if (floorPlanBoard == null) {
            binding.board2.setVisibility(View.GONE);
            binding.board2.setBoardId(-1);
        } else {
            binding.board2.setVisibility(View.VISIBLE);
            binding.board2.setTitle(floorPlanBoard.getName());
            // The floor plan board uses its own placeholder image and upload label.
            binding.board2.setPlaceholderImage(R.drawable.rejo__placeholder_floorplan);
            binding.board2.setImages(floorPlanBoard.getPins(), binding.board2.new BoardPinImageAdapter());
            binding.board2.setActionButtonText(getString(R.string.MSG_JOURNAL_BOARD_FLOORPLAN_UPLOAD));
            binding.board2.setBoardId(floorPlanBoard.getUID());
            binding.board2.setJournalBoardListener(this);
        }

        if (constructionDrawingBoard == null) {
            binding.board3.setVisibility(View.GONE);
            binding.board3.setBoardId(-1);
        } else {
            binding.board3.setVisibility(View.VISIBLE);
            binding.board3.setTitle(constructionDrawingBoard.getName());
            // The drawing board uses its own placeholder image and upload label.
            binding.board3.setPlaceholderImage(R.drawable.rejo__placeholder_3ddrawing);
            binding.board3.setImages(constructionDrawingBoard.getPins(), binding.board3.new BoardPinImageAdapter());
            binding.board3.setActionButtonText(getString(R.string.MSG_JOURNAL_BOARD_3D_DRAWINGS_UPLOAD));
            binding.board3.setBoardId(constructionDrawingBoard.getUID());
            binding.board3.setJournalBoardListener(this);
        }
    }

    @Override
    public void showRecommendedArticles(List<Article> articleList) {
        // A null or empty list hides the whole section instead of leaving an empty row.
        if (articleList == null || articleList.isEmpty()) {
            binding.articlesSection.setVisibility(View.GONE);
        } else {
            binding.articlesSection.setVisibility(View.VISIBLE);
            // Old article views are removed before new ones are added, so a reload replaces the
            // row instead of appending to it.
            binding.articleList.removeAllViews();
            for (final Article article : articleList) {
                ProfessionalsHighlightItemBinding articleItemBinding = ProfessionalsHighlightItemBinding.inflate(getActivity().getLayoutInflater(), null, false);
                try {
                    articleItemBinding.image.setDefaultImageResId(R.drawable.default_img);
                    // Asks for a cover image sized to the image view's layout width and height,
                    // loaded with the shared image loader and the request headers.
                    articleItemBinding.image.setImageUrl(
                            article.getCoverImageUrl(
                                    articleItemBinding.image.getLayoutParams().width,
                                    articleItemBinding.image.getLayoutParams().height
                            ),
                            GsonProvider.getImageLoader(),
                            BaseResourcePoint.getImageRequestHeaders()
                    );
                } catch (RequestException e) {
                    e.printStackTrace();
                    CrashlyticsUtil.logException(e);
                }
                articleItemBinding.title.setText(article.getTitle());
                articleItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onArticleClicked(article);
                    }
                });
                binding.articleList.addView(articleItemBinding.getRoot());
            }
        }
    }

    @Override
    public void displayNetworkError(VolleyError errorResponse) {
        Toast.makeText(PlanningFragment.this.getActivity(), R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startAddImageFlow(int rejoId, int chosenBoard, String chosenBoardName) {
        mRejoId = rejoId;
        mChosenBoard = chosenBoard;
        mChosenBoardName = chosenBoardName;
        // From TIRAMISU (API 33) on, reading images needs READ_MEDIA_IMAGES; older
        // versions use the external storage pair. The board id, name and journal id are stored
        // first because the upload runs later, from onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permission is requested only when it is missing. Once it is granted, the chooser
            // opens here directly without going through onRequestPermissionsResult.
            if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // Alert user and waits for response
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO);
            } else {
                DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                        getResources().getStringArray(R.array.upload_image_options),
                        new CameraGalleryItemClickListener());
            }
        } else {
            // The permission request is made if either storage permission is missing. Both are
            // requested together, in read-then-write order, which is the order
            // onRequestPermissionsResult reads them back in.
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Alert user and waits for response
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        JalvivexPreferences.INTENT_REQUEST_CODE_PERMISSIONS_CHOOSE_PHOTO
                );
            } else {
                DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_GENERAL_CHOOSE),
                        getResources().getStringArray(R.array.upload_image_options),
                        new CameraGalleryItemClickListener());
            }
        }
    }
}

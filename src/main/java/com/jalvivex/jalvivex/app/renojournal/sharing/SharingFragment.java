/*
 * Android fragment for the sharing tab of a renovation journal. It shows room boards, renovation
 * specs, a share URL section and two tooltips, and sends each user action to SharingPresenter,
 * which decides what appears by calling back the SharingView methods here. Journal data arrives
 * through java.util.Observer: onAttach registers with the host's journal observable, update passes
 * each JournalSummary to the presenter, and onDetach unregisters. Spec edits and photo
 * replacements start activities for a result, and onActivityResult routes the answers back to the
 * presenter by request code. The no-photo popup stays suppressed while the tutorial tooltip object
 * exists.
 */
package com.jalvivex.jalvivex.app.renojournal.sharing;

import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultMvpFragment;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.renojournal.EditRenoSpecsActivity;
import com.jalvivex.jalvivex.app.renojournal.PhotoChooserActivity;
import com.jalvivex.jalvivex.app.renojournal.ProvidesJournalObservable;
import com.jalvivex.jalvivex.app.renojournal.RejoMainActivity;
import com.jalvivex.jalvivex.app.renojournal.progress.RoomBoardAdapter;
import com.jalvivex.jalvivex.app.renojournal.widgets.JournalBoardWidget;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.RejoFragmentSharingBinding;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalInfo;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;

import tooltip.Tooltip;
import tooltip.TooltipBuilder;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * MVP view for the sharing screen. It also listens to board widget events from RoomBoardAdapter
 * rows and observes the host activity's journal observable.
 */
public class SharingFragment extends DefaultMvpFragment<SharingView, SharingPresenter>
        implements SharingView, JournalBoardWidget.JournalBoardListener, Observer {

    private static final String TAG = "Renovation Journal - Sharing";
    private static final String CLASS = "com.jalvivex.Jalvivex.app.renojourney.SharingFragment";
    /**
     * The request codes must differ from each other so that onActivityResult can tell the
     * spec-editor result from the photo-chooser result.
     */
    private static final int REQUEST_EDIT_SPECS = 1;
    private static final int REQUEST_CHOOSE_PHOTO = 2;
    /**
     * Assigned in onCreateView, so every show* method that touches binding depends on the view
     * having been created first.
     */
    private RejoFragmentSharingBinding binding;

    /**
     * Null means the tutorial tooltip is not built. Hiding it, or tapping its OK button, resets it
     * to null. While it is non-null, showRecordYourProgressPopup returns at once.
     */
    private Tooltip mTooltip; // Tutorial popup
    /**
     * Built lazily and reused while the popup is requested. It is dismissed and set back to null
     * when hidden, so the next request builds a fresh one.
     */
    private Tooltip mTooltipEmpty; // No photos popup
    /**
     * Replaced by a new adapter on every showRooms call rather than updated in place.
     */
    private RoomBoardAdapter mAdapter;

    @Override
    public SharingPresenter createPresenter() {
        // Needs getResources, so the presenter can only be created while the fragment is attached.
        // The room-name API value array is handed over for the presenter's own use.
        return new SharingPresenter(CannonManagerGet.getInstance(), CannonManagerPost.getInstance(),
                getResources().getStringArray(R.array.rejo__room_name_api_values));
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getClassName() {
        return CLASS;
    }

    public static SharingFragment newInstance() {
        return new SharingFragment();
    }

    @Override
    public void copyToClipboard(int uid, String url) {
        // The URL goes to the clipboard under a fixed label. Then an analytics event records the
        // user ID and the journal UID, and a confirmation toast is shown.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("reno_journal_url", url);
        clipboard.setPrimaryClip(clip);

        FirebaseEvents.rejoCopyUrl(JalvivexPreferences.getUserID(), uid);

        Toast.makeText(getActivity(), R.string.MSG_JOURNAL_SHARE_COPIED, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void displayNetworkError(VolleyError error) {
        Toast.makeText(getActivity(), R.string.MSG_GENERAL_ERROR_NETWORK_ISSUE, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayShareDialog(final int uid, String url) {
        DialogUtil.showShareDialog(getActivity(), getString(R.string.MSG_JOURNAL_SHARE_SHARE_TITLE),
                url, new DialogUtil.ShareItemClickListener() {
                    @Override
                    public void onShareItemClick(String selected) {
                        // Because of this early return, the rejoShare analytics event below is
                        // logged only when mTracker is non-null.
                        if (mTracker == null) {
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        params.put("user_id", String.valueOf(JalvivexPreferences.getUserID()));
                        FirebaseEvents.rejoShare(JalvivexPreferences.getUserID(), uid);
                    }
                });
    }

    @Override
    public void navigateToEditRenoSpecs(JournalSummary journal) {
        // Opens the spec editor with the journal's UID and current specs. The edited journal comes
        // back through onActivityResult under REQUEST_EDIT_SPECS.
        startActivityForResult(EditRenoSpecsActivity.intentTo(getActivity(),
                journal.getUID(), journal.getSpecs()), REQUEST_EDIT_SPECS);
    }

    @Override
    public void navigateToPhotoChooser(String roomName, ArrayList<BoardPin> beforePins, BoardPin afterPin, int pinType) {
        // The chooser receives the room name, the before pins, the after pin and the pin type. It
        // returns the chosen image and type under REQUEST_CHOOSE_PHOTO.
        startActivityForResult(PhotoChooserActivity.intentTo(getActivity(), roomName, beforePins, afterPin, pinType),
                REQUEST_CHOOSE_PHOTO);
    }

    @Override
    public void navigateToWebsiteUrl(String urlString) {
        // do nothing in journalling.
    }

    @Override
    public void onActionButtonClicked(int actionId) {
        // do nothing in journalling.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than the two defined here are ignored after the super call.
        switch (requestCode) {
            case REQUEST_EDIT_SPECS:
                // Cancelled results, or results without an "arg_journal" extra, change nothing. On
                // success, the one-time edit-specs preference is set before the presenter receives
                // the edited journal.
                if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("arg_journal") != null) {
                    JalvivexPreferences.setRejoEditSpecsOneTime();
                    JournalInfo journal = data.getParcelableExtra("arg_journal");
                    presenter.receivedRenovationSpecs(journal);
                }

                break;
            case REQUEST_CHOOSE_PHOTO:
                // -1 serves as the "missing" default for "arg_type", so a result whose type is
                // absent, or is -1, is ignored just like a missing image.
                if (resultCode == Activity.RESULT_OK && data != null
                        && data.getParcelableExtra("arg_chosen_image") != null
                        && data.getIntExtra("arg_type", -1) != -1) {
                    BoardPin boardPin = data.getParcelableExtra("arg_chosen_image");
                    int type = data.getIntExtra("arg_type", -1);
                    presenter.onPhotoReplaced(boardPin, type);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Only hosts implementing ProvidesJournalObservable feed journal data. Under any other
        // host, update is never called and the presenter gets no summaries from here.
        if (activity instanceof ProvidesJournalObservable) {
            ((ProvidesJournalObservable) activity).getJournalObservable().addObserver(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.rejo__fragment_sharing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Unregistering happens before super.onDetach while getActivity still returns the host.
        // Otherwise the observable would keep a reference to this fragment and keep calling
        // update.
        if (getActivity() instanceof ProvidesJournalObservable) {
            ((ProvidesJournalObservable) getActivity()).getJournalObservable().deleteObserver(this);
        }
        super.onDetach();
    }

    @Override
    public void onImageClicked(int boardId, int pinId, int imageType) {
        // The board, pin and image type are forwarded unchanged, and the presenter decides the
        // reaction, for example opening the photo chooser.
        presenter.onImageClicked(boardId, pinId, imageType);
    }

    @Override
    public void onMoreButtonClicked(int boardId) {
        // Shows the room layout options as a list. The LayoutChooserListener carries the board ID,
        // so the chosen row index is applied to the board whose more button was tapped.
        DialogUtil.showListDialog(getActivity(), getString(R.string.MSG_JOURNAL_SWITCH_LAYOUT),
                getResources().getStringArray(R.array.rejo__room_layout_options), new LayoutChooserListener(boardId)
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rooms are requested first, then the presenter decides whether the tutorial popup should
        // appear.
        presenter.loadRooms();
        presenter.maybeShowTutorialPopup();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Guarded because the pager can call this before the presenter has been created.
        if (this.presenter != null) {
            this.presenter.onScreenVisibilityChanged(mIsVisible);
        }
    }

    @Override
    public void showEmptyOverlay(boolean visible) {
        if (visible) {
            binding.emptyOverlay.setVisibility(View.VISIBLE);
        } else {
            binding.emptyOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFirstTimeSpecsSection(JournalInfo journal, boolean visible) {
        // The edit button's listener is reattached every time the section is shown. It routes
        // through the presenter, which in turn calls navigateToEditRenoSpecs.
        if (visible) {
            binding.renoSpecsFirstTimeContainer.setVisibility(View.VISIBLE);
            binding.renoSpecsFirstTimeWidget.showJournalSpecs(journal);
            binding.btnEditFirstTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onEditRenoSpecsClicked();
                }
            });
        } else {
            binding.renoSpecsFirstTimeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordYourProgressPopup(boolean visible) {
        if (mTooltip != null) {
            return; // if the tutorial tooltip exists, don't show this.
        }

        // The anchor is the tab layout, looked up in the activity's decor view, so the popup
        // points at the tabs rather than at this fragment's own views.
        View anchor = getActivity().getWindow().getDecorView().findViewById(R.id.tabLayout);

        if (visible) {
            // Avoids stacking a second show on a popup that is already on screen.
            if (mTooltipEmpty != null && mTooltipEmpty.isShowing()) {
                return; // if already visible, no need to show again
            }

            if (mTooltipEmpty == null) {
                mTooltipEmpty = JalvivexTooltip.create(getActivity(), anchor,
                        R.string.MSG_JOURNAL_SHARE_NO_PHOTO_TITLE,
                        R.string.MSG_JOURNAL_SHARE_NO_PHOTO_DESC,
                        R.string.MSG_JOURNAL_TUTORIAL_OK_GOT_IT,
                        null,
                        -1,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the tooltip switches the host's pager to the progress
                                // tab. It does nothing if the host is not a RejoMainActivity.
                                if (!(getActivity() instanceof RejoMainActivity)) {
                                    return;
                                }
                                ((RejoMainActivity) getActivity()).getTabPager().setCurrentItem(RejoMainActivity.RenoPagerAdapter.POSITION_PROGRESS);
                            }
                        }).build();
            }
            // The popup may be built while the fragment is not visible, but it is shown only when
            // mIsVisible is true. A later call made while visible will show the existing instance.
            if (mIsVisible) {
                mTooltipEmpty.show();
            }
        } else {
            if (mTooltipEmpty != null) {
                mTooltipEmpty.dismiss();
                mTooltipEmpty = null;
            }
        }
    }

    @Override
    public void showRenovationSpecs(JournalInfo journal, boolean visible) {
        // Hiding the section skips all the widget setup below.
        if (!visible) {
            binding.renoSpecsContainer.setVisibility(View.GONE);
            return;
        }

        binding.renoSpecsContainer.setVisibility(View.VISIBLE);
        // The widget is disabled so the specs are read-only here. Editing happens only through the
        // edit button, which goes via the presenter.
        binding.renoSpecsWidget.setEnabled(false);
        binding.renoSpecsWidget.showJournalSpecs(journal);
        binding.renoSpecsWidget.setCompletionDateHintText(R.string.MSG_JOURNAL_SHARE_IN_PROGRESS);
        binding.btnEditRenoSpecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onEditRenoSpecsClicked();
            }
        });
    }

    @Override
    public void showRooms(List<JournalBoard> journalBoards, boolean canEdit) {
        // A null list hides the RecyclerView. An empty list still makes it visible, with an
        // adapter holding no rows.
        if (journalBoards == null) {
            binding.list.setVisibility(View.GONE);
            return;
        }

        FragmentActivity c = getActivity();
        // Each row uses the before/after item layout. Enabling the more button is what lets
        // onMoreButtonClicked fire for a board.
        mAdapter = new RoomBoardAdapter(c);
        mAdapter.setRowLayout(R.layout.rejo__beforeafter_widget_item, binding.list);
        mAdapter.setJournalBoardListener(this);
        mAdapter.showMoreButton(true);
        mAdapter.addItems(journalBoards);

        binding.list.setVisibility(View.VISIBLE);
        binding.list.setAdapter(mAdapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void showSharingSection(String url) {
        // A null URL means there is nothing to share, so the whole section is hidden.
        if (url == null) {
            binding.sharingContainer.setVisibility(View.GONE);
            return;
        }

        // The URL text, the share button and the copy button each report only to the presenter.
        // The presenter then calls back displayShareDialog or copyToClipboard with the journal UID
        // and URL.
        binding.sharingContainer.setVisibility(View.VISIBLE);
        binding.txtShareUrl.setText(url);
        binding.txtShareUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onShareUrlClicked();
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onShareClicked();
            }
        });
        binding.btnCopyClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCopyClipboardClicked();
            }
        });
    }

    @Override
    public void showTutorialPopup(boolean visible) {
        // The tooltip anchors to the sharing tab's view, taken from the host activity by the
        // sharing position constant.
        View anchor = ((RejoMainActivity) getActivity()).getTabView(RejoMainActivity.RenoPagerAdapter.POSITION_SHARING);

        if (visible) {
            if (mTooltip != null && mTooltip.isShowing()) {
                return; // if already visible, no need to show again
            }

            // The builder is configured before build, so the tooltip is created once and reused
            // until it is hidden.
            if (mTooltip == null) {
                TooltipBuilder builder = JalvivexTooltip.create(getActivity(), anchor,
                        R.string.MSG_JOURNAL_TUTORIAL_SHARE_TITLE,
                        R.string.MSG_JOURNAL_TUTORIAL_SHARE_DESC,
                        R.string.MSG_JOURNAL_TUTORIAL_OK_GOT_IT,
                        "3 / 3",
                        -1,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside the anonymous listener, the static helpers reach the
                                // outer fields. Clearing mTooltip here lets
                                // showRecordYourProgressPopup work again after the tutorial is
                                // dismissed.
                                getTooltip(SharingFragment.this).dismiss();
                                clearTooltip(SharingFragment.this);

                                // The pager switch to the planning tab and the tutorial-seen
                                // preference both happen only when the host is a RejoMainActivity.
                                if (!(getActivity() instanceof RejoMainActivity)) {
                                    return;
                                }
                                ((RejoMainActivity) getActivity()).getTabPager().setCurrentItem(RejoMainActivity.RenoPagerAdapter.POSITION_PLANNING);
                                JalvivexPreferences.setRejoGetStarted3TutorialSeen();
                            }
                        });

                builder.dismissOnOutsideTouch = true;
                builder.margin = 0f;
                builder.arrowDirection = 1;
                builder.animated = false;

                mTooltip = builder.build();
            }
            if (mIsVisible) {
                mTooltip.show();
            }
        } else {
            // Dismissing and nulling the tooltip means the next visible request builds a new one.
            if (mTooltip != null) {
                mTooltip.dismiss();
                mTooltip = null;
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (presenter != null) {
            presenter.processJournalSummary((JournalSummary) arg);
        }
    }

    /**
     * Static accessors used by the tutorial tooltip's click listener to read and clear this
     * fragment's tooltip field.
     */
    public static Tooltip getTooltip(SharingFragment fragment) {
        return fragment.mTooltip;
    }

    public static void clearTooltip(SharingFragment fragment) {
        fragment.mTooltip = null;
    }

    /**
     * Click handler for the layout list dialog, bound to one board at construction time.
     */
    public class LayoutChooserListener implements DialogUtil.AdapterViewItemClickListener {
        private final int mBoardId;

        public LayoutChooserListener(int room) {
            this.mBoardId = room;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, AlertDialog dialog) {
            // The position is the row index within rejo__room_layout_options. The presenter gets
            // it together with the board ID, and the dialog is closed afterward.
            presenter.onSelectLayout(mBoardId, position);
            dialog.dismiss();
        }
    }
}

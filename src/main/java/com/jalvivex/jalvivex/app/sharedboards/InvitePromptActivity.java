/*
 * Shows a shared-board invitation. onCreate takes the invite hash from an intent extra, or else
 * from the launching link's path, and asks the server for the invite's details. The response fills
 * the screen with the inviter's avatar, a status message and a one-item board preview. A pending
 * invite gets Accept and Maybe buttons, and a joined one gets a Go-to-board button. Accepting
 * posts the same hash back and then opens the board's deeplink. Each network callback first checks
 * mHasBeenDestroyed and isFinishing, because a response can arrive after the screen has closed.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.app.utils.IntentUtil;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.MainActivity;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.shared.Router;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.SharedboardsInvitePromptActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.BoardInviteDetails;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class InvitePromptActivity extends DefaultAppCompatActivity {
    private final static String TAG = "Invitation Board";
    private final static String CLASS = "com.jalvivex.Jalvivex.app.sharedboards.InvitePromptActivity";
    private SharedboardsInvitePromptActivityBinding binding;
    /**
     * intentTo writes the extra under this key and onCreate reads it, so both sides must use this
     * constant.
     */
    private static final String ARG_INVITE_HASH = "prompt.invite_hash";
    /**
     * The details request and the accept request both send this hash. After onCreate it is never
     * null, because the fallback there turns a missing hash into an empty string.
     */
    private String mInviteHash;

    //region Constructor
    public InvitePromptActivity() {
    }
    //endregion

    //region Overrides
    @Override
    public String getClassName() {
        return CLASS;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // When this activity is the root of its task, nothing of this app sits beneath it. The
        // main screen is started first so that backing out lands there instead of leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and the response callback run, since both
        // touch its views.
        binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__invite_prompt_activity);

        final Intent intent = getIntent();
        if (intent != null) {
            // The extra takes priority, and the link path is consulted only when no extra was set.
            mInviteHash = intent.getStringExtra(ARG_INVITE_HASH);
        }
        if (mInviteHash == null) {
            // Falls back to the second path segment. For example, segments [x, abc] give the hash
            // "abc", while fewer than two segments leave it null.
            final List<String> pathSegments = getSecondaryPathSegments(intent);
            if (pathSegments.size() >= 2) {
                mInviteHash = pathSegments.get(1);
            }
        }
        // With no hash from either source, the request is still sent, but with an empty string.
        if (mInviteHash == null) mInviteHash = "";


        setupToolbar();
        // The request starts only after the toolbar is set up, so the close button works while the
        // details are loading.
        requestInvitationDetails();
    }

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }
    //endregion

    //region Static Factories
    public static Intent intentTo(Context context, String inviteHash) {
        return IntentUtil.intentWithExtra(context, ARG_INVITE_HASH, inviteHash, InvitePromptActivity.class);
    }
    //endregion

    //region Private Methods


    private void requestInvitationDetails() {
        // Successful responses are handled here, and failures go to GlobalGenericErrorListener.
        // Nothing on screen changes until a valid response arrives.
        CannonManagerPost.getInstance().loadInviteDetails(this, mInviteHash, new Response.Listener<BoardInviteDetails>() {
            @Override
            public void onResponse(BoardInviteDetails response) {
                if (mHasBeenDestroyed || isFinishing()) return;

                // A null response returns silently. A non-empty message is shown as a toast and
                // stops the screen from being filled.
                if (response!=null) {
                    if (!response.getMessage().isEmpty()) {
                        Toast.makeText(InvitePromptActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }

                final Board board;
                // Both the board and its owning user are needed to fill the screen; otherwise the
                // generic invite-details error toast is shown.
                if (response.getBoard() != null && response.getBoard().getUser() != null) {
                    final User inviter = response.getBoard().getUser();
                    //added default image while url was loading
                    try {
                        binding.userImage.setDefaultImageResId(R.drawable.ic_user_default_photo);
                        binding.userImage.setImageUrl(inviter.getAvatarURL(), GsonProvider.getImageLoader(), BaseResourcePoint.getImageRequestHeaders());
                    } catch (RequestException e) {
                        // A RequestException only skips the avatar, and the status, buttons and
                        // preview are still filled.
                        e.printStackTrace();
                    }

                    // Only "Pending" and "Joined" are handled. Any other status leaves the message
                    // and buttons as the layout defines them, while the preview is still drawn.
                    if (response.getStatus().equals("Pending")) {
                        binding.statusMessage.setText(getString(R.string.MSG_BOARDS_COLLABORATE_INVITED_BOARD_BY, inviter.getName()));
                        updateButtonsCTA(response.getBoard().getDeeplink(), true);
                    } else if (response.getStatus().equals("Joined")) {
                        binding.statusMessage.setText(getString(R.string.MSG_BOARDS_HAVE_ACCEPTED_INVITE_BEFORE, inviter.getName()));
                        updateButtonsCTA(response.getBoard().getDeeplink(), false);
                    }

                    //region Sample Board
                    board = response.getBoard();
                    if (board != null) {
                        // A single-item BoardAdapter and a ViewHolder over the included preview
                        // layout let the preview be bound exactly like a board list row, with no
                        // RecyclerView involved.
                        final BoardAdapter boardAdapter = new BoardAdapter(InvitePromptActivity.this);
                        boardAdapter.addItem(board);
                        View boardView = binding.previewBoard1.getRoot();
                        BoardAdapter.ViewHolder boardViewHolder = boardAdapter.new ViewHolder(boardView, 0);
                        boardAdapter.onBindViewHolder(boardViewHolder, 0);
                        boardView.setVisibility(View.VISIBLE);

                        // These are hidden after binding so they override whatever
                        // onBindViewHolder set; the preview never shows the empty-board box or the
                        // arrow.
                        boardViewHolder.boxEmptyBoard.setVisibility(View.GONE);
                        boardViewHolder.rightArrow.setVisibility(View.GONE);
                    }
                    //endregion
                } else
                    Toast.makeText(InvitePromptActivity.this,R.string.MSG_BOARDS_INVITE_DETAILS_ERROR, Toast.LENGTH_SHORT).show();
            }
        }, new GlobalGenericErrorListener(this));
    }

    private void setupToolbar() {
        // The back arrow is hidden and a close button takes its place. The close button calls
        // onBackPressed, so it gets the same task-root handling.
        binding.includedToolbar.actionbarBackButton.setVisibility(View.INVISIBLE);
        binding.includedToolbar.actionbarButton.setVisibility(View.VISIBLE);
        binding.includedToolbar.actionbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.includedToolbar.actionbarButtonImage.setImageResource(R.drawable.ic_rebate_close_grey);
    }

    /**
     * Switches between two button states. The listeners of the hidden buttons are cleared, so only
     * the visible set can react. Passing true means the invite is not yet accepted, which shows
     * Accept and Maybe.
     */
    private void updateButtonsCTA(String deeplink, boolean haveNotAccepted) {
        if(haveNotAccepted) {
            binding.acceptButton.setOnClickListener(onAcceptButtonClicked(deeplink));
            binding.maybeButton.setOnClickListener(onMaybeButtonClicked());
            binding.gotoBoardButton.setOnClickListener(null);
            binding.acceptButton.setVisibility(View.VISIBLE);
            binding.maybeButton.setVisibility(View.VISIBLE);
            binding.gotoBoardButton.setVisibility(View.GONE);
        } else {
            binding.acceptButton.setOnClickListener(null);
            binding.maybeButton.setOnClickListener(null);
            binding.gotoBoardButton.setOnClickListener(onGotoBoardButtonClicked(deeplink));
            binding.acceptButton.setVisibility(View.GONE);
            binding.maybeButton.setVisibility(View.GONE);
            binding.gotoBoardButton.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region ClickListeners
    private View.OnClickListener onGotoBoardButtonClicked(final String deeplink) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Opens the board through its deeplink and closes the invite screen, so going back
                // does not return here.
                Router.startActivity(InvitePromptActivity.this, deeplink);
                finish();
            }
        };
    }

    private View.OnClickListener onAcceptButtonClicked (final String deeplink) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Posts the acceptance with the same hash. A non-null response shows the server's
                // message, opens the board and finishes. A null response leaves the screen open
                // with the buttons still active.
                CannonManagerPost.getInstance().acceptBoardInvite(InvitePromptActivity.this, mInviteHash, new Response.Listener<APIStringResponse>() {
                    @Override
                    public void onResponse(APIStringResponse response) {
                        if (mHasBeenDestroyed || isFinishing()) return;

                        if (response != null) {
                            Toast.makeText(InvitePromptActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                            Router.startActivity(InvitePromptActivity.this, deeplink);
                            finish(); //close invite activity
                        }

                    }
                }, new GlobalGenericErrorListener(InvitePromptActivity.this));
            }
        };

    }

    private View.OnClickListener onMaybeButtonClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Maybe only closes the screen and sends nothing to the server.
                finish();
            }
        };

    }
    //endregion
}

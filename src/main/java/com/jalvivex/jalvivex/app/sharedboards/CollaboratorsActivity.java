/*
 * Shows the collaborators of one shared board and lets the user invite, re-invite, cancel
 * invitations and remove collaborators or leave. onCreate reads the board id from the launching
 * intent, wires the listeners and calls refreshCollaborators. That method fetches the board
 * through CannonManagerGet, and FirstLoadCallback hands the result to setBoard, which rebuilds the
 * rows and the invite box. Each change is posted through CannonManagerPost, and a successful
 * response shows the server message and reloads the board. The email field's focus drives a view
 * flipper between the list page and the invite page.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabJoinedBinding;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabPendingBinding;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabSectionBinding;
import com.jalvivex.jalvivex.databinding.SharedboardsCollaboratorsActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.Board;
import com.jalvivex.jalvivex.models.Collaborator;
import com.jalvivex.jalvivex.models.User;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;

import java.util.ArrayList;
import java.util.List;

import com.albetia.cannon.GsonProvider;
import com.albetia.cannon.RequestException;

public class CollaboratorsActivity extends DefaultAppCompatActivity {
    /**
     * Returned by getClassName.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.sharedboards.CollaboratorsActivity";
    /**
     * Returned by getScreenName.
     */
    private static final String TAG = "Invite collaborator";

    /**
     * Extras key written by intentTo and read back in onCreate; both sides must use this same
     * constant.
     */
    private static final String ARG_BOARD_ID = "invite.board_id";

    /**
     * Indexes of the flipper's children; changePage compares them with getDisplayedChild, so they
     * must follow the child order in the layout.
     */
    private static final int VF_CHILD_LIST = 0;
    private static final int VF_CHILD_SEND_INVITE = 1;

    /**
     * Stays -1 when the launching intent lacks the extra, and is sent as-is in every load and
     * change request.
     */
    private int mBoardID;
    /**
     * Null until the first successful load; updateCollaborators, addCollaboratorRow and
     * updateInviteBox dereference it, so they are only reached through setBoard.
     */
    private Board mBoard;

    private SharedboardsCollaboratorsActivityBinding binding;

    /**
     * Builds the intent that carries the board id under ARG_BOARD_ID, which onCreate reads to
     * decide which board to load.
     */
    public static Intent intentTo(Context context, int boardID) {
        Intent intent = new Intent(context, CollaboratorsActivity.class);
        intent.putExtra(ARG_BOARD_ID, boardID);
        return intent;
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
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onHomeSelected() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__collaborators_activity);
        setupCustomActionBar(R.string.MSG_BOARDS_COLLABORATORS);

        // Falls back to -1 when no id was passed.
        mBoardID = getIntent().getIntExtra(ARG_BOARD_ID, -1);

        binding.includedToolbar.actionToolbar.setBackgroundColor(getResources().getColor(R.color.white));

        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3
        );
        // Pull-to-refresh runs the same full reload as the first load.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCollaborators();
            }
        });

        binding.cancelProcessButton.setOnClickListener(onCancelProcessClicked());
        binding.sendInviteButton.setOnClickListener(onSendInviteClicked());
        // Focus on the email field opens the invite page and losing focus returns to the list, so
        // clearing focus elsewhere is enough to switch back.
        binding.edtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    changePage(CollaboratorsActivity.VF_CHILD_SEND_INVITE);
                } else {
                    changePage(CollaboratorsActivity.VF_CHILD_LIST);
                }
            }
        });

        // First load; rows stay empty until FirstLoadCallback receives the board.
        refreshCollaborators();
    }

    /**
     * A null board is ignored, keeping the previous board and rows.
     */
    private void setBoard(Board board) {
        if (board == null) {
            return;
        }

        mBoard = board;

        // mBoard must be assigned first because updateCollaborators and updateInviteBox read the
        // owner and the current user's role from it.
        updateCollaborators(mBoard.getCollaborators());
        updateInviteBox();
    }

    private void refreshCollaborators() {
        // Rows are cleared before the request, so a failed reload leaves an empty list instead of
        // stale rows.
        binding.boxCollaborators.removeAllViews();

        // The spinner is shown only when loadBoard returns true; otherwise it is left off.
        boolean shouldContinue = CannonManagerGet.getInstance().loadBoard(
                this,
                mBoardID,
                new FirstLoadCallback(),
                new GlobalGenericErrorListener(this) {
                    @Override
                    public boolean handleAllErrors(VolleyError errorResponse, Context context) {
                        // Hides both loading indicators before the default error handling runs.
                        stopLoading();
                        return super.handleAllErrors(errorResponse, context);
                    }
                }
        );

        binding.swipeRefreshLayout.setRefreshing(shouldContinue);
    }

    /**
     * Called on both success and error so neither the page loader nor the swipe spinner stays
     * visible.
     */
    private void stopLoading() {
        binding.included.pageLoading.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rebuilds the whole list: a "collaborators" section with the owner and joined users, then a
     * "pending" section with invitation rows.
     */
    private void updateCollaborators(List<Collaborator> collaborators) {
        // reset view
        binding.boxCollaborators.removeAllViews();

        // verify
        if (collaborators == null || collaborators.isEmpty()) {
            return;
        }

        // Both lists are sized to the full input, since either may receive every entry.
        List<Collaborator> joined = new ArrayList<>(collaborators.size());
        List<Collaborator> pending = new ArrayList<>(collaborators.size());

        // separate joined/pending
        for (Collaborator collaborator : collaborators) {
            // Only the exact strings "Joined" and "Pending" are kept; any other status is dropped.
            // A null status makes the String switch throw NullPointerException.
            switch (collaborator.getStatus()) {
                case "Joined":
                    joined.add(collaborator);
                    break;
                case "Pending":
                    pending.add(collaborator);
                    break;
            }
        }

        // The section header and owner row appear only when at least one collaborator has joined,
        // so a board with only pending invites shows no owner row.
        if (!joined.isEmpty()) {
            {
                // Add title collaborators
                SharedboardsCollabSectionBinding titleTowBinding =
                        DataBindingUtil.inflate(getLayoutInflater(),
                                R.layout.sharedboards__collab_section,
                                binding.boxCollaborators,
                                false);

                // Adds one for the owner, e.g. 2 joined collaborators give a count of 3 for the
                // plural string. The owner is counted even when getUser returns null.
                int size = joined.size() + 1;
                titleTowBinding.text.setText(getResources().getQuantityString(R.plurals.MSG_BOARDS_N_COLLABORATORS, size, size));
                binding.boxCollaborators.addView(titleTowBinding.getRoot());
            }

            // board owner
            User user = mBoard.getUser();
            // The owner row passes false for isCurrentUser; its remove button is hidden by its
            // role.
            if (user != null) {
                addCollaboratorRow(
                        user.getName(),
                        user.getAvatarURL(),
                        R.string.MSG_BOARDS_NOTIFICATION_BOARD_OWNER,
                        user.getUID(),
                        false
                );
            }

            // add joined collaborators
            for (Collaborator collaborator : joined) {
                // The collaborator's own row is flagged so a non-owner can still remove
                // themselves.
                addCollaboratorRow(
                        collaborator.getDisplayName(),
                        collaborator.getUserImageUrl(),
                        R.string.MSG_BOARDS_NOTIFICATION_COLLABORATOR,
                        collaborator.getUserID(),
                        collaborator.isCurrentUser()
                );
            }
        }

        // adding pending collaborator
        if (!pending.isEmpty()) {
            // The pending header is only added when there is at least one pending invite.
            SharedboardsCollabSectionBinding sectionBinding =
                    DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.sharedboards__collab_section,
                            binding.boxCollaborators,
                            false);

            // Add title pending
            sectionBinding.text.setText(getResources().getString(R.string.MSG_BOARDS_COLLABORATE_PENDING_INVITATIONS));

            // Add sectionBinding view
            binding.boxCollaborators.addView(sectionBinding.getRoot());
        }
        // Pending rows show only the display name; the loop does nothing when the list is empty.
        for (Collaborator collaborator : pending) {
            SharedboardsCollabPendingBinding rowBinding =
                    DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.sharedboards__collab_pending,
                            binding.boxCollaborators,
                            false);

            rowBinding.text.setText(collaborator.getDisplayName());
            // Only the board owner gets working resend and cancel buttons; the email stored as the
            // tag is what both listeners send to the server.
            if (mBoard.isOwner(JalvivexPreferences.getUserID())) {
                rowBinding.btnResend.setTag(collaborator.getEmail());
                rowBinding.btnResend.setOnClickListener(onResendInviteClicked());
            } else {
                rowBinding.btnResend.setVisibility(View.GONE);
            }
            if (mBoard.isOwner(JalvivexPreferences.getUserID())) {
                rowBinding.btnCancel.setTag(collaborator.getEmail());
                rowBinding.btnCancel.setOnClickListener(onCancelInviteClicked());
            } else {
                rowBinding.btnCancel.setVisibility(View.GONE);
            }
            binding.boxCollaborators.addView(rowBinding.getRoot());
        }
    }

    /**
     * Inflates one joined-user row, loads the avatar, sets name and role text, and decides whether
     * the remove button is shown.
     */
    private void addCollaboratorRow(String name, String imageURL, int roleRes, int userID, boolean isCurrentUser) {
        SharedboardsCollabJoinedBinding rowBinding =
                DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.sharedboards__collab_joined,
                        binding.boxCollaborators,
                        false);

        // If the image request headers cannot be built, the RequestException is printed and the
        // row is still added with the default photo.
        try {
            rowBinding.image.setDefaultImageResId(R.drawable.ic_user_default_photo);
            rowBinding.image.setImageUrl(
                    imageURL,
                    GsonProvider.getImageLoader(),
                    BaseResourcePoint.getImageRequestHeaders());
        } catch (RequestException ex) {
            ex.printStackTrace();
        }
        rowBinding.userName.setText(name);
        rowBinding.userRole.setText(roleRes);

        // Read on every row because mBoard may differ between reloads.
        boolean isBoardOwner = mBoard.isOwner(JalvivexPreferences.getUserID());
        // The owner row never shows remove. Other rows show it only when the viewer owns the board
        // (remove anyone) or the row is the viewer (leave). A non-owner viewing someone else's row
        // gets no button.
        if (roleRes == R.string.MSG_BOARDS_NOTIFICATION_BOARD_OWNER || (!isBoardOwner && !isCurrentUser)) {
            rowBinding.btnCancel.setVisibility(View.GONE);
        } else {
            // Stored as a boxed Integer; onRemoveCollaboratorClicked checks for exactly that type.
            rowBinding.btnCancel.setTag(userID);
            rowBinding.btnCancel.setOnClickListener(onRemoveCollaboratorClicked());
        }

        binding.boxCollaborators.addView(rowBinding.getRoot());
    }

    /**
     * The invite form is shown only to the board owner.
     */
    private void updateInviteBox() {
        boolean isBoardOwner = mBoard.isOwner(JalvivexPreferences.getUserID());

        if (isBoardOwner) {
            binding.inviteCollaboratorsBox.setVisibility(View.VISIBLE);
        } else {
            binding.inviteCollaboratorsBox.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener onRemoveCollaboratorClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks from views whose tag is not a user id.
                if (v.getTag() == null || !(v.getTag() instanceof Integer)) {
                    return;
                }

                // Final so the dialog and response callbacks can use it later.
                final Integer userID = (Integer) v.getTag();

                // user is current user
                final String title;
                final String subTitle;
                // The Integer is unboxed for the comparison. When it matches the signed-in user,
                // the dialog words the action as leaving the board instead of removing someone.
                if (userID == JalvivexPreferences.getUserID()) {
                    title = getString(R.string.MSG_BOARDS_PROMPT_LEAVE_BOARD_CONFIRM);
                    subTitle = getString(R.string.MSG_BOARDS_PROMPT_BOARD_NO_VIEW);
                } else {
                    title = getString(R.string.MSG_BOARDS_PROMPT_REMOVE_PHOTO_CONFIRM);
                    subTitle = getString(R.string.MSG_BOARDS_PROMPT_COLLABORATOR_NO_VIEW);
                }

                DialogUtil.showTextViewYesNoDialog(
                        CollaboratorsActivity.this,
                        title,
                        subTitle,
                        getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES),
                        getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sent only when the user confirms; the negative button just uses
                                // DialogUtil's shared listener.
                                CannonManagerPost.getInstance().removeCollaborator(
                                        CollaboratorsActivity.this,
                                        mBoardID,
                                        userID,
                                        new Response.Listener<APIStringResponse>() {
                                            @Override
                                            public void onResponse(APIStringResponse response) {
                                                // The response can arrive after the screen closes;
                                                // this guard skips the toast and the reload then.
                                                if (mHasBeenDestroyed || isFinishing()) {
                                                    return;
                                                }
                                                // Shows the server's message text, then reloads so
                                                // the removed user disappears.
                                                Toast.makeText(CollaboratorsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                refreshCollaborators();
                                            }
                                        },
                                        new GlobalGenericErrorListener(CollaboratorsActivity.this)
                                );
                            }
                        },
                        DialogUtil.sNegativeOnClickListener,
                        true);
            }
        };
    }

    private View.OnClickListener onResendInviteClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts on buttons tagged with an email, which updateCollaborators sets for
                // the owner.
                if (v.getTag() == null || !(v.getTag() instanceof String)) {
                    return;
                }
                String email = (String) v.getTag();

                // Resending reuses the same invite call as the send button, for the pending email,
                // with no confirmation dialog.
                CannonManagerPost.getInstance().inviteToSharedBoard(
                        CollaboratorsActivity.this,
                        mBoardID,
                        email,
                        new Response.Listener<APIStringResponse>() {
                            @Override
                            public void onResponse(APIStringResponse response) {
                                if (mHasBeenDestroyed || isFinishing()) {
                                    return;
                                }
                                Toast.makeText(CollaboratorsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                // Reloads so the pending list reflects the server's state after
                                // the resend.
                                refreshCollaborators();
                            }
                        },
                        new GlobalGenericErrorListener(CollaboratorsActivity.this)
                );
            }
        };
    }

    private View.OnClickListener onCancelInviteClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag is checked before the dialog opens and read again once the user
                // confirms.
                if (v.getTag() == null || !(v.getTag() instanceof String)) {
                    return;
                }

                DialogUtil.showTextViewYesNoDialog(
                        CollaboratorsActivity.this,
                        getString(R.string.MSG_BOARDS_PROMPT_REMOVE_INVITATION),
                        getString(R.string.MSG_BOARDS_PROMPT_ACTION_UNDONE),
                        getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES),
                        getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String email = (String) v.getTag();
                                // Removes the invitation for that email on the current board, then
                                // reports and reloads like the other actions.
                                CannonManagerPost.getInstance().removeBoardInvite(
                                        CollaboratorsActivity.this,
                                        mBoardID,
                                        email,
                                        new Response.Listener<APIStringResponse>() {
                                            @Override
                                            public void onResponse(APIStringResponse response) {
                                                if (mHasBeenDestroyed || isFinishing()) {
                                                    return;
                                                }
                                                Toast.makeText(CollaboratorsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                                refreshCollaborators();
                                            }
                                        },
                                        new GlobalGenericErrorListener(CollaboratorsActivity.this)
                                );
                            }
                        },
                        DialogUtil.sNegativeOnClickListener,
                        true
                );
            }
        };
    }


    /**
     * Switches the flipper with direction-specific animations and shows the cancel button only on
     * the invite page.
     */
    private void changePage(int childIndex) {
        // Returns early when the page is already shown, so animations are not replayed for
        // repeated focus events.
        if (childIndex == binding.flipper.getDisplayedChild()) {
            return;
        }

        switch (childIndex) {
            case VF_CHILD_LIST:
                binding.cancelProcessButton.setVisibility(View.GONE);
                binding.flipper.setOutAnimation(this, R.anim.expand_close);
                binding.flipper.setInAnimation(this, R.anim.fade_in);
                break;
            case VF_CHILD_SEND_INVITE:
                binding.cancelProcessButton.setVisibility(View.VISIBLE);
                binding.flipper.setOutAnimation(this, R.anim.fade_out);
                binding.flipper.setInAnimation(this, R.anim.expand);
                break;
            // Unknown indexes are ignored without touching the flipper.
            default:
                return;
        }
        binding.flipper.setDisplayedChild(childIndex);
    }

    private View.OnClickListener onCancelProcessClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the email field's focus listener, which flips back to the
                // list page.
                binding.edtEmail.clearFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The keyboard is hidden separately because losing focus does not close it.
                inputMethodManager.hideSoftInputFromWindow(binding.edtEmail.getWindowToken(), 0);
            }
        };
    }

    private View.OnClickListener onSendInviteClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first; the invite page stays open until the response arrives.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The field's raw text is sent without any check here; rejection is left to the
                // server response and the error listener.
                CannonManagerPost.getInstance().inviteToSharedBoard(
                        CollaboratorsActivity.this,
                        mBoardID,
                        binding.edtEmail.getText().toString(),
                        new Response.Listener<APIStringResponse>() {
                            @Override
                            public void onResponse(APIStringResponse response) {
                                if (mHasBeenDestroyed || isFinishing()) {
                                    return;
                                }

                                Toast.makeText(CollaboratorsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                // Clears the field, then runs the cancel button's listener to drop
                                // focus, return to the list and hide the keyboard, before
                                // reloading.
                                binding.edtEmail.setText("");
                                binding.cancelProcessButton.performClick();
                                refreshCollaborators();
                            }
                        },
                        new GlobalGenericErrorListener(CollaboratorsActivity.this)
                );
            }
        };
    }

    /**
     * Handles every board load, both the first one and each refresh, not only the first.
     */
    private class FirstLoadCallback implements Response.Listener<Board> {

        @Override
        public void onResponse(Board board) {
            // Skips all UI work once the activity is finishing or destroyed.
            if (mHasBeenDestroyed || isFinishing()) {
                return;
            }
            // A null board returns before stopLoading, leaving the loading indicators in their
            // current state.
            if (board == null) {
                return;
            }

            // Rows are rebuilt before the indicators are hidden.
            setBoard(board);
            stopLoading();
        }
    }
}

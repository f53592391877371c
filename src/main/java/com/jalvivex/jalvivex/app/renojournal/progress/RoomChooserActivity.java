/*
 * Lets the user pick the journal room a photo belongs to, uploads the photo there and returns the
 * chosen room ids to the caller. onCreate builds a RoomAdapter that shares the activity's Image
 * selection and requests the journal summary. RoomLoadListener lists the rooms that already have
 * photos and keeps the rest in otherRooms, which CreateRoomListener offers in a dialog. Row taps
 * go to onItemClick, which edits the board ids on the shared selection. SaveClickListener uploads
 * to those ids, and pendingState blocks a second upload until the first one answers.
 */
package com.jalvivex.jalvivex.app.renojournal.progress;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.jalvivex.R;

import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.RejoActivityRoomChooserBinding;
import com.jalvivex.jalvivex.models.Image;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows report taps through DefaultAdapter.OnItemClickListener, so every selection change,
 * including one made from the add-room dialog, goes through onItemClick.
 */
public class RoomChooserActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<JournalBoard> {
    public RejoActivityRoomChooserBinding binding;

    /**
     * The adapter holds this same instance, so board ids changed in onItemClick show in the
     * checkboxes once the list is redrawn.
     */
    public Image selection;

    /**
     * Taken from saved state, else from the "mime_type" extra, else the empty string, so it is
     * never null after onCreate.
     */
    public String mimeType;

    public RoomAdapter adapter;

    public Map<String,String> params;

    /**
     * Name of the last room tapped, set even when that tap deselected it; the save step sends it
     * with the analytics event.
     */
    public String selectedName;

    /**
     * True while the photo is being saved, so the done button cannot send it twice.
     */
    public boolean pendingState;

    /**
     * The journal's rooms that have no photo yet, offered by the add-room button.
     */
    public List<JournalBoard> otherRooms = new ArrayList<>();

    public static RoomAdapter getAdapter(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.adapter;
    }

    /**
     * Disables the save button and shows the saving label while an upload runs; showDoneButton
     * restores the label and enables the button again.
     */
    public static void showSavingButton(RoomChooserActivity roomChooserActivity) {
        roomChooserActivity.binding.btnSave.setText(R.string.MSG_BOARDS_PROMPT_SAVING);
        roomChooserActivity.binding.btnSave.setEnabled(false);
    }

    public static Image getSelection(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.selection;
    }

    public static String getMimeType(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.mimeType;
    }

    public static boolean hasPendingState(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.pendingState;
    }

    public static void showDoneButton(RoomChooserActivity roomChooserActivity) {
        roomChooserActivity.binding.btnSave.setText(R.string.MSG_GENERAL_DONE);
        roomChooserActivity.binding.btnSave.setEnabled(true);
    }

    public static String getSelectedName(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.selectedName;
    }

    public static boolean isPendingState(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.pendingState;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.binding = DataBindingUtil.setContentView(this, R.layout.rejo__activity_room_chooser);

        // A bundle is only passed when the screen is recreated, and its keys are the ones
        // onSaveInstanceState writes.
        if (bundle != null) {
            this.selection = bundle.getParcelable("state_image");
            this.mimeType = bundle.getString("state_mime_type");
        }

        if (this.selection == null) {
            this.selection = new Image();
        }
        // The intent is only consulted when no saved value exists, and the empty-string fallback
        // keeps later uses from getting null.
        if (this.mimeType == null) {
            this.mimeType = getIntent().getStringExtra("mime_type");
            if (this.mimeType == null) {
                this.mimeType = "";
            }
        }
        this.binding.title.setText(R.string.MSG_JOURNAL_PHOTO_SELECT_AREA);

        this.selection = new Image();
        // The adapter is built with the selection instance held at this point, which is the one
        // onItemClick changes.
        this.adapter = new RoomAdapter(this, this.selection);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.binding.list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter.selectedIconRes = R.drawable.ic_checkbox_selected;
        this.adapter.unselectedIconRes = R.drawable.ic_checkbox_unselected;
        this.adapter.notifyDataSetChanged();
        this.adapter.reset();
        // The listener is set before the adapter is attached, so rows bound from then on can
        // report taps.
        this.adapter.setOnItemClickListener(this);
        this.binding.list.setAdapter(this.adapter);
        this.binding.btnNewBoard.setOnClickListener(new CreateRoomListener(this));
        this.binding.btnSave.setOnClickListener(new SaveClickListener(this));
        // These params are filled but not passed to loadJournalSummary here.
        this.params = new HashMap<>();
        this.params.put("populate[collaborators]", "true");
        // The list stays empty and otherRooms has nothing to offer until this response arrives.
        CannonManagerGet.getInstance().loadJournalSummary(new RoomLoadListener(this), new GlobalGenericErrorListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Same keys that onCreate reads back when the screen is recreated.
        bundle.putParcelable("state_image", this.selection);
        bundle.putString("state_mime_type", this.mimeType);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The image_file extra must hold a path, because the save step passes it straight to new File,
     * which throws on null. The rejo id is only used in the analytics event, which gets -1 when
     * the extra is missing.
     */
    public static Intent intentTo(Context context, int rejoId,String imageFile, String mimeType) {
        Intent intent = new Intent(context, RoomChooserActivity.class);
        intent.putExtra("arg_rejo_id", rejoId);
        intent.putExtra("image_file", imageFile);
        intent.putExtra("mime_type", mimeType);
        return intent;
    }

    @Override
    public String getClassName() {
        return "com.jalvivex.Jalvivex.app.renojournal.progress.RoomChooserActivity";
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return "Journal Room Chooser";
    }

    @Override
    public void onHomeSelected() {
    }

    /** Toggles the clicked room; selecting a new one replaces the previous selection. */
    @Override
    public void onItemClick(int position, JournalBoard board) {
        // A null room is ignored, and selectedName keeps its old value.
        if (board == null) {
            return;
        }
        // Example: if room 7 is chosen and tapped again, id 7 is removed and nothing is chosen. If
        // room 9 is tapped instead, the ids and pins data are cleared and 9 is added, so taps
        // leave at most one id.
        int boardId = board.getUID();
        this.selectedName = board.getName();
        if (this.selection.isAddedToBoardID(Integer.valueOf(boardId))) {
            this.selection.removeBoardID(Integer.valueOf(boardId));
        } else {
            this.selection.getBoardIDs().clear();
            this.selection.getPinsData().clear();
            this.selection.addBoardID(Integer.valueOf(boardId));
        }
        // Redraws every row so each checkbox matches the new selection.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The rooms to choose from, one row each with the room's icon, its name and a checkbox that
     * shows whether it is the chosen room.
     */
    public static class RoomAdapter extends DefaultAdapter<RoomAdapter.ViewHolder, JournalBoard> {
        /**
         * Drawable ids for the checkbox, set by the activity after construction and read on every
         * bind.
         */
        public int selectedIconRes;
        public int unselectedIconRes;
        private final Image mSelection;

        public RoomAdapter(Context context, Image selection) {
            super(R.layout.rejo__room_item, context);
            mSelection = selection;
            // Rows are only added (no empty row), so insertions are counted from an empty list.
            hideEmptyView();
        }

        @Override
        public ViewHolder getCreatedViewHolder(View view, int viewType) {
            return new ViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A negative position, or a holder the base adapter marks as not an item, gets no room
            // data.
            if (position < 0 || holder.mNotItem) {
                return;
            }
            // The list index found here, not the adapter position, is what the click reports.
            final int pos = getListPos(position);
            final JournalBoard room = getItem(pos);
            // The row is left unbound if the room is missing or the context is no longer
            // available.
            if (room == null || mContext.get() == null) {
                return;
            }
            Context context = mContext.get();
            // The two resource arrays and the room's name give the displayed title.
            holder.titleText.setText(Config.translateApiValue(
                    context.getResources().getStringArray(R.array.rejo__board_api_values),
                    context.getResources().getStringArray(R.array.rejo__board_values),
                    room.getName()));
            int icon = JournalBoard.iconForRoom(room.getName());
            // -1 means no icon is known for that name, so no icon is set.
            if (icon != -1) {
                holder.roomIcon.setImageResource(icon);
            }
            holder.heartImage.setImageResource(mSelection.isAddedToBoardID(room.getUID()) ? selectedIconRes : unselectedIconRes);
            // The listener is attached again on each bind and captures this bind's index and room.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(pos, room);
                    }
                }
            });
        }

        public class ViewHolder extends DefaultAdapter.ViewHolder {
            public ImageView heartImage;
            public ImageView roomIcon;
            public TextView titleText;

            public ViewHolder(View view, int viewType) {
                super(view, viewType);
            }

            @Override
            public void initialiseItemView(View view) {
                heartImage = (ImageView) view.findViewById(R.id.heartImage);
                roomIcon = (ImageView) view.findViewById(R.id.roomIcon);
                titleText = (TextView) view.findViewById(R.id.titleText);
            }
        }
    }

    /**
     * Lists the journal's rooms that already have photos; the others wait behind the add-room
     * button.
     */
    public static class RoomLoadListener implements Response.Listener<JournalSummary> {
        private final RoomChooserActivity activity;

        public RoomLoadListener(RoomChooserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(JournalSummary summary) {
            // A null summary, or a response that arrives when the activity is no longer valid,
            // changes nothing.
            if (summary == null || !activity.isStillValid()) {
                return;
            }
            List<JournalBoard> roomsWithPhotos = new ArrayList<>();
            // Cleared first so a second response does not add the same rooms twice.
            activity.otherRooms.clear();
            // Rooms are sorted in the order of the resource array, and names the summary lacks are
            // skipped. Example: a room with two pins goes to the list, and a room with none goes
            // to otherRooms.
            for (String room : activity.getResources().getStringArray(R.array.rejo__room_name_api_values)) {
                JournalBoard board = summary.getBoard(room);
                if (board == null) {
                    continue;
                }
                if (board.getPins().isEmpty()) {
                    activity.otherRooms.add(board);
                } else {
                    roomsWithPhotos.add(board);
                }
            }
            // The adapter is only given rows when at least one room has photos.
            if (!roomsWithPhotos.isEmpty()) {
                getAdapter(activity).addItems(roomsWithPhotos);
            }
        }
    }

    /**
     * Offers the journal's other rooms; the one picked joins the list as the chosen room.
     */
    public static class CreateRoomListener implements View.OnClickListener {
        private final RoomChooserActivity activity;

        public CreateRoomListener(RoomChooserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Names are built in otherRooms order, so a dialog position is also an index into
            // otherRooms.
            String[] apiValues = activity.getResources().getStringArray(R.array.rejo__board_api_values);
            String[] values = activity.getResources().getStringArray(R.array.rejo__board_values);
            String[] names = new String[activity.otherRooms.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = Config.translateApiValue(apiValues, values, activity.otherRooms.get(i).getName());
            }
            DialogUtil.showListDialog(activity, activity.getString(R.string.MSG_JOURNAL_PROGRESS_SELECT_AREA), names,
                    new DialogUtil.AdapterViewItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog dialog) {
                            // Removing the room means the dialog cannot offer it again after it
                            // joins the list. Because the new row is not chosen yet, onItemClick
                            // replaces any earlier choice with it.
                            JournalBoard room = activity.otherRooms.remove(position);
                            getAdapter(activity).addItem(room);
                            activity.onItemClick(getAdapter(activity).getPosition(room), room);
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Uploads the photo to the chosen room and returns the room's id to the caller.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private final RoomChooserActivity activity;

        public SaveClickListener(RoomChooserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Does nothing while an upload is pending or while the selection has no room.
            if (isPendingState(activity) || !getSelection(activity).haveBeenAddedToBoards()) {
                return;
            }
            // A copy, so rows tapped during the upload cannot change the ids that are sent and
            // returned.
            final ArrayList<Integer> boardIds = new ArrayList<>(getSelection(activity).getBoardIDs());
            File imageFile = new File(activity.getIntent().getStringExtra("image_file"));
            // uploadImageToBoard reports whether the request was sent. Only then is the flag set
            // and the saving label shown, so a send that fails at once leaves the button ready for
            // another tap.
            boolean sent = CannonManagerPost.getInstance().uploadImageToBoard(activity, boardIds, imageFile, getMimeType(activity),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Cleared before the validity check, so the flag is reset even when
                            // the screen is going away.
                            activity.pendingState = false;
                            if (!activity.isStillValid()) {
                                return;
                            }
                            // Reports the first chosen id, the last tapped room name and the user
                            // id, with -1 as the rejo id when the extra is missing.
                            FirebaseEvents.rejoAddToBoard(activity.getIntent().getIntExtra("arg_rejo_id", -1), boardIds.get(0),
                                    getSelectedName(activity), JalvivexPreferences.getUserID());
                            Intent data = new Intent();
                            // The caller reads the chosen ids from "result_board_ids" with
                            // RESULT_OK.
                            data.putIntegerArrayListExtra("result_board_ids", boardIds);
                            activity.setResult(RESULT_OK, data);
                            activity.finish();
                        }
                    },
                    new GlobalGenericErrorListener(activity) {
                        @Override
                        public boolean handleAllErrors(VolleyError error, Context context) {
                            // On any error the flag is cleared and the button is enabled again so
                            // the user can retry. The generic handler still runs, and its result
                            // is returned.
                            activity.pendingState = false;
                            showDoneButton(activity);
                            return super.handleAllErrors(error, context);
                        }
                    });
            if (sent) {
                activity.pendingState = true;
                showSavingButton(activity);
            }
        }
    }
}

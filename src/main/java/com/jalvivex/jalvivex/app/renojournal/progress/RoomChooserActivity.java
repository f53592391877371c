package com.jalvivex.Jalvivex.app.renojournal.progress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivex.Jalvivex.R;

import common.client.core.app.base.BaseActivity;
import common.client.core.app.journal.progress.CreateRoomListener;
import common.client.core.app.journal.progress.RoomAdapter;
import common.client.core.app.journal.progress.RoomLoadListener;
import common.client.core.app.journal.progress.SaveClickListener;
import common.client.core.app.util.errors.ResponseCallback;
import common.client.core.app.util.network.ApiClient;
import common.client.core.databinding.RoomChooserBinding;
import common.client.core.model.Board;
import common.client.core.model.BoardSelection;
import common.client.core.ui.list.recycler.adapter.PagedAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the user choose one room (board) for a journal photo, or add a room, then save with the
 * done button.
 */
public class RoomChooserActivity extends BaseActivity implements PagedAdapter.ItemClickListener<Board> {
    public RoomChooserBinding binding;

    public BoardSelection selection;

    public String mimeType;

    public RoomAdapter adapter;

    public Map<String,String> params;

    public String selectedName;

    public static RoomAdapter getAdapter(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.adapter;
    }

    /**
     * Disables the done button while saving so it cannot be pressed twice.
     */
    public static void showSavingButton(RoomChooserActivity roomChooserActivity) {
        roomChooserActivity.binding.doneButton.setText(R.string.MSG_BOARDS_PROMPT_SAVING);
        roomChooserActivity.binding.doneButton.setEnabled(false);
    }

    public static BoardSelection getSelection(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.selection;
    }

    public static String getMimeType(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.mimeType;
    }

    public static boolean hasPendingState(RoomChooserActivity roomChooserActivity) {
        return roomChooserActivity.pendingState;
    }

    public static void showDoneButton(RoomChooserActivity roomChooserActivity) {
        roomChooserActivity.binding.doneButton.setText(R.string.MSG_GENERAL_DONE);
        roomChooserActivity.binding.doneButton.setEnabled(true);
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

        this.binding = (RoomChooserBinding) DataBindingUtil.setContentView(this, R.layout.rejo__activity_room_chooser);

        // Restores the selection and mime type after recreation; the intent extra is used only
        // when no mime type was saved.
        if (bundle != null) {
            this.selection = bundle.getParcelable("state_image");
            this.mimeType = bundle.getString("state_mime_type");
        }

        if (this.selection == null) {
            this.selection = new BoardSelection();
        }
        if (this.mimeType == null) {
            this.mimeType = getIntent().getStringExtra("mime_type");
            if (this.mimeType == null) {
                // An empty string stands for a missing mime type, so later reads never get null.
                this.mimeType = "";
            }
        }
        this.binding.titleText.setText(R.string.MSG_JOURNAL_PHOTO_SELECT_AREA);

        // Replaces any restored selection with an empty one, so a saved selection is not carried
        // over.
        this.selection = new BoardSelection();
        this.adapter = new RoomAdapter(this, this.selection);
        // Orientation 1 is vertical.
        this.binding.roomList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter.selectedIconRes = R.drawable.ic_checkbox_selected;
        this.adapter.unselectedIconRes = R.drawable.ic_checkbox_unselected;
        this.adapter.notifyDataSetChanged();
        this.adapter.resetItems();
        this.adapter.itemClickListener = this;
        this.binding.roomList.setAdapter(this.adapter);
        this.binding.addRoomButton.setOnClickListener(new CreateRoomListener(this));
        this.binding.doneButton.setOnClickListener(new SaveClickListener(this));
        // These params are filled but not passed to fetchRooms here.
        this.params = new HashMap<>();
        this.params.put("populate[collaborators]", "true");
        // Rooms load asynchronously; RoomLoadListener fills the adapter when they arrive.
        ApiClient.getInstance().fetchRooms(new RoomLoadListener(this), new ResponseCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Keys must match the ones read in onCreate.
        bundle.putParcelable("state_image", this.selection);
        bundle.putString("state_mime_type", this.mimeType);
        super.onSaveInstanceState(bundle);
    }

    public static Intent createIntent(Context context, int i,String str, String str2) {
        Intent intent = new Intent(context, RoomChooserActivity.class);
        intent.putExtra("arg_rejo_id", i);
        intent.putExtra("image_file", str);
        intent.putExtra("mime_type", str2);
        return intent;
    }

    @Override
    public String getScreenClassName() {
        return "com.jalvivex.Jalvivex.app.renojournal.progress.RoomChooserActivity";
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public String getScreenName() {
        return "Journal Room Chooser";
    }

    @Override
    public void onScreenReady() {
    }

    /** Toggles the clicked room; selecting a new one replaces the previous selection. */
    @Override
    public void onItemClick(int position, Board board) {
        if (board == null) {
            return;
        }
        int boardId = board.getId();
        this.selectedName = board.getName();
        // Clicking the selected room clears it; selectedName still holds that room's name.
        if (this.selection.isSelected(Integer.valueOf(boardId))) {
            this.selection.deselect(Integer.valueOf(boardId));
        } else {
            // Both the id set and item list are cleared so at most one room is selected.
            this.selection.getSelectedIds().clear();
            this.selection.getSelectedItems().clear();
            this.selection.select(Integer.valueOf(boardId));
        }
        // Redraws every row because the previously checked row may change too.
        this.adapter.notifyDataSetChanged();
    }
}

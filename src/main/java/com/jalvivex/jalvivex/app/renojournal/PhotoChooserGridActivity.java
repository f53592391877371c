/*
 * Shows the candidate pins for a room in a three-column grid and returns the one the user taps.
 * PhotoChooserActivity launches it through intentTo, and it reads the room name and image list
 * using that class's extra keys. A tap on a cell reaches onItemClick through the PinAdapter
 * listener. onItemClick sends the pin back under ARG_CHOSEN_IMAGE with RESULT_OK and closes the
 * screen, and PhotoChooserActivity.onActivityResult picks it up.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.databinding.RejoActivityPhotoChooserGridBinding;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.ui.widget.recyclerview.adapters.DefaultAdapter;

import java.util.ArrayList;

/**
 * {@link Activity} that shows a grid of photos
 */
public class PhotoChooserGridActivity extends DefaultAppCompatActivity implements DefaultAdapter.OnItemClickListener<BoardPin> {

    private static final String TAG = "Photo Chooser Grid";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.renojournal.PhotoChooserGridActivity";
    private RejoActivityPhotoChooserGridBinding binding;
    private PinAdapter mAdapter;

    /**
     * Reuses PhotoChooserActivity's keys, so both screens agree on where the room name and the
     * list are stored in the intent.
     */
    public static Intent intentTo(Context context, String roomName, ArrayList<BoardPin> images) {
        Intent intent = com.jalvivex.jalvivex.app.utils.IntentUtil.intentWithExtra(context,
                PhotoChooserActivity.ARG_ROOM_NAME, roomName,
                PhotoChooserGridActivity.class);
        intent.putParcelableArrayListExtra(PhotoChooserActivity.ARG_IMAGES, images);
        return intent;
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
    public void onHomeSelected() {

    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.rejo__activity_photo_chooser_grid);

        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        String roomname = getIntent().getStringExtra(PhotoChooserActivity.ARG_ROOM_NAME);
        binding.title.setText(roomname);

        // With no list in the intent this is null, and showPhotoGrid then leaves the screen
        // without an adapter.
        ArrayList<BoardPin> images = getIntent().getParcelableArrayListExtra(PhotoChooserActivity.ARG_IMAGES);
        showPhotoGrid(images);
    }

    /**
     * Display a grid of photos
     *
     * @param photos {@link ArrayList} of {@link BoardPin} to show in the grid
     */
    private void showPhotoGrid(ArrayList<BoardPin> photos) {
        // A null list returns before any adapter or layout manager is set up.
        if (photos == null) {
            return;
        }
        // On later calls the existing adapter's data is replaced, and the layout setup below is
        // not repeated.
        if (mAdapter != null) {
            mAdapter.changeData(photos);
        } else {
            // The adapter reports clicks to this activity's onItemClick and is given
            // MSG_BOARDS_PHOTO_NONE as its empty-view text.
            mAdapter = new PinAdapter(this);
            mAdapter.addItems(photos);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setEmptyViewTextResId(R.string.MSG_BOARDS_PHOTO_NONE);
            binding.list.setAdapter(mAdapter);

            // Normal cells span one of three columns, so three pins fit in each row; the lookup
            // below gives view types 1, 2 and 3 all three columns.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int result = 1;
                    if (mAdapter == null) {
                        result = 1;
                    } else {
                        int viewType = mAdapter.getItemViewType(position);
                        // these view types take the whole row
                        switch (viewType) {
                            case 2:
                            case 3:
                            case 1:
                                result = 3;
                                break;
                            default:
                                result = 1;
                                break;
                        }
                    }

                    return result;
                }
            });
            binding.list.setLayoutManager(layoutManager);
            // Switches the adapter from the list-item layout set in PinAdapter's constructor to
            // the grid-item layout for this RecyclerView.
            mAdapter.setRowLayout(R.layout.rejo__pinlist_grid_item, binding.list);
        }
    }

    @Override
    public void onItemClick(int pos, BoardPin pin) {
        // The result intent holds only the tapped pin; the calling screen keeps its own image
        // type.
        Intent intent = new Intent();
        intent.putExtra(PhotoChooserActivity.ARG_CHOSEN_IMAGE, pin);
        setResult(RESULT_OK, intent);
        finish();
    }
}

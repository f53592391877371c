/*
 * Shows one journal photo full screen with zoom and lets the user keep it or swap it for another
 * from the same set. A caller builds the launch intent with intentTo, passing the room name, the
 * candidate pins, the current pin and an image type. onCreate titles the screen from the type and
 * draws the current pin. Replace opens PhotoChooserGridActivity for a result, and the pin it
 * returns becomes mChosenImage and is redrawn. Select hands mChosenImage and mType back to the
 * caller with RESULT_OK and closes the screen.
 */
package com.jalvivex.jalvivex.app.renojournal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.databinding.RejoActivityPhotoChooserBinding;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.ui.widget.zoomable.DefaultZoomableController;

import java.util.ArrayList;
import java.util.Locale;

public class PhotoChooserActivity extends DefaultAppCompatActivity {

    private static final String TAG = "Photo Chooser";
    public static final String CLASS = "com.jalvivex.Jalvivex.app.renojournal.PhotoChooserActivity";
    private RejoActivityPhotoChooserBinding binding;
    private BoardPin mChosenImage;
    private ArrayList<BoardPin> mImages;

    /**
     * Request code for the grid screen; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_CHOOSE_GRID = 1;

    /**
     * Image type values sent under ARG_IMAGE_TYPE; they pick the title suffix in onCreate and are
     * sent back unchanged when Select is pressed.
     */
    public static final int IMAGE_TYPE_BEFORE = 0;
    public static final int IMAGE_TYPE_AFTER = 1;
    public static final int IMAGE_TYPE_COVER = 2;

    /**
     * Extra keys shared with PhotoChooserGridActivity, which reads the room name and image list
     * under these keys and returns its pick under ARG_CHOSEN_IMAGE.
     */
    public static final String ARG_ROOM_NAME = "arg_room_name";
    public static final String ARG_IMAGES = "arg_images";
    public static final String ARG_CHOSEN_IMAGE = "arg_chosen_image";
    public static final String ARG_IMAGE_TYPE = "arg_type";
    private int mType;

    public static Intent intentTo(Context context, String roomName,
                                  ArrayList<BoardPin> images, BoardPin pin, int type) {
        // intentWithExtra is given the room name under ARG_ROOM_NAME; the image list, current pin
        // and type are then added to the same intent.
        Intent intent = com.jalvivex.jalvivex.app.utils.IntentUtil.intentWithExtra(context, ARG_ROOM_NAME, roomName,
                PhotoChooserActivity.class);
        intent.putParcelableArrayListExtra(ARG_IMAGES, images);
        intent.putExtra(ARG_CHOSEN_IMAGE, pin);
        intent.putExtra(ARG_IMAGE_TYPE, type);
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
                R.layout.rejo__activity_photo_chooser);

        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        String roomname = getIntent().getStringExtra(ARG_ROOM_NAME);
        // A missing type yields -1, which falls to the default branch and titles the screen with
        // the room name alone.
        mType = getIntent().getIntExtra(ARG_IMAGE_TYPE, -1);


        switch (mType) {
            case IMAGE_TYPE_BEFORE:
                // For example, room name Kitchen with IMAGE_TYPE_AFTER gives Kitchen followed by
                // the MSG_JOURNAL_AFTER text in parentheses; Locale.US keeps the formatting
                // independent of the device locale.
                binding.title.setText(String.format(Locale.US, "%s (%s)", roomname,
                        getString(R.string.MSG_JOURNAL_BEFORE)));
                break;
            case IMAGE_TYPE_AFTER:
                binding.title.setText(String.format(Locale.US, "%s (%s)", roomname,
                        getString(R.string.MSG_JOURNAL_AFTER)));
                break;
            case IMAGE_TYPE_COVER:
                binding.title.setText(String.format(Locale.US, "%s (%s)", roomname,
                        getString(R.string.MSG_JOURNAL_COVER)));
                break;
            default:
                binding.title.setText(roomname);
                break;
        }


        // updatePhoto dereferences the pin, so the caller must pass a non-null pin to intentTo.
        mChosenImage = getIntent().getParcelableExtra(ARG_CHOSEN_IMAGE);
        mImages = getIntent().getParcelableArrayListExtra(ARG_IMAGES);
        updatePhoto(mChosenImage);
        binding.btnReplace.setOnClickListener(onReplaceClicked());
        binding.btnSelect.setOnClickListener(onSelectClicked());
    }

    private View.OnClickListener onReplaceClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is given the room name from this screen's own launch intent and the
                // same image list, so it offers the same candidates.
                Intent intent = PhotoChooserGridActivity
                        .intentTo(PhotoChooserActivity.this,
                                PhotoChooserActivity.this.getIntent()
                                        .getStringExtra(ARG_ROOM_NAME),
                                PhotoChooserActivity.this.mImages);
                PhotoChooserActivity.this.startActivityForResult(intent, REQUEST_CHOOSE_GRID);
            }
        };
    }

    private View.OnClickListener onSelectClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the pin currently shown, which is the launch pin unless
                // Replace produced a different one, plus the type this screen was opened with.
                Intent intent = new Intent();
                intent.putExtra(ARG_CHOSEN_IMAGE, PhotoChooserActivity.this.mChosenImage);
                intent.putExtra(ARG_IMAGE_TYPE, PhotoChooserActivity.this.mType);
                PhotoChooserActivity.this.setResult(RESULT_OK, intent);
                PhotoChooserActivity.this.finish();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHOOSE_GRID:
                // A cancelled grid, or a result with no intent or no pin, leaves the current photo
                // and button state as they were.
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getParcelableExtra(ARG_CHOSEN_IMAGE) != null) {
                        BoardPin photo = data.getParcelableExtra(
                                ARG_CHOSEN_IMAGE);
                        // The pick replaces mChosenImage and reveals Select only when its UID
                        // differs from the current one; picking the same pin just redraws it.
                        if (mChosenImage == null
                                || mChosenImage.getUID() != photo.getUID()) {
                            mChosenImage = photo;
                            binding.btnSelect.setVisibility(View.VISIBLE);
                        }
                        updatePhoto(photo);
                    }
                }
        }
    }

    private void updatePhoto(BoardPin pin) {
        // The size string is the device width followed by -width, so a width of 1080 gives
        // 1080-width, and it is passed to getImageUrl to choose the URL.
        String url = Config.sDeviceWidth + "-width";
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(pin.getImage().getImageUrl(url));
        // Autoplay lets animated images start as soon as they load.
        builder.setAutoPlayAnimations(true);
        DraweeController imageRequest = builder.build();
        binding.image.setController(imageRequest);
        // Only a DefaultZoomableController is cast and given the lower minimum scale factor of
        // 0.1; other controllers keep their own limits.
        if (binding.image.getZoomableController() instanceof DefaultZoomableController) {
            ((DefaultZoomableController) binding.image.getZoomableController())
                    .setMinScaleFactor(0.1f);
        }
    }
}

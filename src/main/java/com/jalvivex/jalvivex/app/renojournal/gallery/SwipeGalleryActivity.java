/*
 * Full-screen gallery that pages through the BoardPin list passed in its launch intent, showing a
 * position counter, the current pin's caption, an add or edit caption button and a delete button.
 * onCreate reads the extras, builds an ImageViewPagerAdapter over the same mImages list and
 * selects the starting page; after that, onPageSelected drives updateUI on each swipe. Caption
 * edits and deletes go to the server, and only a successful response changes mImages, refreshes
 * the adapter and calls updateIntentData, which puts the changed list back into the intent and
 * sets it as the result. A tooltip points at the caption button until the user acknowledges it
 * once.
 */
package com.jalvivex.jalvivex.app.renojournal.gallery;

import com.android.volley.Response;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.marketing.FirebaseEvents;
import com.jalvivex.jalvivex.app.sharedboards.PinDetailActivity;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerPost;
import com.jalvivex.jalvivex.databinding.RejoActivitySwipeGalleryBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.ui.widget.JalvivexTooltip;

import tooltip.Tooltip;
import tooltip.TooltipBuilder;

import java.util.ArrayList;

/**
 * Activity that allows swiping through images from a collection of images
 */
public class SwipeGalleryActivity extends DefaultAppCompatActivity
        implements ViewPager.OnPageChangeListener {

    /**
     * Returned by getClassName for the base activity.
     */
    private static final String CLASS = "com.jalvivex.Jalvivex.app.image_expand.SwipeGalleryActivity";
    private static final String TAG = "Photo";

    /*
     * Constants
     */
    private static final int CAPTION_INPUT_MAX_LENGTH = 200;
    /**
     * Extra keys shared by intentTo and the reads in onCreate and the response handlers; the image
     * list and position use literal keys instead.
     */
    private static final String ARG_REJO_ID = "arg_rejo_id";
    private static final String ARG_TITLE = "arg_title";

    /*
     * Views
     */
    private TextView mImageNumberTextView;
    private RejoActivitySwipeGalleryBinding binding;
    /**
     * Also the adapter's backing list, so removals and caption changes made here are what the
     * pager shows after notifyDataSetChanged.
     */
    private ArrayList<BoardPin> mImages;
    /**
     * Built on first need and set back to null when dismissed, so the next call builds a fresh
     * one.
     */
    private Tooltip mTooltipSnap;

    /**
     * intent instantiation method
     * @param rejoId the hosting rejo id
     * @param title the title of the hosting rejo
     * @param images the images
     * @param position the position of the image
     * @return the intent
     */
    public static Intent intentTo(Context context, int rejoId, String title, ArrayList<BoardPin> images, int position) {
        // The list and position stored here are read back in onCreate under the same literal keys.
        Intent intent = new Intent(context, SwipeGalleryActivity.class);
        intent.putExtra(ARG_REJO_ID, rejoId);
        intent.putExtra(ARG_TITLE, title);
        intent.putParcelableArrayListExtra("intent_images_list", images);
        intent.putExtra("intent_image_number", position);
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
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate may already have ended the activity; binding the layout in that case
        // would be wasted work.
        if (isFinishing()) return;

        // setup UI
        binding = DataBindingUtil.setContentView(this, R.layout.rejo__activity_swipe_gallery);
        // Also re-applied in onWindowFocusChanged, because the bars can reappear when focus
        // returns.
        hideSystemBars();

        String title = "";

        // obtain and setup images
        int imageNumber = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing position defaults to the first image; it is clamped later in
            // updateCurrentItemToPosition.
            imageNumber = intent.getIntExtra("intent_image_number", 0);
            mImages = intent.getParcelableArrayListExtra("intent_images_list");
            title = intent.getStringExtra(ARG_TITLE);
        }
        // Keeps one page on each side alive; pages further away are dropped through the adapter's
        // destroyItem, releasing their images.
        binding.pager.setOffscreenPageLimit(1);

        // UI views
        mImageNumberTextView = findViewById(R.id.imageNumber);
        binding.actionbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.title.setText(title);

        binding.btnDelete.setOnClickListener(onDeleteClicked());
        // Without an image list no adapter is set and the counter text is never written.
        if (mImages != null) {
            setupImageAdapter(imageNumber);
        }

        /* tooltip popup */
        maybeShowCaptionTutorialPopup();
    }

    /**
     * Shows the caption tutorial tooltip until it has been seen
     */
    public void maybeShowCaptionTutorialPopup() {

        // The stored flag is set only from the tooltip's button, so the tooltip returns on every
        // launch until that button is pressed.
        boolean hasSeentoolTipOnce = JalvivexPreferences.hasSeenRejoCaptionTutorial();
        if (hasSeentoolTipOnce) {
            return;
        }

        // Prevents showing a second copy over one already on screen.
        if(mTooltipSnap != null && mTooltipSnap.isShowing()) {
            return;
        }

        if(mTooltipSnap == null) {
            /* Lazy load tooltip */
            TooltipBuilder builder = JalvivexTooltip.create(this, binding.btnCaption,
                    R.string.MSG_JOURNAL_ADD_CAPTION_INFO_TITLE,
                    R.string.MSG_JOURNAL_ADD_CAPTION_INFO_DESC,
                    R.string.MSG_JOURNAL_TUTORIAL_OK_GOT_IT,
                    null,
                    -1,
                    new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /* dismiss and save flag */
                    mTooltipSnap.dismiss();
                    // Cleared so that a later call builds a new tooltip instead of reusing a
                    // dismissed one.
                    mTooltipSnap = null;
                    JalvivexPreferences.setRejoCaptionTutorialSeen();
                }
            });
            // Shown above the caption button as a modal without an arrow.
            builder.gravity = Gravity.TOP;
            builder.modal = true;
            builder.margin = 0.0f;
            builder.highlightShape = 1;
            builder.showArrow = false;
            mTooltipSnap = builder.build();
        }
        mTooltipSnap.show();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemBars();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // invalidated
    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset,
                               int positionOffsetPixels) {
        // invalidated
    }

    @Override
    public void onPageSelected(int position) {
        // Guards against positions outside the list, for example while the list is shrinking after
        // a delete.
        if (mImages != null && position >= 0 && position < mImages.size()) {
            updateUI(position, mImages.get(position));
        }
    }

    @Override
    public void onHomeSelected() {
        // invalidated
    }

    /**
     * Bound to one pin and its caption at the time it is built; updateCaptionButton builds a new
     * listener on every updateUI, so the button always targets the pin shown.
     */
    private View.OnClickListener onChangeCaption(final BoardPin pin, final String prevCaption, final String title) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /* Listener to handle save caption */

                final DialogUtil.EditableInputListener editableInputListener = new DialogUtil.EditableInputListener() {

                    // Fixed when the dialog opens: an empty previous caption logs an add-caption
                    // event, otherwise an edit event.
                    boolean isNewCaption = TextUtils.isEmpty(prevCaption);

                    @Override
                    public void emptyString() {
                        // Empty input is sent to the server as an empty caption rather than being
                        // ignored.
                        sendString("");
                    }

                    @Override
                    public void sendString(final String caption) {
                        /*
                         * send caption to API
                         */
                        CannonManagerPost.getInstance().updateJournalPinCaption(
                                pin.getBoardId(),
                                pin.getUID(),
                                caption,
                                new Response.Listener<BoardPin>() {
                                    @Override
                                    public void onResponse(BoardPin updatedPin) {
                                        // mHasBeenDestroyed skips UI work when the response
                                        // arrives after the activity has gone.
                                        if (updatedPin != null && !mHasBeenDestroyed) {
                                            // Analytics use "Unknown" when the intent has no title
                                            // or an empty one.
                                            String title = !TextUtils.isEmpty(getIntent().getStringExtra(ARG_TITLE))
                                                    ? getIntent().getStringExtra(ARG_TITLE)
                                                    : "Unknown";

                                            if (isNewCaption) {
                                                FirebaseEvents.rejoAddCaption(
                                                        getIntent().getIntExtra(ARG_REJO_ID, -1),
                                                        pin.getBoardId(),
                                                        title,
                                                        pin.getUID(),
                                                        JalvivexPreferences.getUserID());
                                            } else {
                                                FirebaseEvents.rejoEditCaption(
                                                        getIntent().getIntExtra(ARG_REJO_ID, -1),
                                                        pin.getBoardId(),
                                                        title,
                                                        pin.getUID(),
                                                        JalvivexPreferences.getUserID());
                                            }

                                            // Returns -1 if the pin is no longer in the list, for
                                            // example after it was deleted while the request was
                                            // pending; in that case the list is left unchanged.
                                            int index = mImages.indexOf(pin);

                                            if (index >= 0) {
                                                mImages.get(index).setCaption(updatedPin.getCaption());

                                                // Because the adapter returns POSITION_NONE, this
                                                // rebuilds the visible pages; updateUI then
                                                // refreshes the counter, caption and button for the
                                                // current page.
                                                binding.pager.getAdapter().notifyDataSetChanged();
                                                updateUI(binding.pager.getCurrentItem(), mImages.get(binding.pager.getCurrentItem()));
                                            }

                                            // Publishes the changed caption to the caller through
                                            // the intent and result.
                                            updateIntentData();
                                        }
                                    }
                                },
                                new GlobalGenericErrorListener(SwipeGalleryActivity.this)
                        );
                    }
                };

                // Multi-line input limited to CAPTION_INPUT_MAX_LENGTH (200) characters, prefilled
                // with the previous caption.
                DialogUtil.showTextInputDialog(SwipeGalleryActivity.this,
                        title,
                        prevCaption,
                        getString(R.string.MSG_GENERAL_SAVE),
                        getString(R.string.MSG_GENERAL_CANCEL),
                        null,
                        DialogUtil.sNegativeOnClickListener,
                        editableInputListener,
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                        4,
                        CAPTION_INPUT_MAX_LENGTH
                );
            }
        };
    }

    /**
     * Initializes the image adapter view pager
     * @param position
     */
    private void setupImageAdapter(int position) {
        // The adapter is created only once; later calls reuse it and only move to the requested
        // page.
        if (binding.pager.getAdapter() == null) {
            binding.pager.setAdapter(new ImageViewPagerAdapter(this, mImages));
        }

        // Clamped first; for example, a requested position of 7 with 5 images becomes 4 and the
        // counter shows "5/5".
        position = updateCurrentItemToPosition(position);
        binding.pager.setCurrentItem(position);
        // Called directly because the listener is not yet registered when setCurrentItem runs, so
        // the first page would otherwise get no caption or button setup.
        onPageSelected(position);
        // Removing before adding keeps repeated calls from registering this activity more than
        // once.
        binding.pager.removeOnPageChangeListener(this);
        binding.pager.addOnPageChangeListener(this);
    }

    private View.OnClickListener onDeleteClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pin on the visible page is captured now, so the delete targets it even if
                // the user swipes before confirming.
                final BoardPin pin = mImages.get(binding.pager.getCurrentItem());
                if (pin == null) {
                    return; // noop
                }

                final DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CannonManagerDelete.getInstance().deleteBoardPin(SwipeGalleryActivity.this,
                                pin.getBoardId(),
                                pin.getUID(),
                                new Response.Listener<APIStringResponse>() {
                                    @Override
                                    public void onResponse(APIStringResponse stringResponse) {
                                        // Skips all UI changes if the activity is ending or the
                                        // response is empty.
                                        if (!mHasBeenDestroyed && !isFinishing()
                                                && stringResponse != null) {
                                            // success toast
                                            Toast.makeText(SwipeGalleryActivity.this,
                                                    R.string.MSG_BOARDS_DELETE_PIN_SUCCESS,
                                                    Toast.LENGTH_SHORT).show();
                                            String title = !TextUtils.isEmpty(getIntent().getStringExtra(ARG_TITLE))
                                                    ? getIntent().getStringExtra(ARG_TITLE)
                                                    : "Unknown";

                                            FirebaseEvents.rejoDeletePhoto(
                                                    getIntent().getIntExtra(ARG_REJO_ID, -1),
                                                    pin.getBoardId(),
                                                    title,
                                                    pin.getUID(),
                                                    JalvivexPreferences.getUserID());
                                            // update UI
                                            mImages.remove(pin);
                                            binding.pager.getAdapter().notifyDataSetChanged();
                                            updateIntentData();

                                            // Deleting the last image closes the screen; the
                                            // result was already set by updateIntentData just
                                            // before.
                                            if (mImages.isEmpty()) {
                                                finish();
                                            } else {
                                                // Refreshes the counter and caption for whichever
                                                // page the pager shows after the removal.
                                                updateUI(binding.pager.getCurrentItem(), mImages.get(binding.pager.getCurrentItem()));
                                            }
                                        }
                                    }
                                },
                                new GlobalGenericErrorListener(SwipeGalleryActivity.this));
                    }
                };

                // The delete request lives in deleteListener, which is passed to
                // PinDetailActivity.checkPermissions rather than called here.
                PinDetailActivity.checkPermissions(SwipeGalleryActivity.this, pin, deleteListener);
            }
        };
    }

    /**
     * update image caption
     * @param pin
     */
    private void updateCaption(BoardPin pin) {
        // An empty or null caption hides the caption view entirely instead of leaving blank space.
        if (!TextUtils.isEmpty(pin.getCaption())) {
            binding.caption.setVisibility(View.VISIBLE);
            binding.caption.setText(pin.getCaption());
        } else {
            binding.caption.setVisibility(View.GONE);
            binding.caption.setText("");
        }
    }

    /**
     * updates caption button
     * @param pin
     */
    private void updateCaptionButton(BoardPin pin) {
        // The button label and the dialog title both switch between edit and add depending on
        // whether the pin has a caption.
        if (!TextUtils.isEmpty(pin.getCaption())) {
            // has caption
            binding.btnCaption.setText(R.string.MSG_JOURNAL_EDIT_CAPTION_TITLE);
            binding.btnCaption.setOnClickListener(onChangeCaption(pin,
                    pin.getCaption(),
                    getString(R.string.MSG_JOURNAL_EDIT_CAPTION_TITLE)));
        } else {
            // no caption
            binding.btnCaption.setText(R.string.MSG_JOURNAL_ADD_CAPTION_TITLE);
            binding.btnCaption.setOnClickListener(onChangeCaption(pin,
                    "",
                    getString(R.string.MSG_JOURNAL_ADD_CAPTION_TITLE)));
        }
    }

    /**
     * updates current image position in view, clamped to the image count
     * @param position
     * @return the clamped position
     */
    private int updateCurrentItemToPosition(int position) {
        // Clamps to 0..count-1; with an empty list a position of 0 becomes -1 and the counter
        // reads "0/0".
        int count = mImages == null ? 0 : mImages.size();
        position = position < 0
                ? 0
                : (position >= count ? count - 1 : position);

        // Shows the position counting from 1: index 2 of 5 images is written as "3/5".
        StringBuilder sb = new StringBuilder();
        sb.append(position + 1);
        sb.append("/");
        sb.append(count);
        mImageNumberTextView.setText(sb.toString());
        return position;
    }

    /**
     * updates ui
     * @param position
     */
    private void updateUI(int position, BoardPin pin) {
        // The clamped value is used only for the counter; the pin passed in drives the caption and
        // the button.
        updateCurrentItemToPosition(position);
        updateCaption(pin);
        updateCaptionButton(pin);
    }

    /**
     * Updates intent data
     */
    public void updateIntentData() {
        Intent intent = getIntent();
        // The intent is overwritten with the current list and returned with result code 2, so the
        // caller receives any deletes or caption edits.
        intent.putParcelableArrayListExtra("intent_images_list", mImages);
        setIntent(intent);
        setResult(2, intent);
    }
}

/*
 * Shows one saved board pin full screen as a zoomable image, with top and bottom bars for closing,
 * deleting and opening the pin's source. The pin arrives as a parcelable intent extra and onCreate
 * builds the whole screen from it. Pinch, rotate and drag gestures go through the inner zoom
 * controller, whose updates switch the integer mode between 0 (bars shown) and 1 (zoomed, overlay
 * shown). Taps and flings go through the inner tap listener, which acts only in mode 0. Deleting
 * checks pin and board ownership first, then calls the delete API and returns the pin to the
 * caller as the result.
 */
package com.jalvivex.jalvivex.app.sharedboards;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Response;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.bases.DefaultAppCompatActivity;
import com.jalvivex.jalvivex.app.reactnative.RNArticleDetailActivity;
import com.jalvivex.jalvivex.app.reactnative.RNProjectDetailsActivity;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.animation.WidgetHider;
import com.jalvivex.jalvivex.app.utils.listeners.GlobalGenericErrorListener;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerDelete;
import com.jalvivex.jalvivex.databinding.SharedboardsPinDetailActivityBinding;
import com.jalvivex.jalvivex.models.APIStringResponse;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.ui.widget.zoomable.ZoomableDraweeView;
import com.jalvivex.jalvivex.ui.widget.zoomable.AnimatedZoomController;
import com.jalvivex.jalvivex.ui.widget.zoomable.DefaultZoomableController;
import com.jalvivex.jalvivex.ui.widget.zoomable.DoubleTapGestureListener;
import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.MultiPointerTracker;
import com.jalvivex.jalvivex.ui.widget.zoomable.gesture.TransformGestureTracker;

/**
 * Mode 0 is the unzoomed state where single taps toggle the bars and vertical flings close the
 * screen; mode 1 is the zoomed state where only the zoom overlay is shown and taps and flings are
 * ignored.
 */
public class PinDetailActivity extends DefaultAppCompatActivity {
    /**
     * Serves as both the log tag and the value returned by getScreenName.
     */
    private static final String TAG = "Pin Details";
    /**
     * One key is used for both the incoming pin extra and the deleted pin in the result intent, so
     * callers read both with the same key.
     */
    private static final String EXTRA_PIN = "pin_detail.arg_pin";

    public SharedboardsPinDetailActivityBinding binding;

    /**
     * Tracks whether the top and bottom bars are showing; setMode sets it directly and
     * toggleControls flips it.
     */
    public boolean controlsVisible = true;
    /**
     * Holds 0 or 1 as described on the class; static getMode and setMode read and write it for the
     * inner listeners.
     */
    public int mode;
    public BoardPin pin;

    /**
     * Created in onCreate only after a pin was found, so every method that uses these three needs
     * onCreate to have finished normally.
     */
    public WidgetHider topBarToggler;
    public WidgetHider bottomBarToggler;
    public WidgetHider overlayToggler;

    /**
     * Builds the launch intent; the pin must be parcelable because onCreate reads it back with
     * getParcelableExtra under the same key.
     */
    public static Intent intentTo(Context context, BoardPin pin) {
        Intent i = new Intent(context, PinDetailActivity.class);
        i.putExtra(EXTRA_PIN, pin);
        return i;
    }

    /**
     * Chooses among three outcomes: with neither board nor pin ownership only a toast appears and
     * the listener never runs; a board owner who did not add the pin gets an untitled
     * collaborator-pin prompt; anyone who owns the pin gets the standard delete confirmation. The
     * listener runs only on the positive choice of either dialog.
     */
    public static void checkPermissions(Context context, BoardPin mediaItem,
                                     DialogInterface.OnClickListener listener) {
        if (!mediaItem.isBoardOwner() && !mediaItem.isPinOwner()) {
            Toast.makeText(context, context.getString(R.string.MSG_BOARDS_PROMPT_SHARED_BOARD_NO_DELETE), Toast
                    .LENGTH_SHORT).show();
        } else if (mediaItem.isBoardOwner() && !mediaItem.isPinOwner()) {
            DialogUtil.showTextViewYesNoDialog(context,
                    "",
                    (CharSequence) context.getString(R.string.MSG_BOARDS_PROMPT_DELETE_COLLABORATOR_PIN),
                    context.getString(R.string.MSG_GENERAL_CHOICE_TYPE_YES),
                    context.getString(R.string.MSG_GENERAL_CHOICE_TYPE_NO),
                    listener,
                    DialogUtil.sNegativeOnClickListener,
                    true);
        } else {
            DialogUtil.showTextViewYesNoDialog(context,
                    context.getString(R.string.MSG_GENERAL_CONFIRMATION),
                    context.getString(R.string.MSG_BOARDS_PROMPT_DELETE_PIN_CONFIRM),
                    context.getString(R.string.MSG_GENERAL_DELETE),
                    context.getString(R.string.MSG_GENERAL_CANCEL),
                    listener,
                    DialogUtil.sNegativeOnClickListener,
                    true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is hidden and the toolbar button becomes a white close icon that behaves like
        // back.
        this.binding = DataBindingUtil.setContentView(this, R.layout.sharedboards__pin_detail_activity);
        binding.includedToolbar.actionbarTitle.setVisibility(View.INVISIBLE);
        binding.includedToolbar.actionbarButtonImage.setImageResource(R.drawable.ic_rebate_close_grey);
        binding.includedToolbar.actionbarButtonImage.setColorFilter(getResources().getColor(R.color.white));

        binding.includedToolbar.actionbarButton.setVisibility(View.VISIBLE);

        binding.includedToolbar.actionbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Looks at the resource type again at click time, so anything other than "Article" opens
        // project details; bindPinInfo shows this button only for Project and Article pins that
        // are not disabled.
        binding.gotoSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article or project the pin was saved from.
                if ("Article".equals(pin.getResourceType())) {
                    startActivity(RNArticleDetailActivity.intentToArticleDetailForArticle(PinDetailActivity.this, pin.getResourceUID(), null));
                } else {
                    startActivity(RNProjectDetailsActivity.intentToProjectDetailsForProject(PinDetailActivity.this, pin.getResourceUID()));
                }
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions(PinDetailActivity.this, pin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePin();
                    }
                });
            }
        });
        // Zooms back to scale 1 about the view centre and switches to mode 0 at once instead of
        // waiting for the next gesture update.
        binding.zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the fitted size, which also brings the bars back.
                ((DefaultZoomableController) binding.image.getZoomableController())
                        .zoomToPoint(1.0f, binding.image.getWidth() / 2f, binding.image.getHeight() / 2f);
                setMode(0);
            }
        });

        // Obtaining pin from intent
        pin = getIntent().getParcelableExtra(EXTRA_PIN);
        // Returning here skips all later setup, so the image, controller, togglers and pin text
        // are never set.
        if (pin == null) {
            Toast.makeText(this, R.string.MSG_GENERAL_ERROR_GENERIC, Toast.LENGTH_SHORT).show();
            return;
        }

        // Setting up zoomable drawee view
        binding.image.setAllowTouchInterceptionWhileZoomed(false);

        binding.image.setIsLongpressEnabled(false);
        // Taps and flings go to TapFlingListener, which checks the mode before acting.
        binding.image.setTapListener(new TapFlingListener(binding.image));

        // Asks for an image sized to the device width; a width of 1080 gives the string
        // "1080-width".
        String resize = String.format("%s-width", Config.sDeviceWidth);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(pin.getImage().getImageUrl(resize));
        builder.setAutoPlayAnimations(true);
        DraweeController controller = builder
                .build();

        binding.image.setController(controller);

        // The custom controller allows at most three times the fitted size and switches modes as
        // the zoom changes.
        DefaultZoomableController zoomableController = new TransformGestureListener();
        zoomableController.maxScaleFactor = 3.0f;
        binding.image.setZoomableController(zoomableController);

        // The screen starts unzoomed, with bars visible and controlsVisible already true.
        mode = 0;

        // Controls movement
        topBarToggler = WidgetHider.setup(binding.controlsTop, WidgetHider.GRAVITY_TOP);
        // The zoom overlay shares top gravity with the top bar; only setMode shows or hides it.
        overlayToggler = WidgetHider.setup(binding.controlsTopZoom, WidgetHider.GRAVITY_TOP);
        bottomBarToggler = WidgetHider.setup(binding.controlsBottom, WidgetHider.GRAVITY_BOTTOM);

        // Must come after the pin has been read, because it reads the pin's type, disabled flag
        // and user.
        bindPinInfo();
    }

    /**
     * Slides only the top and bottom bars. The overlay is driven by setMode alone.
     */
    public void toggleControls() {
        Log.d(TAG, "toggleControls() called");
        if (controlsVisible) {
            topBarToggler.hide();
            bottomBarToggler.hide();
        } else {
            topBarToggler.show();
            bottomBarToggler.show();
        }
        // Flipped after the calls, so a tap while visible hides both bars and sets the flag to
        // false.
        controlsVisible = !controlsVisible;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Deletes the pin from its board and hands it back to the board screen with result code 1.
     */
    private void deletePin() {
        // Needs both the board id and the pin id; failures go to the shared generic error
        // listener.
        CannonManagerDelete.getInstance().deleteBoardPin(this, pin.getBoardId(), pin.getUID(), new Response.Listener<APIStringResponse>() {
            @Override
            public void onResponse(APIStringResponse response) {
                // The reply comes back asynchronously, so this avoids toasting and setting a
                // result on an activity that is closing or gone.
                if (mHasBeenDestroyed || isFinishing()) {
                    return;
                }
                Toast.makeText(PinDetailActivity.this, R.string.MSG_BOARDS_DELETE_PIN_SUCCESS, Toast.LENGTH_SHORT).show();
                Intent result = new Intent();
                result.putExtra(EXTRA_PIN, pin);
                // Result code 1 tells the caller a deletion happened, and the extra names which
                // pin to remove.
                setResult(1, result);
                finish();
            }
        }, new GlobalGenericErrorListener(this));
    }

    /**
     * Requires pin.getUser() to be non-null.
     */
    public void bindPinInfo() {
        // Disabled pins show no source text, and the switch below also hides their source button.
        if (pin.isDisabled()) {
            binding.txtPinnedFrom.setText("");
        } else {
            CharSequence from;

            // Project, Video and Article pins show their summary text, user uploads show a fixed
            // phrase, and any other type shows an empty source.
            switch (pin.getResourceType()) {
                case "Project":
                case "Video":
                case "Article":
                    from = pin.getWareSummary(this);
                    break;
                case "UserUpload":
                    from = "user upload";
                    break;
                default:
                    from = "";
                    break;
            }

            binding.txtPinnedFrom.setText(getString(R.string.MSG_BOARDS_PIN_FROM, from));

        }

        // Only Project and Article pins have a source screen to open, and the button label names
        // which one it will open.
        switch (pin.getResourceType()) {
            case "Project":
            case "Article":
                if (!pin.isDisabled()) {
                    binding.gotoSourceButtonText.setText("Article".equals(pin.getResourceType())
                            ? getResources().getString(R.string.MSG_BOARDS_VIEW_MORE_FROM_ARTICLE)
                            : getResources().getString(R.string.MSG_BOARDS_VIEW_MORE_FROM_PROJECT));
                    binding.gotoSourceButton.setVisibility(View.VISIBLE);
                } else {
                    binding.gotoSourceButton.setVisibility(View.GONE);
                }
                break;
            default:
                binding.gotoSourceButton.setVisibility(View.GONE);
                break;
        }

        // The stored user id is turned into a string so it can be compared with the pin user's
        // string id.
        String accountId = String.valueOf(JalvivexPreferences.getUserID());
        // When the pin's user matches the signed-in user, the line reads pinned by you; otherwise
        // it uses that user's name.
        if (!TextUtils.isEmpty(accountId) && pin.getUser().getUIDString().equals(accountId)) {
            binding.txtPinnedBy.setText(getString(R.string.MSG_BOARDS_PINNED_BY, getString(R.string.MSG_BOARDS_PIN_YOU)));
        } else {
            binding.txtPinnedBy.setText(getString(R.string.MSG_BOARDS_PINNED_BY, pin.getUser().getName()));
        }
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    public final void setMode(int newState) {
        Log.d(TAG, "setMode() called with: newState = [" + newState + "]");

        // Repeated calls with the current mode do nothing, which matters because every gesture
        // update calls it.
        if (newState == mode) {
            return;
        }

        // There is no default branch, so any value other than 0 or 1 is stored without changing
        // any view.
        switch (newState) {
            case 0:
                topBarToggler.show();
                bottomBarToggler.show();
                overlayToggler.hide();
                controlsVisible = true;
                break;
            case 1:
                // Controls bar
                topBarToggler.hide();
                bottomBarToggler.hide();

                // Made visible before the slide so the overlay can animate in.
                binding.controlsTopZoom.setVisibility(View.VISIBLE);
                overlayToggler.show();
                controlsVisible = false;
                break;

        }

        // Stored last, so the early return above compares against the mode that was in effect
        // before this call.
        mode = newState;
    }

    /**
     * Static accessors let the inner listeners read and change activity state through one set of
     * methods.
     */
    public static SharedboardsPinDetailActivityBinding getBinding(PinDetailActivity activity) {
        return activity.binding;
    }

    public static BoardPin getPin(PinDetailActivity activity) {
        return activity.pin;
    }

    public static boolean isReady(PinDetailActivity activity) {
        return activity.isStillValid();
    }

    public static int getMode(PinDetailActivity activity) {
        return activity.mode;
    }

    public static void setMode(PinDetailActivity activity, int mode) {
        activity.setMode(mode);
    }

    @Override
    public String getClassName() {
        return "com.jalvivex.Jalvivex.app.sharedboards.PinDetailActivity";
    }

    @Override
    public void onHomeSelected() {
        onBackPressed();
    }

    /**
     * Double-tap handling comes from the parent class; this subclass adds closing on a long
     * vertical fling and toggling the bars on a confirmed single tap.
     */
    private class TapFlingListener extends DoubleTapGestureListener {


        public TapFlingListener(
                ZoomableDraweeView zoomableDraweeView) {
            super(zoomableDraweeView);
        }

        @Override
        public boolean onFling(
                MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY
        ) {
            // While zoomed, flings are left for panning and never close the screen.
            if (getMode(PinDetailActivity.this) != 0) {
                return false;
            }

            // A swipe must travel more than 15% of the screen height; on a 2000 px tall screen
            // that is 300 px, at faster than 200 px/s vertically.
            int flingThreshold = (int) (Config.sDeviceHeight * 0.15);
            float minVel = 200f;
            // Upward and downward flings both close the screen; horizontal flings and short or
            // slow swipes return false.
            if (e1.getY() - e2.getY() > flingThreshold && Math.abs(velocityY) > minVel
                    ) {

                PinDetailActivity.this.finish();
                return true;

            } else if (e2.getY() - e1.getY() > flingThreshold && Math.abs(velocityY) > minVel
                    ) {

                PinDetailActivity.this.finish();
                return true;

            }

            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(
                MotionEvent event
        ) {
            // Taps in mode 1 are consumed without any effect, so the bars stay hidden while
            // zoomed.
            if (getMode(PinDetailActivity.this) == 0) {
                toggleControls();
            }
            return true;
        }


    }


    /**
     * Rebuilds the image transform on each gesture update from the transform at gesture start,
     * then updates the screen mode from the resulting zoom.
     */
    private class TransformGestureListener
            extends AnimatedZoomController {

        public TransformGestureListener() {
            // The tracker keeps start and current positions for each pointer, which the update
            // reads directly.
            super(new TransformGestureTracker(new MultiPointerTracker()));
        }

        /**
         * Responsible for transforming the current transform of the image while the gesture is happening.
         *
         */
        @Override
        public void onGestureUpdate(TransformGestureTracker gestureTracker) {
            FLog.v(
                    AnimatedZoomController.TAG,
                    "onGestureUpdate %s",
                    gestureIgnored ? "(ignored)" : "");
            if (!gestureIgnored) {
                FLog.v(DefaultZoomableController.TAG, "onGestureUpdate");
                Matrix transform = activeTransform;
                TransformGestureTracker gd = gestureDetector;
                // Each update begins from the gesture's starting transform, so the rotation, scale
                // and shift below are totals since the start, not steps since the last update.
                transform.set(previousTransform);
                if (rotationEnabled) {
                    // Angle between the first two pointers now versus at gesture start, in radians
                    MultiPointerTracker pointers = gd.pointerTracker;
                    float angle;
                    // With one finger there is no angle or distance, so rotation is 0 and scale is
                    // 1 and only translation applies.
                    if (pointers.pointerCount < 2) {
                        angle = 0.0f;
                    } else {
                        float startDx = pointers.startX[1] - pointers.startX[0];
                        float startDy = pointers.startY[1] - pointers.startY[0];
                        float currentDx = pointers.currentX[1] - pointers.currentX[0];
                        float currentDy = pointers.currentY[1] - pointers.currentY[0];
                        float startAngle = (float) Math.atan2(startDy, startDx);
                        // For example, a start vector of (100, 0) and a current one of (0, 100)
                        // give π/2 radians.
                        angle = (float) Math.atan2(currentDy, currentDx) - startAngle;
                    }
                    // Multiplying by degrees per radian turns π/2 into 90 degrees, rotating about
                    // the tracker's pivot.
                    transform.postRotate(
                            angle * 57.29578f,
                            gd.getPivotX(),
                            gd.getPivotY());
                }
                if (scaleEnabled) {
                    // Ratio of the current pointer distance to the distance at gesture start
                    MultiPointerTracker pointers = gd.pointerTracker;
                    float scale;
                    if (pointers.pointerCount < 2) {
                        scale = 1.0f;
                    } else {
                        float startDx = pointers.startX[1] - pointers.startX[0];
                        float startDy = pointers.startY[1] - pointers.startY[0];
                        float currentDx = pointers.currentX[1] - pointers.currentX[0];
                        float currentDy = pointers.currentY[1] - pointers.currentY[0];
                        float startDistance = (float) Math.hypot(startDx, startDy);
                        // Fingers moving from 100 px apart to 150 px apart give a scale of 1.5.
                        scale = (float) Math.hypot(currentDx, currentDy) / startDistance;
                    }
                    transform.postScale(
                            scale,
                            scale,
                            gd.getPivotX(),
                            gd.getPivotY());
                }
                // Scale is limited before the pan is added, and any correction is remembered for
                // the restart below.
                boolean transformCorrected = limitScale(transform, gd.getPivotX(), gd.getPivotY(), 7);
                if (translationEnabled) {
                    MultiPointerTracker pointers = gd.pointerTracker;
                    // The pan is how far the average of all pointers has moved, so two fingers
                    // each moving 20 px right move the image 20 px right.
                    float tx = gd.calcAverage(pointers.currentX, pointers.pointerCount)
                            - gd.calcAverage(pointers.startX, pointers.pointerCount);
                    float ty = gd.calcAverage(pointers.currentY, pointers.pointerCount)
                            - gd.calcAverage(pointers.startY, pointers.pointerCount);
                    transform.postTranslate(
                            tx,
                            ty);
                }
                // Either limit counts as a correction; onTransformChanged then applies the final
                // transform.
                transformCorrected |= limitTranslate(transform, 7);
                onTransformChanged();
                // Restarts tracking when a limit changed the transform, so later updates start
                // from the corrected state.
                if (transformCorrected) {
                    gestureDetector.restartGesture();
                }
            }

            // Checked even for ignored gestures, so the mode always follows the scale the view
            // currently shows.
            float currentZoomRatio = ((DefaultZoomableController) getBinding(PinDetailActivity.this).image.getZoomableController
                    ()).getScaleFactor();

            // The gap between the thresholds keeps the mode from flickering: from mode 0 the scale
            // must go above 1.1 to enter mode 1, and from mode 1 it must fall below 1.05 to
            // return, so 1.08 leaves either mode unchanged.
            switch (getMode(PinDetailActivity.this)) {
                case 0:
                    if (currentZoomRatio > 1.1f) {
                        setMode(PinDetailActivity.this, 1);
                    }
                    break;
                case 1:
                    if (currentZoomRatio < 1.05f) {
                        setMode(PinDetailActivity.this, 0);
                    }
                    break;

            }
        }
    }
}

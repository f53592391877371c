/*
 * Slides a view off screen toward the top or bottom edge and back, using the platform's short
 * animation time. setup wraps a view and a gravity. The first hide or show measures how far the
 * view must travel and caches it; hide animates translationY to that distance and then makes the
 * view invisible, and show makes it visible and animates back to zero.
 */
package com.jalvivex.jalvivex.app.utils.animation;

import android.animation.Animator;
import android.view.View;

import com.jalvivex.jalvivex.app.utils.Config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WidgetHider {
    private int gravity;
    private View mView;
    /**
     * Zero also means not measured yet, so a view measured before layout, giving 0, is measured
     * again on the next call.
     */
    private int knownOffset; // in pixels
    private static final int UNKNOWN_HEIGHT = 0;

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface GravityModes {}

    private WidgetHider(View view, @GravityModes int gravity) {
        mView = view;
        this.gravity = gravity;

        knownOffset = UNKNOWN_HEIGHT;
    }

    public static View viewOf(WidgetHider hider) {
        return hider.mView;
    }

    /**
     * Create a widget hider for the view.
     * @param view topmost view within the widget to be hidden/shown
     * @param gravity GRAVITY_TOP or GRAVITY_BOTTOM
     * @return the setup hider
     */
    public static WidgetHider setup(final View view, @GravityModes final int gravity) {
        return new WidgetHider(view, gravity);
    }

    /**
     * Top gravity moves up, so the offset is negated; any other value moves down.
     */
    private int translateY(int offsetY) {
        if (gravity == GRAVITY_TOP) {
            return -offsetY;
        } else {
            return offsetY;
        }
    }

    private int verticalOffset() {
        switch (gravity) {
            case GRAVITY_TOP:
                // getBottom is relative to the parent, so moving up by it brings the bottom edge
                // to the parent's top; a bottom of 150 gives translationY -150.
                return mView.getBottom();
            case GRAVITY_BOTTOM:
                // Distance from the view's top to the device height; a height of 1920 and a top of
                // 1700 give 220.
                return Config.sDeviceHeight - mView.getTop();
            // Other gravity values give 0, which leaves the offset unmeasured.
            default:
                return 0;
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * Hide the view along gravity direction.
     */
    public void hide() {
        if (knownOffset == UNKNOWN_HEIGHT) {
            knownOffset = verticalOffset();
        }

        // setListener replaces the animator's single listener, so a show started during a hide
        // also replaces the callback that would make the view invisible.
        mView.animate()
                .translationY(translateY(knownOffset))
                .setDuration(mView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        viewOf(WidgetHider.this).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
    }

    /**
     * Show the view along opposite to gravity direction.
     */
    public void show() {
        // This animation always targets 0; measuring here only caches the offset for later hide
        // calls.
        if (knownOffset == UNKNOWN_HEIGHT) {
            knownOffset = verticalOffset();
        }

        mView.animate()
                .translationY(0)
                .setDuration(mView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        viewOf(WidgetHider.this).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {}

                    @Override
                    public void onAnimationCancel(Animator animation) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {}
                });
    }
}

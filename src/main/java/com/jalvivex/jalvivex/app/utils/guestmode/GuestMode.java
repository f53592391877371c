package com.jalvivex.jalvivex.app.utils.guestmode;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.UserUtil;
import com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBinding;

/**
 * Runs code depending on whether the current user is a guest, as reported by UserUtil.
 */
public class GuestMode {

    /**
     * Apply action subjected to guest user only.
     * User will be bypassed
     */
    public void ifGuest(Action departures) {
        if(isGuest()) departures.run();
    }

    /**
     * Apply action subjected to user only but not guest user.
     * Guest will be bypassed
     */
    public void ifUser(Action departures) {
        if(!isGuest()) departures.run();
    }

    /**
     * Exactly one of the two callbacks runs, chosen when this is called.
     */
    public void apply(GuestOrUserAction actions) {
        if (isGuest()) {
            actions.asGuest();
        } else {
            actions.asUser();
        }
    }

    public boolean isGuest() {
        return UserUtil.isGuest();
    }

    /**
     * Activate GuestTracker only when it is GuestUser or else leave it be
     */
    public void countGuestActions(final Context context) {
        ifGuest(new Action() {
            @Override
            public void run() {
                GuestActionTracker.getInstance().incrementAndCheck(context);
            }
        });
    }

    /**
     * Reveal the view and show the lock overlay of the corresponding view if guest user
     */
    public void showLockOverlayForGuests(final Context context, final View root) {
         // A null root is ignored; for non-guests the view's visibility is left as it is.
         if(root == null) return;
        ifGuest(new Action() {
            @Override
            public void run() {
                root.setVisibility(View.VISIBLE);
                View getStartedBtn = root.findViewById(R.id.btnGetStarted);
                if (getStartedBtn != null) getStartedBtn.setOnClickListener(createGotoAuthFragmentListener(context));
             }
        });
    }

    /**
     * Unlike the View overload, this does not check for null, so viewBinding must be non-null when
     * the user is a guest.
     */
    public void showLockOverlayForGuests(final Context context, final GuestmodeLockedSectionPopupBinding viewBinding) {
        ifGuest(new Action() {
            @Override
            public void run() {
                viewBinding.getRoot().setVisibility(View.VISIBLE);
                viewBinding.btnGetStarted.setOnClickListener(createGotoAuthFragmentListener(context));
            }
        });
    }

    /**
     * Activate onClicklistener to redirect to RNAuthenticationActivity
     */
    public static View.OnClickListener createGotoAuthFragmentListener(final Context context) {
        // The listener keeps a reference to the given context and starts the activity from it, so
        // that context must still be able to start activities when clicked.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip the onboarding carousel
                Intent intent = RNAuthenticationActivity.intentToSkipOnboarding(context);
                context.startActivity(intent);
            }
        };
    }

    public interface Action {
        void run();
    }
    public interface GuestOrUserAction {
        void asGuest();
        void asUser();
    }
}

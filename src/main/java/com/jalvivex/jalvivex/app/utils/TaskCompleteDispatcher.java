/*
 * Passes a finished Play Services task to one of several handlers, chosen by the branch number
 * given at construction. The same listener class covers many call sites: branches 0 to 6 cast the
 * receiver to FirebaseRemoteConfig and the argument to a React Native Promise and hand both, with
 * the task, to a RemoteConfigUtil method. Any other branch value, negative numbers included, casts
 * them instead to AppReviewModule and ReviewManager. Callers must pair each branch with objects of
 * the matching types.
 */
package com.jalvivex.jalvivex.app.utils;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ibits.react_native_in_app_review.AppReviewModule;

/**
 * Routes a completed task to the remote config or in-app review handler
 * selected by the branch number.
 */
public final class TaskCompleteDispatcher implements OnCompleteListener {
    /**
     * Picks the handler in onComplete; only 0 to 6 have their own cases and every other value
     * takes the default path.
     */
    public final int               branch;

    /**
     * Cast per branch in onComplete, so a type that does not match the branch throws
     * ClassCastException when the task completes, not when the listener is built.
     */
    public final Object              receiver;

    public final Object              argument;

    public TaskCompleteDispatcher(final int branch, final Object receiver, final Object argument) {

        this.branch   = branch;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onComplete(final Task task) {

        // Each case returns straight after its call, so no case falls through into the next one.
        switch (this.branch) {

            case 0: {

                RemoteConfigUtil.buildReviewPromptCriteria((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 1: {

                RemoteConfigUtil.buildAdvisory((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 2: {

                RemoteConfigUtil.buildInteractiveBanner((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 3: {

                RemoteConfigUtil.replyExperimentTab((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 4: {

                RemoteConfigUtil.buildHomeConfig((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 5: {

                RemoteConfigUtil.buildHangoutBanner((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            case 6: {

                RemoteConfigUtil.replyGuestModeAvailable((FirebaseRemoteConfig) this.receiver,
                            (Promise) this.argument, task);

                return;
            }

            // Reached by every branch outside 0 to 6, for example 7 or -1.
            default: {

                final AppReviewModule appReviewModule = (AppReviewModule) this.receiver;

                AppReviewModule.b(appReviewModule, (ReviewManager) this.argument, task);

                return;
            }

        }

    }

}
